/*
 * Downloads the first URL as a UTF-8 string on a background thread and passes it to the listener
 * on the main thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class ConfigFetchTask extends AsyncTask<String, Void, String> {

	public RemoteConfigListener listener;

	public ConfigFetchTask(int id) {
	}

	@Override
	protected String doInBackground(String... urls) {
		try (InputStream in = new URL(urls[0]).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			// Any IOException produces null, which reaches the listener as the body.
			return null;
		}
	}

	@Override
	protected void onPostExecute(String body) {
		// listener must be assigned before execute, because it is called unconditionally.
		listener.onConfig(body);
	}
}
