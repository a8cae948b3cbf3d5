package view;

import static java.util.concurrent.TimeUnit.SECONDS;

import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import view.component.VDialog;

/**
 * Drives a dialog as a calling program and a user do: getResult() on a thread of its own, since it
 * blocks, and every touch of the components on the event-dispatch thread.
 */
public class DialogDriver {

	public static FutureTask<Integer> open(VDialog dialog) throws InterruptedException {
		FutureTask<Integer> result = new FutureTask<>(dialog::getResult);
		// getResult blocks, so it runs here while the test thread goes on to drive the dialog.
		new Thread(result).start();
		// Waits at most about 5 seconds (500 × 10 ms); it returns even if the dialog never
		// appears.
		for (int i = 0; i < 500 && !dialog.isShowing(); i++) {
			Thread.sleep(10);
		}
		return result;
	}

	public static void onEdt(Runnable action) throws Exception {
		SwingUtilities.invokeAndWait(action);
	}

	public static int press(JButton button, FutureTask<Integer> result) throws Exception {
		onEdt(button::doClick);
		// Throws TimeoutException if the dialog has not closed within 5 seconds.
		return result.get(5, SECONDS);
	}
}
