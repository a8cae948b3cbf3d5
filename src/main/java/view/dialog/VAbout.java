/*
 * Shows an about dialog with a banner image across the top and two label and value rows of version
 * strings. The first row is read from the native library on Windows and is fixed text elsewhere.
 */
package view.dialog;

import com.sun.jna.Platform;

import controller.Application;
import controller.CUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.MatteBorder;

import view.component.VDialog;

public class VAbout extends VDialog {

	
	public VAbout(Frame parent) {
		super(parent, Application.tr("about"));		
		ImageIcon banner = new ImageIcon(getClass().getClassLoader().getResource("image/akis_big.png"));
		
		JLabel imgLabel = new JLabel(banner);
		
		imgLabel.setBorder(new MatteBorder( 0, 0, 1, 0, Color.GRAY));
		// A border layout keeps one component per region, so the banner takes the north slot from
		// the base class's file row panel.
		getContentPane().add(imgLabel, BorderLayout.NORTH);
		
		
		if (Platform.isWindows())
		{
			addFormRow("akisp11 " + Application.tr("version") +" :", CUtil.getLibraryVersionInfo());
		}
		else
		{
			String akisp11Version = "3.3.1";
			addFormRow("akisp11 " + Application.tr("version") +" :",akisp11Version);
		}
		String akiaVersion = "6.8.6";
		addFormRow("Akia " + Application.tr("version") +" :",akiaVersion);
		packForm();
	}
	
	


}
