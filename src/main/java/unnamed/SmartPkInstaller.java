/*
 * Drives the install screen of the main activity. It checks whether a saved storage folder grant
 * is usable, maps a numeric status to a message and an install-button state, starts a remote
 * version check, and begins an install. A status update also decides whether the bundle is
 * installed and then calls resetCrc or applyCrc depending on one preference flag. State is shared
 * through the activity, the dialog, the two InstallHelper fields and AppPreferences, often reached
 * through back-references such as installer.owner and dialog.installer.
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import app.smartpk.game.config.AppConfig;
import app.smartpk.game.main.MainActivity;
import app.smartpk.game.main.SmartPKApplication;
import app.smartpk.mu.R;

import java.io.File;

public final class SmartPkInstaller {

	public static SmartPkInstaller instance;

	public MainActivity activity;
	public InstallDialog dialog;
	public InstallHelper storage;
	public InstallHelper installer;
	public BundleManager bundleManager;
	public boolean pendingInstall;
	/**
	 * Set true by checkVersion and false by startInstall.
	 */
	public boolean checkingVersion;
	public AppPreferences preferences;
	public AppConfig config;


	/**
	 * Returns true when no folder is saved, and false when the saved folder cannot be opened or
	 * read, clearing it in that case. Otherwise it returns true only if the saved tree URI equals
	 * one fixed folder URI.
	 */
	public final boolean hasStorageAccess() {
		final String savedFolder = preferences.getTargetUri();
		if (!savedFolder.equals("")) {
			boolean isValid;
			try {
				// Any exception from parsing the URI or opening the tree counts as an unreadable
				// folder.
				isValid = InstallHelper.fromTreeUri(activity, Uri.parse(savedFolder)).canRead();
			} catch (Exception e) {
				isValid = false;
			}
			if (!isValid) {
				// the saved folder can no longer be read, so forget it
				SharedPreferences.Editor editor = preferences.prefs.edit();
				// Stores an empty string under targetUri rather than removing the key; apply
				// writes it asynchronously.
				editor.putString("targetUri", "");
				editor.apply();
				return false;
			} else {
				// A readable folder counts only if its URI string matches exactly,
				// percent-encoding included; a grant on a parent or sibling folder returns false.
				return "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata%2Fvng.games.mu.webzen.online"
						.equals(savedFolder);
			}
		} else {
			// No saved folder returns true here.
			return true;
		}
	}

	/**
	 * Codes 1 to 8 and 100 each have their own message, and any other code, 0 included, falls to
	 * the default. Codes 1, 2, 7, 100 and the default enable the install button; 3, 4, 5, 6 and 8
	 * disable it.
	 */
	public final void updateStatus(int status) {
		String message;
		boolean installEnabled;
		switch (status) {
			case 1:
				message = "Nh\u1ea5n C\u00c0I \u0110\u1eb6T SMARTPK \u0111\u1ec3 c\u1eadp nh\u1eadt ngay phi\u00ean b\u1ea3n SmartPK m\u1edbi nh\u1ea5t!";
				installEnabled = true;
				break;
			case 2:
				message = "C\u00e0i \u0111\u1eb7t SmartPK th\u1ea5t b\u1ea1i. Vui l\u00f2ng th\u1eed l\u1ea1i ho\u1eb7c nh\u1ea5n H\u1ed6 TR\u1ee2 \u0111\u1ec3 \u0111\u01b0\u1ee3c tr\u1ee3 gi\u00fap.";
				installEnabled = true;
				break;
			case 3:
				message = "Ch\u01b0a c\u00e0i \u0111\u1eb7t MU L\u1ee5c \u0110\u1ecba VNG!";
				installEnabled = false;
				break;
			case 4:
				message = "Kh\u00f4ng t\u00ecm th\u1ea5y th\u01b0 m\u1ee5c d\u1eef li\u1ec7u Game. Vui l\u00f2ng v\u00e0o t\u1edbi m\u00e0n h\u00ecnh \u0111\u0103ng nh\u1eadp Game r\u1ed3i t\u1eaft h\u1eb3n Game tr\u01b0\u1edbc khi C\u00c0I \u0110\u1eb6T SMARTPK.";
				installEnabled = false;
				break;
			case 5:
				message = "Vui l\u00f2ng c\u1eadp nh\u1eadt phi\u00ean b\u1ea3n m\u1edbi nh\u1ea5t c\u1ee7a MU L\u1ee5c \u0110\u1ecba VNG tr\u01b0\u1edbc khi c\u00e0i \u0111\u1eb7t SmartPK";
				installEnabled = false;
				break;
			case 6:
				// The %d conversion needs getVersion to return an integer type, or String.format
				// throws.
				message = String.format("Auto ch\u01b0a h\u1ed7 tr\u1ee3 MU L\u1ee5c \u0110\u1ecba VNG phi\u00ean b\u1ea3n %d",
						dialog.installer.storage.getVersion());
				installEnabled = false;
				break;
			case 7:
				// Status 7 picks one of two messages from hasStorageAccess but enables the button
				// either way.
				message = dialog.installer.hasStorageAccess()
						? "Nh\u1ea5n C\u00c0I \u0110\u1eb6T SMARTPK \u0111\u1ec3 b\u1eaft \u0111\u1ea7u!"
						: "Vui l\u00f2ng v\u00e0o t\u1edbi m\u00e0n h\u00ecnh \u0111\u0103ng nh\u1eadp Game -> \u0111\u00f3ng h\u1eb3n Game -> nh\u1ea5n C\u00c0I \u0110\u1eb6T SMARTPK \u0111\u1ec3 b\u1eaft \u0111\u1ea7u.";
				installEnabled = true;
				break;
			case 8:
				message = "Thi\u1ebft b\u1ecb c\u1ee7a b\u1ea1n ch\u01b0a \u0111\u01b0\u1ee3c root! Vui l\u00f2ng root m\u00e1y tr\u01b0\u1edbc khi c\u00e0i \u0111\u1eb7t SmartPK.";
				installEnabled = false;
				break;
			case 100:
				message = "Vui l\u00f2ng \u0111\u1ecdc H\u01af\u1edaNG D\u1eaaN \u0111\u1ec3 bi\u1ebft c\u00e1ch c\u00e0i \u0111\u1eb7t SmartPK th\u1ee7 c\u00f4ng.";
				installEnabled = true;
				break;
			default:
				message = "SmartPK \u0111\u00e3 \u0111\u01b0\u1ee3c c\u00e0i \u0111\u1eb7t. Nh\u1ea5n CH\u01a0I GAME \u0111\u1ec3 v\u00e0o MU L\u1ee5c \u0110\u1ecba VNG.";
				installEnabled = true;
				break;
		}
		dialog.setMessage(message);
		dialog.view.findViewById(R.id.btnInstall).setEnabled(installEnabled);

		// From here on state is read through installer.owner rather than this, so the folder and
		// preferences come from whichever instance owns installer.
		SmartPkInstaller owner = installer.owner;
		// installed when the bundle folder exists or the status reports success
		boolean installed = (new File(owner.storage.path, "Bundles/20150109").exists() ? 0 : status) == 0;
		// Both flags read the same key with the same default, so they always hold the same value.
		boolean crcActive = owner.preferences.prefs.getBoolean("isCRCActivated", false);
		boolean crcEnabled = owner.preferences.prefs.getBoolean("isCRCActivated", false);
		// When installed, crcApplied is set before any call, so this block runs at most once while
		// it stays true: resetCrc, then applyCrc(true) if the flag is set. When not installed,
		// only resetCrc runs and crcApplied is left alone.
		if (installed) {
			SmartPKApplication app = SmartPKApplication.instance;
			if (!app.crcApplied) {
				app.crcApplied = true;
				if (crcEnabled) {
					installer.resetCrc();
				}
				if (crcActive) {
					installer.applyCrc(true);
				}
			}
		} else if (crcActive || crcEnabled) {
			owner.installer.resetCrc();
		}
		// The dialog receives the installed result and is refreshed after any CRC calls.
		owner.dialog.setInstalled(installed);
		owner.dialog.refresh();
	}

	/**
	 * Marks a version check as running, hides progress and shows a checking message, then starts a
	 * ConfigFetchTask whose listener holds this instance.
	 */
	public final void checkVersion() {
		checkingVersion = true;

		dialog.setProgressVisible(false);
		dialog.setMessage("Đang kiểm tra phiên bản");

		RemoteConfigListener listener = new RemoteConfigListener(this);
		ConfigFetchTask configFetchTask = new ConfigFetchTask(1);
		configFetchTask.listener = listener;
		configFetchTask.execute("https://service.example:9006/config/app/android");
	}

	/**
	 * Records the apk path on the activity and takes one of three paths. Without storage
	 * permission it shows a dialog asking for WRITE_EXTERNAL_STORAGE. With permission but no
	 * usable folder it shows guidance tied to a SettingsClickListener. Otherwise it sets
	 * installRequested and calls launchGame.
	 */
	public final void startInstall(String apkFilePath) {
		checkingVersion = false;

		// Reaches the dialog through activity.installer rather than this.dialog.
		activity.installer.dialog.setProgressVisible(false);

		// save path to apk file
		activity.installPath = apkFilePath;
		// Cleared so that installRequested ends true only when the last branch launches the game.
		activity.installRequested = false;

		if (DeviceUtils.hasStoragePermission()) {
			// request storage access permission
			if (activity.installer.preferences.getTargetUri().equals("")
					|| !activity.installer.hasStorageAccess()) {
				// API 26 (O) and newer get the first text; older releases get the second.
				Messages.show(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
						? "\u0110\u1ec3 c\u00f3 th\u1ec3 c\u00e0i \u0111\u1eb7t SmartPK th\u00e0nh c\u00f4ng, trong m\u00e0n h\u00ecnh ti\u1ebfp theo, b\u1ea1n KH\u00d4NG C\u1ea6N CH\u1eccN TH\u01af M\u1ee4C N\u00c0O H\u1ebeT m\u00e0 ch\u1ec9 c\u1ea7n nh\u1ea5n n\u00fat S\u1eec D\u1ee4NG TH\u01af M\u1ee4C N\u00c0Y (\u1edf ph\u00eda d\u01b0\u1edbi c\u00f9ng m\u00e0n h\u00ecnh) r\u1ed3i ch\u1ecdn CHO PH\u00c9P."
						: "\u0110\u1ec3 c\u00f3 th\u1ec3 c\u00e0i \u0111\u1eb7t SmartPK th\u00e0nh c\u00f4ng, trong c\u00e2y th\u01b0 m\u1ee5c \u1edf m\u00e0n h\u00ecnh ti\u1ebfp theo, b\u1ea1n vui l\u00f2ng nh\u1ea5n v\u00e0o bi\u1ec3u t\u01b0\u1ee3ng ||| (3 g\u1ea1ch ngang) \u1edf g\u00f3c tr\u00e1i tr\u00ean m\u00e0n h\u00ecnh, r\u1ed3i ch\u1ecdn [B\u1ed8 NH\u1eda TRONG / INTERNAL STORAGE] \u25ba [Android] \u25ba [data] v\u00e0 nh\u1ea5n n\u00fat [CH\u1eccN TH\u01af M\u1ee4C \"data\" / SELECT \"data\"] \u1edf ph\u00eda d\u01b0\u1edbi c\u00f9ng m\u00e0n h\u00ecnh",
						new SettingsClickListener(activity, 0));
			} else {
				activity.installRequested = true;
				activity.launchGame();
			}
		} else {
			Dialogs permissionDialog = new Dialogs();
			permissionDialog.launcher = activity.permissionLauncher;
			permissionDialog.message = "N\u1ebfu b\u1ea1n kh\u00f4ng CHO PH\u00c9P th\u00ec vi\u1ec7c c\u00e0i \u0111\u1eb7t SmartPK s\u1ebd kh\u00f4ng th\u1ec3 ho\u00e0n t\u1ea5t!\n\nVui l\u00f2ng v\u00e0o [SETTING] > [Quy\u1ec1n truy c\u1eadp \u1ee9ng d\u1ee5ng] v\u00e0 b\u1eadt quy\u1ec1n truy c\u1eadp [B\u1ed9 nh\u1edb].";
			permissionDialog.permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
			permissionDialog.create();
		}
	}
}
