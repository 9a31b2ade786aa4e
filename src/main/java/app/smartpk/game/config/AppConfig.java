/*
 * Holds the target game's package name and the gameVersion integer parsed from a JSON config body.
 */
package app.smartpk.game.config;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppConfig {

	public static final String GAME_PACKAGE = "vng.games.mu.webzen.online";

	public final int gameVersion;

	public AppConfig(String body) throws JSONException {
		// A malformed body or a missing gameVersion key throws JSONException.
		gameVersion = new JSONObject(body).getInt("gameVersion");
	}
}
