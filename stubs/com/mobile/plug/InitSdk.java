/*
 * Stand-in for the ad SDK, an outside service that is not rebuilt here: start() only logs that
 * the app started it, with its message, so that MainActivity runs.
 */
package com.mobile.plug;

import android.app.Activity;
import android.util.Log;

public class InitSdk {

	public static void start(Activity activity, String message) {
		Log.i("InitSdk", "started by " + activity.getLocalClassName() + ": " + message);
	}
}
