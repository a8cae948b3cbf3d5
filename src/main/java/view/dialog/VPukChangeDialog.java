/*
 * Collects the current PUK and a new PUK typed twice, and enables the change button only while the
 * entries pass the checks in caretUpdate. After getResult returns RESULT_OK, callers read the
 * values through getOldPuk and getNewPuk. A window close without the button leaves RESULT_CANCEL.
 */
package view.dialog;

import controller.Application;
import controller.CUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import view.component.VDialog;

public class VPukChangeDialog extends VDialog implements CaretListener {

	protected JPasswordField oldPuk = new JPasswordField();
	protected JPasswordField newPuk = new JPasswordField();
	protected JPasswordField newPukAgain = new JPasswordField();
	protected JLabel pukInfo = new JLabel(Application.tr("puk.must.be.numeric"));
	protected JButton btnOk;
	
	public VPukChangeDialog(Frame parent) {
		super(parent, Application.tr("change.puk"));
		CUtil.applyDefaultInputDimension(oldPuk);
		// Editing any field moves its caret, so each edit re-evaluates the button.
		oldPuk.addCaretListener(this);
		newPuk.addCaretListener(this);
		newPukAgain.addCaretListener(this);
		
		// Restrict keys on new puk fields
		newPuk.addKeyListener(new KeyAdapter() {
	        // Blocks typed non-digits in the new PUK fields; the old PUK field is not filtered.
	        public void keyTyped(KeyEvent e) {
				char c = e.getKeyChar();
				if (!Character.isDigit(c)) {
					e.consume();
				}
	        }
	    });
		newPukAgain.addKeyListener(new KeyAdapter() {
	        public void keyTyped(KeyEvent e) {
				char c = e.getKeyChar();
				if (!Character.isDigit(c)) {
					e.consume();
				}
	        }
	    });
		
		pukInfo.setForeground(new Color(255, 100, 150));
		pukInfo.setFont(new Font(pukInfo.getFont().getName(), Font.PLAIN, 9));
		
		addFormRow(Application.tr("old.puk"), oldPuk);
		addFormRow(Application.tr("new.puk"), newPuk);
		addFormRow("(" + Application.tr("again") + ") " + Application.tr("new.puk"), newPukAgain);
		// The empty label keeps the two-components-per-row pairing the grid layout expects.
		addFormRow("", pukInfo);
		btnOk = addButton(Application.tr("change"), VDialog.RESULT_OK);
		// Stays disabled until both PUKs are at least 4 characters long and both new PUK entries
		// match and are digits only.
		btnOk.setEnabled(false);
		
		makeForm();
	}

	public String getOldPuk() {
		// getPassword returns a char array; the caller receives a String copy.
		return new String(oldPuk.getPassword());
	}

	public String getNewPuk() {
		return new String(newPuk.getPassword());
	}

	@Override
	public void caretUpdate(CaretEvent e) {
		// The digit test also catches non-digits that arrive without a typed key, such as a paste.
		// Example: old 87654321, new 1111 and repeat 1111 enable the button; a repeat of 1112
		// disables it.
		btnOk.setEnabled(
			oldPuk.getPassword().length >= 4 &&
			newPuk.getPassword().length >= 4 &&
			new String(newPuk.getPassword()).chars().allMatch(Character::isDigit) &&
			(new String(newPuk.getPassword()).equals(new String(newPukAgain.getPassword()))));
	}

}
