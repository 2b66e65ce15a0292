// Stand-in for ShareSDK's Yixin message (a share service, not served): the extras that Yixin sent.
package cn.sharesdk.yixin.utils;

import android.os.Bundle;

public class YXMessage {

	public final Bundle extras;

	public YXMessage(Bundle extras) {
		this.extras = extras;
	}
}
