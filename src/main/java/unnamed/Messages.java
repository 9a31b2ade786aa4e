/*
 * Shows a message in an AlertDialog with a single OK button, attached to the current installer's
 * activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class Messages {

	public static void show(String message, DialogInterface.OnClickListener onOk) {
		new AlertDialog.Builder(SmartPkInstaller.instance.activity)
				.setMessage(message)
				.setPositiveButton("OK", onOk)
				.show();
	}
}
