/*
 * Test helper shared by the Robolectric tests. It reads the UnitySendMessage entries, waits for an
 * expected one, opens screens an activity started, makes apps look installed, and feeds location
 * fixes. Messages are read from Robolectric's ShadowLog under the tag Unity, in the order they
 * were logged. Both await and fix idle the main looper, so work posted there runs before the
 * caller checks anything.
 */
package com.galverix.fkcz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Plays Unity's part for the tests: reads what UnitySendMessage logged and opens started screens. */
final class UnityHost {

	static List<String> messages() {
		// A new list on each call, so messages logged later do not appear in a list already
		// returned.
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			messages.add(item.msg);
		return messages;
	}

	/** Waits up to five seconds, running the main looper, until Unity gets the message. */
	static void await(String message) throws InterruptedException {
		// 100 rounds of 50 ms make the five seconds. Idling runs main-thread work, and sleeping
		// gives worker threads, such as the Alipay one, time to log.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (messages().contains(message))
				return;
			Thread.sleep(50);
		}
		// On timeout the failure lists every logged message, to show what arrived instead.
		fail("Unity never got " + message + "; it got " + messages());
	}

	/** Opens the screen that the activity started last, as Android would, or returns null. */
	@SuppressWarnings("unchecked")
	static Activity open(Activity from) throws ClassNotFoundException {
		// getNextStartedActivity consumes the intent, so a second open for the same start returns
		// null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null)
			return null;
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// The started intent is passed on, so the screen reads the same extras the caller put in.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Makes an app look installed, signed with a key that is not its maker's. */
	static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.signatures = new Signature[] { new Signature("0123") };
		// Registers the package with Robolectric's package manager, so checks for installed apps
		// find it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Hands the device a location fix from the provider, taken at the given time since boot. */
	static void fix(String provider, double latitude, double longitude, long millis) {
		Location location = new Location(provider);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// In LocationClient this accuracy becomes the fix radius, 12.
		location.setAccuracy(12);
		// Milliseconds become nanoseconds: 1000 ms is 1,000,000,000 ns, and later fixes are given
		// later times.
		location.setElapsedRealtimeNanos(millis * 1000000);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
		// simulateLocation reaches listeners registered for this provider, and idling then runs
		// their callbacks on the main looper.
		shadowOf(manager).simulateLocation(location);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
