/*
 * Wraps the private "settings" preferences file. getTargetUri returns the saved tree URI, or an
 * empty string when none is stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {

	public final SharedPreferences prefs;

	public AppPreferences(Context context) {
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public String getTargetUri() {
		return prefs.getString("targetUri", "");
	}
}
