// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	/** The stand-in needs no set-up. */
	public static void initialize(Context context) {
	}
}
