/*
 * Checks that TransitionActivity, ShareEntryActivity and YXEntryActivity each finish during
 * Robolectric's setup, so each closes as soon as it opens.
 */
package com.galverix.fkcz;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galverix.fkcz.apshare.ShareEntryActivity;
import com.galverix.fkcz.yxapi.YXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryActivitiesTest {

	@Test
	public void transitionAndShareCallbacksCloseAtOnce() {
		// The simple class name labels the assertion, so a failure shows which screen stayed open.
		for (Class<? extends Activity> screen : new Class[] { TransitionActivity.class, ShareEntryActivity.class, YXEntryActivity.class })
			assertTrue(screen.getSimpleName(), Robolectric.buildActivity(screen).setup().get().isFinishing());
	}
}
