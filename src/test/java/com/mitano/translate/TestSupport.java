/*
 * Starts the stub server at most once per class loader and lets tests poll a condition while the
 * main looper is drained between polls.
 */
package com.mitano.translate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.TranslatorServer;

/**
 * Shared by the screen tests: the server stand-in on the proxy port that the build hands the app,
 * and a wait for answers that arrive on the main looper.
 */
public final class TestSupport {
	private static boolean started;

	private TestSupport() {
	}

	public static synchronized void startServer() {
		if (!started) {
			try {
				// The port is read from the http.proxyPort system property.
				TranslatorServer.start(Integer.getInteger("http.proxyPort"));
			} catch (RuntimeException alreadyListening) {
				// another test class loader started it on this port
			}
			// The flag is set even when start threw, so later calls never retry.
			started = true;
		}
	}

	public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
		// This allows up to 400 rounds of a 25 ms sleep plus a looper idle, about 10 s in all. A
		// final check after the loop lets a late success still pass.
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("condition not met in time", condition.getAsBoolean());
	}
}
