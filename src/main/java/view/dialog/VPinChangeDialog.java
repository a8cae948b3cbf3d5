/*
 * Collects the current PIN and a new PIN typed twice, and enables the change button only while the
 * entries pass the checks in caretUpdate. After getResult returns RESULT_OK, callers fetch the
 * strings through getOldPin and getNewPin. A window close without the button leaves RESULT_CANCEL.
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

public class VPinChangeDialog extends VDialog implements CaretListener {

	protected JPasswordField oldPin = new JPasswordField();
	protected JPasswordField newPin = new JPasswordField();
	protected JPasswordField newPinAgain = new JPasswordField();
	protected JLabel pinInfo = new JLabel(Application.tr("pin.must.be.numeric"));
	protected JButton btnOk;
	
	public VPinChangeDialog(Frame parent) {
		super(parent, Application.tr("change.pin"));
		CUtil.applyDefaultInputDimension(oldPin);
		// Every insertion or deletion moves the caret, so the button state is rechecked after each
		// edit in any of the three fields.
		oldPin.addCaretListener(this);
		newPin.addCaretListener(this);
		newPinAgain.addCaretListener(this);
		
		// Restrict keys on new pin fields
		newPin.addKeyListener(new KeyAdapter() {
	        // Drops any non-digit typed character before the field sees it; the old PIN field has
	        // no such filter.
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
		
		addFormRow(Application.tr("old.pin"), oldPin);
		addFormRow(Application.tr("new.pin"), newPin);
		addFormRow("(" + Application.tr("again") + ") " + Application.tr("new.pin"), newPinAgain);
		// The empty label keeps the grid at two components per row.
		addFormRow("", pinInfo);
		btnOk = addButton(Application.tr("change"), VDialog.RESULT_OK);
		// Stays disabled until caretUpdate finds both lengths of at least 4 and matching new PIN
		// entries of digits only.
		btnOk.setEnabled(false);
		
		makeForm();
	}

	public String getOldPin() {
		// getPassword yields a char array, which is copied into a String for the caller.
		return new String(oldPin.getPassword());
	}

	public String getNewPin() {
		return new String(newPin.getPassword());
	}

	@Override
	public void caretUpdate(CaretEvent e) {
		// The digit test covers text that enters without a typed key, such as a paste. Example:
		// old 1234, new 5678 and repeat 5678 enable the button; a repeat of 567 disables it.
		btnOk.setEnabled(
			oldPin.getPassword().length >= 4 &&
			newPin.getPassword().length >= 4 &&
			new String(newPin.getPassword()).chars().allMatch(Character::isDigit) &&
			(new String(newPin.getPassword()).equals(new String(newPinAgain.getPassword()))));
	}

}
