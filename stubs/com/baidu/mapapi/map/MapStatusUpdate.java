// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
// A change of centre or zoom; null leaves that part as it is.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

	final LatLng target;
	final Float zoom;

	MapStatusUpdate(LatLng target, Float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
