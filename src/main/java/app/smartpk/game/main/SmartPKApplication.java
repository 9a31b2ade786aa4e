/*
 * Exposes the running Application statically, so DeviceUtils can check permissions without a
 * Context of its own.
 */
package app.smartpk.game.main;

import android.app.Application;

public final class SmartPKApplication extends Application {

	public static SmartPKApplication instance;

	public boolean crcApplied;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
