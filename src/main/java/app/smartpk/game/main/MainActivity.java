/*
 * Hosts the installer screen. onCreate builds one SmartPkInstaller, publishes it through the
 * static instance field, wires in its preferences, storage helper and dialog, shows the dialog's
 * view and starts the version check. Later callbacks feed back into that installer. A granted
 * permission or a picked folder resumes startInstall with installPath. launchGame either opens the
 * installed game or, when an install was requested, copies the file at installPath into the game's
 * bundle location and reports the outcome through updateStatus.
 */
package app.smartpk.game.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import app.smartpk.game.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Consumer;

import unnamed.AppPreferences;
import unnamed.InstallDialog;
import unnamed.InstallHelper;
import unnamed.SmartPkInstaller;

public final class MainActivity extends Activity {

	public SmartPkInstaller installer;
	public String installPath;
	public boolean installRequested;
	/**
	 * Requests the given permissions with code 1; onRequestPermissionsResult ignores the code and
	 * reads only the first result.
	 */
	public final Consumer<String[]> permissionLauncher = permissions -> requestPermissions(permissions, 1);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SmartPkInstaller.instance = installer = new SmartPkInstaller();
		installer.activity = this;
		installer.preferences = new AppPreferences(this);
		// One InstallHelper fills both the installer and storage roles, so both see the same data
		// path.
		installer.installer = installer.storage = new InstallHelper(installer);
		installer.dialog = new InstallDialog(installer);
		setContentView(installer.dialog.view);
		installer.checkVersion();
	}

	public void launchGame() {
		if (!installRequested) {
			startActivity(getPackageManager().getLaunchIntentForPackage(AppConfig.GAME_PACKAGE));
			return;
		}
		// The flag is cleared before the copy, so the next call opens the game even if this copy
		// fails.
		installRequested = false;
		// This is the same relative name that RemoteConfigListener checks when it chooses status 0
		// or 7.
		File bundle = new File(installer.storage.path, "Bundles/20150109");
		try {
			bundle.getParentFile().mkdirs();
			// Replaces any existing bundle. Success reports status 0, and any IOException,
			// including a missing parent folder, reports status 2.
			Files.copy(new File(installPath).toPath(), bundle.toPath(), StandardCopyOption.REPLACE_EXISTING);
			installer.updateStatus(0);
		} catch (IOException e) {
			installer.updateStatus(2);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker or any other result code leaves no URI saved and no install started.
		if (resultCode == RESULT_OK) {
			Uri folder = data.getData();
			// Keeps read and write access to the chosen tree across restarts, then saves its URI
			// as targetUri before retrying the install.
			getContentResolver().takePersistableUriPermission(folder,
					Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			installer.preferences.prefs.edit().putString("targetUri", folder.toString()).apply();
			installer.startInstall(installPath);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// An empty result array, which means an interrupted request, or a denial ends the flow
		// here.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			installer.startInstall(installPath);
		}
	}
}
