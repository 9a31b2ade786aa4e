/*
 * When the dialog button is pressed, opens the system folder picker, starting at the game's
 * Android/data folder on primary storage. The result comes back to MainActivity.onActivityResult
 * under the request code given at construction.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.DocumentsContract;

import app.smartpk.game.config.AppConfig;
import app.smartpk.game.main.MainActivity;

public final class SettingsClickListener implements DialogInterface.OnClickListener {

	public final MainActivity activity;
	public final int requestCode;

	public SettingsClickListener(MainActivity owner, int code) {
		activity = owner;
		requestCode = code;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
		// The document id has the form volume:path, so the primary prefix selects the main shared
		// storage.
		intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(
				"com.android.externalstorage.documents", "primary:Android/data/" + AppConfig.GAME_PACKAGE));
		activity.startActivityForResult(intent, requestCode);
	}
}
