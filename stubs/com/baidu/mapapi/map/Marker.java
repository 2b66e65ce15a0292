// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

	private Bundle extraInfo;

	Marker(LatLng position, View view) {
		super(position, view);
	}

	public LatLng getPosition() {
		return position;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}
}
