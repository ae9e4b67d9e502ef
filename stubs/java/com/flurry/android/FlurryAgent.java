// Stand-in for Flurry's analytics agent: the versions that Maven Central serves lack the
// onStartSession(Context, String) that the app calls. It sends nothing; it only logs each session.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

	/**
	 * Ignores apiKey, which Flurry's agent uses to identify the app.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.d("FlurryAgent", "session started in " + context.getClass().getSimpleName());
	}

	public static void onEndSession(Context context) {
		Log.d("FlurryAgent", "session ended in " + context.getClass().getSimpleName());
	}
}
