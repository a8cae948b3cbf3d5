/*
 * Checks the single argument, builds the matching dialog over a visible frame, and waits in
 * getResult(). It reads the typed values only when the result is OK, and ends with System.exit in
 * every path, which stops the process even though the frame is still showing.
 */
package example;

import java.awt.Frame;

import javax.swing.JFrame;

import view.component.VDialog;
import view.dialog.VAbout;
import view.dialog.VPinChangeDialog;
import view.dialog.VPinUnlockDialog;
import view.dialog.VPukChangeDialog;

/**
 * Does a calling program's part: opens the named dialog over a plain JFrame and prints what
 * getResult() and, on OK, the dialog's getters return.
 */
public class DialogExample {

	public static void main(String[] args) {
		// Any argument count other than one leaves name empty, which fails the pattern below and
		// prints the usage.
		String name = args.length == 1 ? args[0] : "";
		// matches needs the whole string to fit, so "about-x" is rejected too.
		if (!name.matches("about|pin-change|pin-unlock|puk-change")) {
			System.err.println("usage: DialogExample about|pin-change|pin-unlock|puk-change");
			System.exit(2);
		}
		JFrame frame = new JFrame("Security");
		frame.setSize(480, 320);
		frame.setVisible(true);
		VDialog dialog = create(name, frame);
		int result = dialog.getResult();
		System.out.println("result: " + result);
		if (result == VDialog.RESULT_OK) {
			if (dialog instanceof VPinChangeDialog pinChange) {
				System.out.println("oldPin: " + pinChange.getOldPin());
				System.out.println("newPin: " + pinChange.getNewPin());
			} else if (dialog instanceof VPinUnlockDialog pinUnlock) {
				System.out.println("puk: " + pinUnlock.getPuk());
				System.out.println("newPin: " + pinUnlock.getNewPin());
			} else if (dialog instanceof VPukChangeDialog pukChange) {
				System.out.println("oldPuk: " + pukChange.getOldPuk());
				System.out.println("newPuk: " + pukChange.getNewPuk());
			}
		}
		System.exit(0);
	}

	private static VDialog create(String name, Frame frame) {
		switch (name) {
			case "about": return new VAbout(frame);
			case "pin-change": return new VPinChangeDialog(frame);
			case "pin-unlock": return new VPinUnlockDialog(frame);
			// The default is reached only for "puk-change", because main has already rejected
			// every other name.
			default: return new VPukChangeDialog(frame);
		}
	}
}
