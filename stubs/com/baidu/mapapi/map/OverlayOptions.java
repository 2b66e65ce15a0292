// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
package com.baidu.mapapi.map;

import android.content.Context;

public abstract class OverlayOptions {

	abstract Overlay create(Context context);
}
