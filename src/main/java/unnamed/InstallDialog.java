/*
 * Inflates the main layout and drives its message text, progress indicator and single button. The
 * button's action depends on installed. When installed is true it launches the game through the
 * activity; otherwise it starts an install from this app's own APK path. setInstalled only records
 * the flag, so refresh must follow it to bring the button label in line.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.smartpk.mu.R;

public final class InstallDialog {

	public final SmartPkInstaller installer;
	public final View view;
	public boolean installed;

	public InstallDialog(SmartPkInstaller owner) {
		installer = owner;
		view = owner.activity.getLayoutInflater().inflate(R.layout.activity_main, null);
		view.findViewById(R.id.btnInstall).setOnClickListener(v -> {
			if (installed) {
				installer.activity.launchGame();
			} else {
				// sourceDir is the path of this app's own installed APK file.
				installer.startInstall(installer.activity.getApplicationInfo().sourceDir);
			}
		});
	}

	public void setMessage(String message) {
		((TextView) view.findViewById(R.id.message)).setText(message);
	}

	public void setProgressVisible(boolean visible) {
		view.findViewById(R.id.progress).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setInstalled(boolean isInstalled) {
		installed = isInstalled;
	}

	public void refresh() {
		((Button) view.findViewById(R.id.btnInstall)).setText(installed ? "CH\u01a0I GAME" : "C\u00c0I \u0110\u1eb6T SMARTPK");
	}
}
