/*
 * Collects a PUK and a new PIN typed twice, enabling the unlock button only while the entries pass
 * the checks in caretUpdate. After getResult returns RESULT_OK, getPuk and getNewPin hand the
 * strings to the caller. Closing the window otherwise leaves RESULT_CANCEL.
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

public class VPinUnlockDialog extends VDialog implements CaretListener  {

	protected JPasswordField puk = new JPasswordField();
	protected JPasswordField newPin = new JPasswordField();
	protected JPasswordField newPinAgain = new JPasswordField();
	protected JLabel pinInfo = new JLabel(Application.tr("pin.must.be.numeric"));
	protected JButton btnOk;
	
	public VPinUnlockDialog(Frame parent) {
		super(parent, Application.tr("unlock.pin"));
		CUtil.applyDefaultInputDimension(puk);
		// Caret moves follow every edit, so each change in any field reruns the button check.
		puk.addCaretListener(this);
		newPin.addCaretListener(this);
		newPinAgain.addCaretListener(this);
		
		// Restrict keys on new pin fields
		newPin.addKeyListener(new KeyAdapter() {
	        // Consumes typed non-digits in the new PIN fields; the PUK field accepts any
	        // character.
	        public void keyTyped(KeyEvent e) {
				char c = e.getKeyChar();
				if (!Character.isDigit(c)) {
					e.consume();
				}
	        }
	    });
		newPinAgain.addKeyListener(new KeyAdapter() {
	        public void keyTyped(KeyEvent e) {
				char c = e.getKeyChar();
				if (!Character.isDigit(c)) {
					e.consume();
				}
	        }
	    });
		
		pinInfo.setForeground(new Color(255, 100, 150));
		pinInfo.setFont(new Font(pinInfo.getFont().getName(), Font.PLAIN, 9));
		
		addFormRow("PUK", puk);
		addFormRow(Application.tr("new.pin"), newPin);
		addFormRow("(" + Application.tr("again") + ") " + Application.tr("new.pin"), newPinAgain);
		// The empty label pairs with the notice so the grid still gets two components for this
		// row.
		addFormRow("", pinInfo);
		btnOk = addButton(Application.tr("unlock"), VDialog.RESULT_OK);
		// Stays disabled until the PUK and new PIN each have at least 4 characters and both new
		// PIN entries match and are digits only.
		btnOk.setEnabled(false);
		
		makeForm();
	}

	public String getPuk() {
		// Converts the char array from getPassword into a String.
		return new String(puk.getPassword());
	}

	public String getNewPin() {
		return new String(newPin.getPassword());
	}

	@Override
	public void caretUpdate(CaretEvent e) {
		// Repeats the digit test because pasted text skips the key filter. Example: PUK 12345678
		// with new 4321 twice enables the button; a PUK of 123 keeps it disabled.
		btnOk.setEnabled(
			puk.getPassword().length >= 4 &&
			newPin.getPassword().length >= 4 &&
			new String(newPin.getPassword()).chars().allMatch(Character::isDigit) &&
			(new String(newPin.getPassword()).equals(new String(newPinAgain.getPassword()))));
	}

}
