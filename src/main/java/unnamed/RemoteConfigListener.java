/*
 * Turns a fetched config body into one installer status by checking the installed version and the
 * data folder against the config.
 */
package unnamed;

import app.smartpk.game.config.AppConfig;

import java.io.File;

public final class RemoteConfigListener {

	public final SmartPkInstaller installer;

	public RemoteConfigListener(SmartPkInstaller owner) {
		installer = owner;
	}

	public void onConfig(String body) {
		try {
			installer.config = new AppConfig(body);
		} catch (Exception e) {
			// Any parse failure, including a null body from a failed fetch, gives status 100.
			installer.updateStatus(100);
			return;
		}
		int version = installer.storage.getVersion();
		File folder = new File(installer.storage.path);
		if (version < 0) {
			installer.updateStatus(3);
		} else if (!folder.isDirectory()) {
			installer.updateStatus(4);
		} else if (version != installer.config.gameVersion) {
			// Installed 12 with config 13 gives 5 (older); installed 13 with config 12 gives 6.
			installer.updateStatus(version < installer.config.gameVersion ? 5 : 6);
		} else {
			installer.updateStatus(new File(folder, "Bundles/20150109").exists() ? 0 : 7);
		}
	}
}
