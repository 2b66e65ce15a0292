// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

	public static BitmapDescriptor fromResource(int resourceId) {
		// Only the id is kept; the real factory decodes the bitmap.
		return new BitmapDescriptor(resourceId);
	}
}
