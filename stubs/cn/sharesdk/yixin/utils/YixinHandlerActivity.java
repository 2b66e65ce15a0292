// Stand-in for ShareSDK's Yixin handler (a share service, not served): it hands the message that
// it was opened with to onReceiveMessageFromYX, then closes.
package cn.sharesdk.yixin.utils;

import android.app.Activity;
import android.os.Bundle;

public class YixinHandlerActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		onReceiveMessageFromYX(new YXMessage(getIntent().getExtras()));
		finish();
	}

	public void onReceiveMessageFromYX(YXMessage message) {
	}
}
