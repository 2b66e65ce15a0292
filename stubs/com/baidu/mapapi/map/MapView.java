// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
// The map's own view: its BaiduMap's overlays are its children.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	private final BaiduMap map = new BaiduMap(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaiduMap getMap() {
		return map;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		map.place();
	}

	/** The stand-in renders nothing, so its life cycle has nothing to start or free. */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onDestroy() {
	}
}
