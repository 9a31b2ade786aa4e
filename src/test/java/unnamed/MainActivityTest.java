/*
 * Robolectric tests that drive MainActivity against a local HTTPS config server. They check the
 * status shown for each installed version and folder state, the folder-picker install that copies
 * the bundle, the button and CRC flag set by updateStatus, and the permission path below Android
 * 11.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.widget.TextView;

import app.smartpk.game.config.AppConfig;
import app.smartpk.game.main.MainActivity;
import app.smartpk.mu.R;

import com.sun.net.httpserver.HttpsServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {

	/**
	 * Tree URI of the game's data folder, matching the initial location SettingsClickListener
	 * gives the picker.
	 */
	private static final String TREE = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fvng.games.mu.webzen.online";

	/**
	 * Registers a fake game package with the given versionCode, so InstallHelper.getVersion finds
	 * it.
	 */
	private static void installGame(int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = AppConfig.GAME_PACKAGE;
		info.versionCode = versionCode;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	// body null: server down
	private static MainActivity start(String body) throws Exception {
		// The server starts before the activity, because onCreate calls checkVersion at once.
		HttpsServer server = body == null ? null : ConfigServer.start(body);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Polls up to 200 times, 25 ms apart (about 5 seconds), running main-looper work until the
		// message no longer starts with "Đang".
		for (int i = 0; i < 200 && message(activity).startsWith("Đang"); i++) {
			Thread.sleep(25);
			idleMainLooper();
		}
		if (server != null) {
			// Stopping with delay 0 releases the socket, so the next start can bind again.
			server.stop(0);
		}
		return activity;
	}

	private static String message(Activity activity) {
		return ((TextView) activity.findViewById(R.id.message)).getText().toString();
	}

	private static String button(Activity activity) {
		return ((TextView) activity.findViewById(R.id.btnInstall)).getText().toString();
	}

	private static void clickOk() {
		// Presses OK on the latest AlertDialog, then runs the main-looper work the press queues.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idleMainLooper();
	}

	@Test
	public void versionCheckShowsStatusOfServedConfig() throws Exception {
		// With no game package registered, getVersion returns -1 and RemoteConfigListener picks
		// status 3.
		assertTrue(message(start("{\"gameVersion\": 12}")).startsWith("Chưa cài"));
		installGame(12);
		// The game is installed but its data folder is missing, which selects status 4.
		assertTrue(message(start("{\"gameVersion\": 12}")).startsWith("Không tìm thấy"));
		new File(SmartPkInstaller.instance.storage.path).mkdirs();
		// Versions match and the folder exists, but no bundle file is there, so status 7 applies.
		assertEquals("Nhấn CÀI ĐẶT SMARTPK để bắt đầu!", message(start("{\"gameVersion\": 12}")));
		// Installed 12 against config 13 gives status 5; against config 11 it gives status 6,
		// whose message the test expects to end with the installed version.
		assertTrue(message(start("{\"gameVersion\": 13}")).startsWith("Vui lòng cập nhật"));
		assertTrue(message(start("{\"gameVersion\": 11}")).endsWith(" 12"));
		// With no server running, the expected message is the one shown after a failed fetch.
		assertTrue(message(start(null)).contains("HƯỚNG DẪN"));
	}

	@Test
	public void installThroughPickedFolderPutsBundleInPlace() throws Exception {
		installGame(12);
		MainActivity activity = start(null);
		activity.installer.preferences.prefs.edit().putString("targetUri", TREE).apply();
		activity.findViewById(R.id.btnInstall).performClick();
		// The test expects the click to clear the stored targetUri before the confirmation dialog
		// appears.
		assertEquals("", activity.installer.preferences.getTargetUri());
		clickOk();
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		RoboCursor folder = new RoboCursor();
		// A one-row cursor with the directory MIME type makes the picked tree read as a folder.
		folder.setResults(new Object[][] {{DocumentsContract.Document.MIME_TYPE_DIR}});
		shadowOf(activity.getContentResolver()).setCursor(folder);
		// Delivering RESULT_OK runs onActivityResult, which saves the URI and resumes startInstall
		// through to the copy.
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(TREE)));
		assertTrue(new File(activity.installer.storage.path, "Bundles/20150109").isFile());
		assertEquals("CHƠI GAME", button(activity));
	}

	@Test
	public void updateStatusSetsButtonAndCrc() throws Exception {
		SmartPkInstaller installer = start(null).installer;
		installer.preferences.prefs.edit().putBoolean("isCRCActivated", true).apply();
		// Status 3 is expected to disable the button, show the install label and reset
		// isCRCActivated to false.
		installer.updateStatus(3);
		assertFalse(installer.activity.findViewById(R.id.btnInstall).isEnabled());
		assertEquals("CÀI ĐẶT SMARTPK", button(installer.activity));
		assertFalse(installer.preferences.prefs.getBoolean("isCRCActivated", true));
		File bundle = new File(installer.storage.path, "Bundles/20150109");
		bundle.getParentFile().mkdirs();
		bundle.createNewFile();
		// Once the bundle file exists, status 7 is expected to switch the button to the play
		// label.
		installer.updateStatus(7);
		assertEquals("CHƠI GAME", button(installer.activity));
	}

	@Test
	public void grantedPermissionResumesInstallBelowAndroid11() throws Exception {
		MainActivity activity = start(null);
		// Forcing SDK 29 makes hasStoragePermission check WRITE_EXTERNAL_STORAGE instead of
		// returning true.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
		activity.findViewById(R.id.btnInstall).performClick();
		clickOk();
		String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
		shadowOf(activity.getApplication()).grantPermissions(asked);
		// Granting what was asked and reporting it back resumes startInstall, which leads to a
		// second OK dialog and then the folder picker.
		activity.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED});
		clickOk();
		assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}
}
