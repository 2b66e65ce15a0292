// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
package com.baidu.mapapi.map;

import android.content.Context;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {

	private LatLng position;
	private BitmapDescriptor icon;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	@Override
	Overlay create(Context context) {
		ImageView view = new ImageView(context);
		view.setImageResource(icon.resourceId);
		return new Marker(position, view);
	}
}
