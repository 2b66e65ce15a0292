// Stand-in for the Baidu location SDK (a device service, not served): fixes come from Android's
// LocationManager.
package com.baidu.location;

public class BDLocation {

	/**
	 * These codes are 1 to 3; Baidu's SDK uses other values, such as 61 for GPS.
	 */
	public static final int TypeGpsLocation = 1;
	public static final int TypeNetWorkLocation = 2;
	public static final int TypeOffLineLocation = 3;

	private final int locType;
	private final double latitude;
	private final double longitude;
	private final float radius;
	private final String city;

	BDLocation(int locType, double latitude, double longitude, float radius, String city) {
		this.locType = locType;
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.city = city;
	}

	public int getLocType() {
		return locType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public String getCity() {
		return city;
	}
}
