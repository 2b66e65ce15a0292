/*
 * Hands a WeChat pay order to the WeChat SDK for Unity. onCreate registers APP_ID with the API and
 * builds a PayReq from the fixed app and partner ids plus the Prepayid, Noncestr, Timestamp and
 * Sign extras. It sends the request and passes the boolean from sendReq to the object and method
 * named by CallBackBackObjectName and CallBackFuncName. The screen then finishes at once, and
 * nothing here waits for WeChat's reply.
 */
package com.galverix.fkcz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

/**
 * 微信支付: sends the order from GetWeChatActivity's extras to WeChat and tells Unity whether
 * WeChat took the request ("true" or "false").
 */
public class WeChatActivity extends Activity
{
	/** 微信开放平台的AppID与商户号 */
	public static final String APP_ID = "REPLACE_WITH_APP_ID";

	public static final String PARTNER_ID = "REPLACE_WITH_PARTNER_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();

		IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
		// The app id is registered on this api instance before sendReq uses it.
		api.registerApp(APP_ID);

		PayReq req = new PayReq();
		req.appId = APP_ID;
		req.partnerId = PARTNER_ID;
		req.prepayId = intent.getStringExtra("Prepayid");
		req.nonceStr = intent.getStringExtra("Noncestr");
		req.timeStamp = intent.getStringExtra("Timestamp");
		// A fixed value that WeChat's app-pay request expects; it is not taken from the intent.
		req.packageValue = "Sign=WXPay";
		// Sign has to match the other fields; MainActivityTest passes a made-up one and expects
		// Unity to get false.
		req.sign = intent.getStringExtra("Sign");

		// sent only tells whether the SDK accepted the request, not whether the payment went
		// through.
		boolean sent = api.sendReq(req);
		UnityPlayer.UnitySendMessage(intent.getStringExtra("CallBackBackObjectName"), intent.getStringExtra("CallBackFuncName"), String.valueOf(sent));
		// The screen finishes inside onCreate, so it is never shown.
		finish();
	}
}
