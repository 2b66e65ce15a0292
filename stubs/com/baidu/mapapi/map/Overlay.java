// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Overlay {

	final LatLng position;
	final View view;

	Overlay(LatLng position, View view) {
		this.position = position;
		this.view = view;
	}
}
