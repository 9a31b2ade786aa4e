/*
 * Reports whether storage access may proceed: always true on Android 11 (R) and later, otherwise
 * only if WRITE_EXTERNAL_STORAGE is granted.
 */
package unnamed;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import app.smartpk.game.main.SmartPKApplication;

public final class DeviceUtils {

	public static boolean hasStoragePermission() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
				|| SmartPKApplication.instance.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
						== PackageManager.PERMISSION_GRANTED;
	}
}
