package controller;

import com.sun.jna.platform.win32.VerRsrc.VS_FIXEDFILEINFO;
import com.sun.jna.platform.win32.VersionUtil;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public class CUtil {

	/**
	 * Wide enough for a PIN, as tall as a text field.
	 */
	public static final Dimension DEFAULT_INPUT_DIMENSION = new Dimension(120, 20);

	public static void applyDefaultInputDimension(JComponent component) {
		component.setPreferredSize(DEFAULT_INPUT_DIMENSION);
	}

	/**
	 * A layout-debugging aid: with -Dcutil.debugBorders=true the component's border is wrapped in
	 * a titled line border showing its name.
	 */
	public static void setComponentBorder(JComponent component, String name) {
		// Boolean.getBoolean reads a system property; only "true", in any case, turns the debug
		// border on.
		if (Boolean.getBoolean("cutil.debugBorders")) {
			// The existing border is kept inside the titled one, so its insets still apply.
			component.setBorder(BorderFactory.createCompoundBorder(
					BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.RED), name),
					component.getBorder()));
		}
	}

	/**
	 * Windows only: the file version of the akisp11 PKCS#11 library, found as Windows finds a DLL,
	 * as major.minor.revision.
	 */
	public static String getLibraryVersionInfo() {
		VS_FIXEDFILEINFO info = VersionUtil.getFileVersionInfo("akisp11.dll");
		// Only three parts: the build number of the file version is left out.
		return info.getFileVersionMajor() + "." + info.getFileVersionMinor() + "."
				+ info.getFileVersionRevision();
	}
}
