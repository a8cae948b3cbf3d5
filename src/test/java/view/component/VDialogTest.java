/*
 * Builds a VDialog with two form rows, a file row and a command button, then opens it through
 * DialogDriver. From the component bounds, it checks that the form rows form a two-column grid
 * with 5-pixel offsets and gaps, and that the file field sits in its own panel at the dialog's
 * NORTH. It also checks that pressing the added button ends getResult() with the command the
 * button was registered with.
 */
package view.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static view.DialogDriver.open;
import static view.DialogDriver.press;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.Test;

public class VDialogTest {

	@Test
	public void formRowsStandInAGridFileRowOnTopAndButtonReturnsItsCommand() throws Exception {
		JFrame frame = new JFrame();
		VDialog dialog = new VDialog(frame, "Form");
		dialog.addFormRow(new JLabel("<html>A longer label<br>on two lines</html>"), new JTextField(12));
		dialog.addFormRow("Name", "value");
		JTextField file = new JTextField();
		dialog.addFileRow("File", file, new JButton("..."));
		JButton fileButton = dialog.addButton("Open", VDialog.RESULT_FILE);
		FutureTask<Integer> result = open(dialog);

		// Cells come in the order they were added: label, value, label, value.
		Component[] cells = dialog.bodyPanel.getComponents();
		int left = dialog.bodyPanel.getInsets().left + 5;
		int labelWidth = Math.max(cells[0].getPreferredSize().width, cells[2].getPreferredSize().width);
		int firstRowHeight = Math.max(cells[0].getPreferredSize().height, cells[1].getPreferredSize().height);
		assertEquals(left, cells[0].getX());
		assertEquals(left, cells[2].getX());
		assertEquals(labelWidth, cells[2].getWidth());
		assertEquals(left + labelWidth + 5, cells[1].getX());
		assertEquals(left + labelWidth + 5, cells[3].getX());
		assertEquals(cells[0].getY() + firstRowHeight + 5, cells[2].getY());
		int valueWidth = Math.max(cells[1].getPreferredSize().width, cells[3].getPreferredSize().width);
		// The preferred size is the grid's right edge plus a trailing gap. With insets of 0,
		// labels 90 wide and values 140 wide, the width is 5+90+5+140+5 = 245.
		assertEquals(new Dimension(left + labelWidth + 5 + valueWidth + 5, cells[2].getY() + cells[2].getHeight() + 5),
				dialog.bodyPanel.getPreferredSize());
		assertSame(dialog.filePanel, file.getParent());
		assertSame(dialog.filePanel,
				((BorderLayout) dialog.getContentPane().getLayout()).getLayoutComponent(BorderLayout.NORTH));

		assertEquals(VDialog.RESULT_FILE, press(fileButton, result));
		frame.dispose();
	}
}
