package controller;

import java.util.ResourceBundle;

/**
 * The texts of the dialogs, read from the "messages" resource bundle for the default locale.
 */
public class Application {

	private static final ResourceBundle messages = ResourceBundle.getBundle("messages");

	public static String tr(String key) {
		// An unknown key throws MissingResourceException rather than returning null.
		return messages.getString(key);
	}
}
