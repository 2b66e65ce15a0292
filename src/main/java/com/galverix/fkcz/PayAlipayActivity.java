/*
 * Runs one Alipay payment for Unity. onCreate reads three extras: OrderInfo,
 * CallBackBackObjectName and CallBackFuncName. A worker thread then calls payV2 and passes
 * resultStatus to that Unity object and method. No view is ever set, so the screen exists only for
 * the length of the payment.
 */
package com.galverix.fkcz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.unity3d.player.UnityPlayer;

import java.util.Map;

/**
 * 支付宝支付: pays the OrderInfo extra off the main thread and sends Alipay's resultStatus to
 * Unity.
 */
public class PayAlipayActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		final Intent intent = getIntent();

		// PayTask waits for Alipay, so it must not run on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The second argument is true, so payV2 may show its loading view; the PayTask
				// under stubs always answers 4000, which MainActivityTest awaits as
				// Shop.OnPaid(4000).
				Map<String, String> result = new PayTask(PayAlipayActivity.this).payV2(intent.getStringExtra("OrderInfo"), true);
				UnityPlayer.UnitySendMessage(intent.getStringExtra("CallBackBackObjectName"), intent.getStringExtra("CallBackFuncName"), result.get("resultStatus"));
				// finish runs only after the message is sent, so Unity has its answer before the
				// screen closes.
				finish();
			}
		}).start();
	}
}
