// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
// Screen points from the map's centre, zoom and view size: 256 pixels span the world's 360
// degrees at zoom 0, twice as many at each level up.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {

	private final BaiduMap map;

	Projection(BaiduMap map) {
		this.map = map;
	}

	public Point toScreenLocation(LatLng position) {
		double pixelsPerDegree = 256 * Math.pow(2, map.zoom) / 360;
		// Latitude scales linearly here, not by the SDK's Mercator projection.
		return new Point(
				(int) Math.round(map.view.getWidth() / 2.0 + (position.longitude - map.center.longitude) * pixelsPerDegree),
				(int) Math.round(map.view.getHeight() / 2.0 - (position.latitude - map.center.latitude) * pixelsPerDegree));
	}
}
