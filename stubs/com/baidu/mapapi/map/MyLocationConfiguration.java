// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
// The map keeps the configuration; the stand-in draws no location layer, so nothing reads its parts.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

	public enum LocationMode {
		NORMAL
	}

	public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection, BitmapDescriptor customMarker) {
	}
}
