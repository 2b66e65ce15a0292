/*
 * Runs the calls in order and prints what they produce, asserting nothing itself. show() prints
 * only the messages logged since its last call, tracked by shown, so each step's output appears
 * right after it. Order matters: both apps are installed before the pay calls, and both map
 * screens are open before the fix is sent.
 */
package com.galverix.fkcz;

import android.app.Activity;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Unity's part under Robolectric, as the game's C# would: Android starts the app, each
 * MainActivity method is called once, each screen that a call starts opens, and the map gets one
 * location fix. Prints every UnitySendMessage and each screen opened.
 * Run: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	/**
	 * Index of the next unprinted message in UnityHost.messages().
	 */
	private int shown;

	private void show() {
		List<String> messages = UnityHost.messages();
		for (; shown < messages.size(); shown++)
			System.out.println("UnitySendMessage " + messages.get(shown));
	}

	private Activity open(Activity from) throws Exception {
		Activity screen = UnityHost.open(from);
		// If the call started nothing, UnityHost.open returns null and this line throws
		// NullPointerException.
		System.out.println("screen opened: " + screen.getClass().getSimpleName());
		return screen;
	}

	@Test
	public void playUnity() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("screen opened: MainActivity");
		// Waiting makes sure the start-up message is logged before show prints.
		UnityHost.await("GameManager.TakingDataInit(123456)");
		show();

		main.GetIdentification("Login", "OnIdentification");
		show();

		// The device has both payment apps, so both pay screens open.
		UnityHost.install("com.tencent.mm");
		UnityHost.install("com.eg.android.AlipayGphone");
		main.GetWeChatActivity("6", "Gems", "https://example.invalid/notify", "wx2017", "5K8264ILTKCH16CQ", "1412000000", "C380BEC2BF", "Shop", "OnWeChatPaid");
		// The WeChat screen reports inside onCreate, so its message is logged by the time open
		// returns.
		open(main);
		show();
		main.GetPayAlipayActivity("Gems", "6", "gems60", "app_id=REPLACE&biz_content=gems60", "Shop", "OnAlipayPaid");
		open(main);
		// The Alipay screen answers from a worker thread, so this waits for it.
		UnityHost.await("Shop.OnAlipayPaid(4000)");
		show();

		// Each call is followed at once by open, which takes the start that call just made.
		main.TakePositionGetCity(39, 116);
		open(main);
		main.TakePosition();
		open(main);
		// The fix is sent after both map screens are open, so their location listeners are
		// registered.
		UnityHost.fix(LocationManager.GPS_PROVIDER, 39.9632, 116.4001, 1000);
		show();

		main.TakePhoto("camera", "head", "mark", 512, 256, 3, 4, "file:///android_asset/photo.html");
		// The page address shows the query that the TakePhoto extras produced.
		WebView page = (WebView) ((ViewGroup) open(main).findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("page address: " + shadowOf(page).getLastLoadedUrl());
	}
}
