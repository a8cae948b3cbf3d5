/*
 * Drives the three PIN/PUK dialogs and the about dialog through their package-visible fields. Text
 * is set on the event-dispatch thread, the OK button's enabled state is checked, OK is pressed
 * through DialogDriver, and the getters are compared with the typed values. The about test also
 * checks the banner and version rows, and that closing the window cancels.
 */
package view.dialog;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static view.DialogDriver.onEdt;
import static view.DialogDriver.open;
import static view.DialogDriver.press;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;

import org.junit.After;
import org.junit.Test;

import view.component.VDialog;

public class DialogsTest {

	/**
	 * JUnit 4 makes a new test instance per test method, so each test gets its own parent frame,
	 * which is disposed after it.
	 */
	private final JFrame frame = new JFrame();

	@After
	public void disposeFrame() {
		frame.dispose();
	}

	@Test
	public void changePin() throws Exception {
		VPinChangeDialog dialog = new VPinChangeDialog(frame);
		FutureTask<Integer> result = open(dialog);
		// "567" does not match "5678", so OK must stay disabled. The second call fixes only the
		// third field.
		type(dialog.oldPin, "1234", dialog.newPin, "5678", dialog.newPinAgain, "567");
		assertFalse(dialog.btnOk.isEnabled());
		type(dialog.oldPin, "1234", dialog.newPin, "5678", dialog.newPinAgain, "5678");
		assertTrue(dialog.btnOk.isEnabled());
		assertEquals(VDialog.RESULT_OK, press(dialog.btnOk, result));
		assertEquals("1234", dialog.getOldPin());
		assertEquals("5678", dialog.getNewPin());
	}

	@Test
	public void unlockPin() throws Exception {
		VPinUnlockDialog dialog = new VPinUnlockDialog(frame);
		FutureTask<Integer> result = open(dialog);
		// The PUK field takes eight digits here, so the field cannot be capped at four characters.
		type(dialog.puk, "12345678", dialog.newPin, "9999", dialog.newPinAgain, "9999");
		assertTrue(dialog.btnOk.isEnabled());
		assertEquals(VDialog.RESULT_OK, press(dialog.btnOk, result));
		assertEquals("12345678", dialog.getPuk());
		assertEquals("9999", dialog.getNewPin());
	}

	@Test
	public void changePuk() throws Exception {
		VPukChangeDialog dialog = new VPukChangeDialog(frame);
		FutureTask<Integer> result = open(dialog);
		type(dialog.oldPuk, "1111", dialog.newPuk, "2222", dialog.newPukAgain, "2222");
		assertTrue(dialog.btnOk.isEnabled());
		assertEquals(VDialog.RESULT_OK, press(dialog.btnOk, result));
		assertEquals("1111", dialog.getOldPuk());
		assertEquals("2222", dialog.getNewPuk());
	}

	@Test
	public void aboutShowsBannerAndVersionsAndClosingCancels() throws Exception {
		VAbout dialog = new VAbout(frame);
		FutureTask<Integer> result = open(dialog);
		BorderLayout layout = (BorderLayout) dialog.getContentPane().getLayout();
		JLabel banner = (JLabel) layout.getLayoutComponent(BorderLayout.NORTH);
		assertTrue(banner.getIcon().getIconWidth() > 0);
		Container rows = (Container) layout.getLayoutComponent(BorderLayout.CENTER);
		// The rows alternate label and value, so cells 1 and 3 hold the two version strings.
		assertEquals(4, rows.getComponentCount());
		assertEquals("akisp11 version :", ((JLabel) rows.getComponent(0)).getText());
		assertEquals("3.3.1", ((JLabel) rows.getComponent(1)).getText());
		assertEquals("6.8.6", ((JLabel) rows.getComponent(3)).getText());
		// Closing the window, rather than pressing a button, must end getResult() with
		// RESULT_CANCEL.
		onEdt(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		// The cast unboxes the future's Integer, so assertEquals compares two numbers.
		assertEquals(VDialog.RESULT_CANCEL, (int) result.get(5, SECONDS));
	}

	@Test
	public void newFieldsDropLettersAndEveryFieldNeedsFourCharacters() throws Exception {
		VPinChangeDialog pinChange = new VPinChangeDialog(frame);
		VPinUnlockDialog pinUnlock = new VPinUnlockDialog(frame);
		VPukChangeDialog pukChange = new VPukChangeDialog(frame);
		// Column 0 holds the current secret, 1 the new value and 2 its repeat. Each row pairs by
		// index with its OK button below.
		JPasswordField[][] forms = {
			{pinChange.oldPin, pinChange.newPin, pinChange.newPinAgain},
			{pinUnlock.puk, pinUnlock.newPin, pinUnlock.newPinAgain},
			{pukChange.oldPuk, pukChange.newPuk, pukChange.newPukAgain}};
		JButton[] buttons = {pinChange.btnOk, pinUnlock.btnOk, pukChange.btnOk};
		for (int i = 0; i < forms.length; i++) {
			JPasswordField[] form = forms[i];
			// Only the new value and its repeat are checked for filtering: a letter must be
			// consumed, a digit let through.
			for (JPasswordField field : new JPasswordField[] {form[1], form[2]}) {
				assertTrue(typed(field, 'a'));
				assertFalse(typed(field, '5'));
			}
			type(form[0], "1234", form[1], "5678", form[2], "5678");
			assertTrue(buttons[i].isEnabled());
			// A three-character current value disables OK even though the new fields match.
			type(form[0], "123", form[1], "5678", form[2], "5678");
			assertFalse(buttons[i].isEnabled());
			// Matching but three-character new values also keep OK disabled, so the four-character
			// minimum holds for every field.
			type(form[0], "1234", form[1], "567", form[2], "567");
			assertFalse(buttons[i].isEnabled());
		}
	}

	/**
	 * Puts each text into its field on the event-dispatch thread, so the caret listeners run.
	 */
	private static void type(JPasswordField first, String firstText, JPasswordField second,
			String secondText, JPasswordField third, String thirdText) throws Exception {
		// invokeAndWait returns only after the texts are set, so the caller's next assertion sees
		// the updated button state.
		onEdt(() -> {
			first.setText(firstText);
			second.setText(secondText);
			third.setText(thirdText);
		});
	}

	/**
	 * Hands a KEY_TYPED event to the field's key listeners and tells whether they dropped it.
	 */
	private static boolean typed(JPasswordField field, char key) {
		// A KEY_TYPED event carries its character in keyChar and uses VK_UNDEFINED as its key
		// code.
		KeyEvent event = new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key);
		for (KeyListener listener : field.getKeyListeners()) {
			// The listeners are called directly on the test thread, not through the event queue.
			listener.keyTyped(event);
		}
		return event.isConsumed();
	}
}
