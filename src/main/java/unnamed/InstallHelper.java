/*
 * Locates the game's data folder under external storage, reads the installed game's versionCode
 * and stores the isCRCActivated preference. getVersion needs the owner's activity to be set, and
 * applyCrc needs its preferences.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import app.smartpk.game.config.AppConfig;

import java.io.File;

public final class InstallHelper {

	public final SmartPkInstaller owner;
	public final String path;

	public InstallHelper(SmartPkInstaller installer) {
		owner = installer;
		// Only the path string is built here; the folder itself is neither created nor checked.
		path = new File(Environment.getExternalStorageDirectory(), "Android/data/" + AppConfig.GAME_PACKAGE).getPath();
	}

	public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
		return DocumentFile.fromTreeUri(context, treeUri);
	}

	public int getVersion() {
		try {
			return owner.activity.getPackageManager().getPackageInfo(AppConfig.GAME_PACKAGE, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// -1 marks the game as not installed, and RemoteConfigListener maps it to status 3.
			return -1;
		}
	}

	public void applyCrc(boolean active) {
		owner.preferences.prefs.edit().putBoolean("isCRCActivated", active).apply();
	}

	public void resetCrc() {
		applyCrc(false);
	}
}
