/*
 * Exercises MainActivity's methods that Unity calls, under Robolectric. Messages are checked with
 * UnityHost.await, which polls the log, and screens that a call starts are opened with
 * UnityHost.open. A payment app counts as present only after UnityHost.install, so tests that skip
 * it cover the not-installed path. Each test gets a fresh MainActivity, built and resumed when
 * JUnit creates the test instance.
 */
package com.galverix.fkcz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	@Test
	public void appStartTellsGameManager() throws Exception {
		// Start-up alone sends TakingDataInit(123456) to GameManager; the test makes no call.
		UnityHost.await("GameManager.TakingDataInit(123456)");
	}

	@Test
	public void identificationJoinsAndroidIdAndSerial() throws Exception {
		// The identification is ANDROID_ID followed directly by Build.SERIAL, e.g. a1 then the
		// serial, with the two callback names after commas.
		Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
		main.GetIdentification("Pay", "Done");
		UnityHost.await("GameManager.AndroidGetIdentificationMessage(a1" + Build.SERIAL + ",Pay,Done)");
	}

	@Test
	public void missingPayAppsShowTipsAndOpenNothing() throws Exception {
		// With neither app installed, each call sends IsInstallShowTips to the named object, 1 for
		// WeChat and 2 for Alipay, and starts no screen.
		main.GetWeChatActivity("1", "b", "u", "p", "n", "t", "s", "Shop", "OnPaid");
		main.GetPayAlipayActivity("n", "1", "id", "order", "Shop", "OnPaid");
		UnityHost.await("Shop.IsInstallShowTips(1)");
		UnityHost.await("Shop.IsInstallShowTips(2)");
		// open returns null because no activity was started.
		assertNull(UnityHost.open(main));
	}

	@Test
	public void weChatPayTellsWhetherWeChatTookTheRequest() throws Exception {
		UnityHost.install("com.tencent.mm");
		main.GetWeChatActivity("1", "b", "u", "p", "n", "t", "s", "Shop", "OnPaid");
		// Robolectric does not open started screens on its own, so the test opens the pay screen
		// itself.
		Activity pay = UnityHost.open(main);
		assertTrue(pay instanceof WeChatActivity);
		// The signature is not WeChat's, so the SDK refuses the request.
		UnityHost.await("Shop.OnPaid(false)");
		// The WeChat screen finishes inside onCreate after reporting.
		assertTrue(pay.isFinishing());
	}

	@Test
	public void alipayPaySendsResultStatus() throws Exception {
		// The PayTask under stubs answers 4000 without contacting Alipay, so this checks the path
		// to Unity rather than a real payment.
		UnityHost.install("com.eg.android.AlipayGphone");
		main.GetPayAlipayActivity("n", "1", "id", "order", "Shop", "OnPaid");
		Activity pay = UnityHost.open(main);
		// await is needed because the payment runs on a worker thread.
		UnityHost.await("Shop.OnPaid(4000)");
		assertTrue(pay.isFinishing());
	}

	@Test
	public void takePositionOpensTheMap() {
		main.TakePosition();
		main.TakePositionGetCity(39, 116);
		for (String type : new String[] { "GetCity", "GetMap" }) {
			// getNextStartedActivity returns the most recent start first, so the GetCity intent
			// from TakePositionGetCity comes before the GetMap intent from TakePosition.
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(BaiduMapActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(type, intent.getStringExtra("type"));
		}
	}

	@Test
	public void takePhotoLoadsTheComponentAndHandsItThePickedPicture() throws Exception {
		// The arguments feed Opentype, DemandType, IconName, the four integer extras and Path, as
		// the expected address below shows.
		main.TakePhoto("camera", "head", "mark", 512, 256, 3, 4, "file:///android_asset/photo.html");
		Activity screen = UnityHost.open(main);
		// WebViewActivity sets the WebView as its content view, so it is the first child of
		// android.R.id.content.
		WebView web = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		assertEquals("file:///android_asset/photo.html?Opentype=camera&DemandType=head&IconName=mark"
				+ "&TetureXSize=512&TetureYSize=256&TetureXScale=3&TetureYScale=4", shadowOf(web).getLastLoadedUrl());

		// A one-slot array lets the anonymous callback store the answer.
		final Uri[][] answer = new Uri[1][];
		final Intent picker = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
		// Calls the page's chooser hook directly, as the WebView would for a file input; the
		// screen only uses createIntent, which returns picker.
		shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
			@Override
			public void onReceiveValue(Uri[] value) {
				answer[0] = value;
			}
		}, new WebChromeClient.FileChooserParams() {
			@Override public Intent createIntent() { return picker; }
			@Override public int getMode() { return MODE_OPEN; }
			@Override public String[] getAcceptTypes() { return new String[] { "image/*" }; }
			@Override public boolean isCaptureEnabled() { return false; }
			@Override public CharSequence getTitle() { return null; }
			@Override public String getFilenameHint() { return null; }
		});
		// The screen must start exactly the intent that the params created.
		assertEquals(picker, shadowOf(screen).getNextStartedActivity());
		Uri photo = Uri.parse("content://media/photo/7");
		// A RESULT_OK result carrying data makes onActivityResult answer the callback with the
		// picked Uri.
		shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
		assertEquals(photo, answer[0][0]);
	}
}
