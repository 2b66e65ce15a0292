// Stand-in for ShareSDK's Alipay share handler (a share service, not served): it closes when opened.
package cn.sharesdk.alipay.utils;

import android.app.Activity;
import android.os.Bundle;

public class AlipayHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
