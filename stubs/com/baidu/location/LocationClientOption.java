// Stand-in for the Baidu location SDK (a device service, not served): fixes come from Android's
// LocationManager.
package com.baidu.location;

public class LocationClientOption {

	public enum LocationMode {
		/**
		 * Only Hight_Accuracy exists here; Baidu's enum also has Battery_Saving and
		 * Device_Sensors.
		 */
		Hight_Accuracy
	}

	boolean openGps;
	boolean needAddress;
	int scanSpan;

	/** Android gives the same fixes in every mode. */
	public void setLocationMode(LocationMode mode) {
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	/** Coordinates stay as Android gives them: the stand-in converts none. */
	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}
}
