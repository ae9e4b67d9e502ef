package com.ralvalor.anam.suprobhatbangladesh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import newssite.NewsSite;

/** The news-site stand-in for the tests: the app reaches it as its HTTP proxy. */
public final class LocalNewsSite {
	/**
	 * 0 means not started yet; later calls reuse the running site.
	 */
	private static int port;

	/** Starts the stand-in once and points the JVM's HTTP proxy at it. */
	public static void use() throws IOException {
		if (port == 0) {
			// The port the site actually bound is read back from its address.
			port = NewsSite.start(0).getAddress().getPort();
		}
		// Set on every call, because some tests point proxyPort elsewhere.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Runs the main looper until done holds, or ten seconds have passed. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		// Stops on success or at the deadline without failing; callers assert afterwards.
		while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
			// Runs queued main-thread work, such as onPostExecute posted by a finished background
			// task.
			shadowOf(Looper.getMainLooper()).idle();
			// Gives background threads time between passes.
			Thread.sleep(10);
		}
	}
}
