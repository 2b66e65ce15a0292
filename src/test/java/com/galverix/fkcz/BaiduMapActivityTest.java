/*
 * Drives BaiduMapActivity under Robolectric against the map and location classes under stubs.
 * Fixes go in through UnityHost.fix, and what the activity sent to Unity is read back from the
 * log. Each test builds a fresh activity with setup, so it starts created, started and resumed.
 * The tests then check the map state that BaiduMap exposes (zoom, center, myLocationData) and the
 * views it adds to the MapView.
 */
package com.galverix.fkcz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapActivityTest {

	/**
	 * Logged messages take the form object.method(argument); here the argument joins null, the
	 * latitude and the longitude with ~.
	 */
	private static final String FIX = "GameManager.AndroidSDKMapMessage(null~39.9632~116.4001)";
	private static final String NEXT_FIX = "GameManager.AndroidSDKMapMessage(null~39.97~116.41)";

	/**
	 * JUnit creates a new instance for every test, so each test gets its own activity and map.
	 */
	private final ActivityController<BaiduMapActivity> controller = Robolectric.buildActivity(BaiduMapActivity.class).setup();
	private final BaiduMapActivity activity = controller.get();
	/**
	 * The children of this MapView are the overlay and info-window views that BaiduMap adds.
	 */
	private final MapView mapView = (MapView) activity.findViewById(R.id.bmapView);
	private final BaiduMap map = mapView.getMap();

	/**
	 * The comparison is on the exact class, so subclasses of type are not counted.
	 */
	private List<View> children(Class<?> type) {
		List<View> views = new ArrayList<>();
		for (int i = 0; i < mapView.getChildCount(); i++)
			if (mapView.getChildAt(i).getClass() == type)
				views.add(mapView.getChildAt(i));
		return views;
	}

	/**
	 * Counts repeats too: for example, FIX is counted twice after back is pressed.
	 */
	private int sent(String message) {
		return Collections.frequency(UnityHost.messages(), message);
	}

	@Test
	public void mapShowsPlayersAndReportsEachFix() {
		// The map class starts at zoom 12, so 15 shows the activity's own status update.
		assertEquals(15f, map.zoom, 0);
		// Before any click there are five ImageView children and five TextView children, and the
		// fifth TextView reads afgghh.
		assertEquals(5, children(ImageView.class).size());
		assertEquals("afgghh", ((TextView) children(TextView.class).get(4)).getText().toString());
		assertEquals(5, children(TextView.class).size());

		// UnityHost.fix idles the main looper, so the listener has run before the asserts below.
		UnityHost.fix(LocationManager.GPS_PROVIDER, 39.9632, 116.4001, 1000);
		assertEquals(1, sent(FIX));
		assertTrue(map.myLocationEnabled);
		assertEquals(39.9632, map.myLocationData.latitude, 0);
		// The first fix also moves the map centre to its position.
		assertEquals(116.4001, map.center.longitude, 0);

		// Back sends the last fix again, which takes the count from 1 to 2.
		activity.onBackPressed();
		assertEquals(2, sent(FIX));
	}

	@Test
	public void onlyTheFirstRealFixRecentresAndOnSetLocalPositionGoesToTheLast() {
		// GPS is switched off, so both fixes below come from the network provider.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		UnityHost.fix(LocationManager.NETWORK_PROVIDER, 39.9632, 116.4001, 1000);
		// The second fix comes 2000 ms after the first; the asserts show it moves the my-location
		// data but leaves the centre at the first fix.
		UnityHost.fix(LocationManager.NETWORK_PROVIDER, 39.97, 116.41, 3000);
		assertEquals(1, sent(NEXT_FIX));
		assertEquals(39.9632, map.center.latitude, 0);
		assertEquals(39.97, map.myLocationData.latitude, 0);

		// OnSetLocalPosition moves the centre to the latest fix; the longitude 116.41 shows the
		// second fix was used.
		activity.OnSetLocalPosition();
		assertEquals(activity.GetCurrentLant(), map.center.latitude, 0);
		assertEquals(116.41, map.center.longitude, 0);
	}

	@Test
	public void playerInfoSurvivesParcellingInAMarkerBundle() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("info", PlayerInfo.Instance().playersList.get(0));
		Parcel parcel = Parcel.obtain();
		bundle.writeToParcel(parcel, 0);
		// Writing leaves the position at the end, so it is rewound before reading.
		parcel.setDataPosition(0);
		Bundle read = Bundle.CREATOR.createFromParcel(parcel);
		// The class loader is set so getSerializable can resolve PlayerInfo.info.
		read.setClassLoader(PlayerInfo.class.getClassLoader());
		assertEquals("afgghh", ((PlayerInfo.info) read.getSerializable("info")).playerName);
	}

	@Test
	public void fixesStopWhileStoppedAndResumeOnStart() {
		// Pausing and then stopping must stop fixes from reaching Unity.
		controller.pause().stop();
		UnityHost.fix(LocationManager.GPS_PROVIDER, 39.9632, 116.4001, 1000);
		assertEquals(0, sent(FIX));

		// After restart and resume, updates come again; this fix is given a later time, 3000 ms.
		controller.restart().resume();
		UnityHost.fix(LocationManager.GPS_PROVIDER, 39.9632, 116.4001, 3000);
		assertEquals(1, sent(FIX));
	}

	@Test
	public void clickingAPlayerTwiceOpensThenClosesItsInfoWindow() {
		// The first click adds an info window, a sixth TextView naming the same player; the second
		// click removes it.
		View player = children(ImageView.class).get(0);
		player.performClick();
		List<View> texts = children(TextView.class);
		assertEquals(6, texts.size());
		assertEquals("afgghh", ((TextView) texts.get(5)).getText().toString());

		player.performClick();
		assertEquals(5, children(TextView.class).size());
	}

	@Test
	public void backBeforeAnyFixSendsNothing() {
		// With no fix yet, pressing back must send no map message at all.
		activity.onBackPressed();
		assertFalse(UnityHost.messages().toString().contains("AndroidSDKMapMessage"));
	}
}
