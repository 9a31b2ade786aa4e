package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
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

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {

	private static void installGame(int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = AppConfig.GAME_PACKAGE;
		info.versionCode = versionCode;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		new File(Environment.getExternalStorageDirectory(), "Android/data/" + AppConfig.GAME_PACKAGE).mkdirs();
	}

	/** Starts MainActivity with the given config served (none: server down) and waits for the check. */
	private static String start(String body) throws Exception {
		HttpsServer server = body == null ? null : ConfigServer.start(body);
		try {
			MainActivity activity = Robolectric.setupActivity(MainActivity.class);
			TextView message = activity.findViewById(R.id.message);
			for (int i = 0; i < 200 && message.getText().toString().startsWith("Đang"); i++) {
				Thread.sleep(25);
				shadowOf(Looper.getMainLooper()).idle();
			}
			return message.getText().toString();
		} finally {
			if (server != null) {
				server.stop(0);
			}
		}
	}

	@Test
	public void versionCheckShowsStatusOfServedConfig() throws Exception {
		assertTrue(start("{\"gameVersion\": 12}").startsWith("Ch\u01b0a c\u00e0i"));
		installGame(12);
		assertEquals("Nh\u1ea5n C\u00c0I \u0110\u1eb6T SMARTPK \u0111\u1ec3 b\u1eaft \u0111\u1ea7u!", start("{\"gameVersion\": 12}"));
		assertTrue(start("{\"gameVersion\": 13}").startsWith("Vui l\u00f2ng c\u1eadp nh\u1eadt"));
		assertTrue(start("{\"gameVersion\": 11}").endsWith(" 12"));
		assertTrue(start(null).contains("H\u01af\u1edaNG D\u1eaaN"));
	}
}
