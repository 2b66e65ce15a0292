// Stand-in for the Baidu location SDK (a device service, not served): fixes come from Android's
// LocationManager.
// While started, each fix from the gps (when the option opens it) and network providers goes to
// the registered listeners, with the city from Android's Geocoder when the option asks for an
// address; with both providers off they get a failed fix, of type 0 with no position.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient implements LocationListener {

	private final Context context;
	private final LocationManager manager;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	public LocationClient(Context context) {
		this.context = context;
		manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		if (option.openGps)
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.scanSpan, 0, this, Looper.getMainLooper());
		manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, option.scanSpan, 0, this, Looper.getMainLooper());
		started = true;
	}

	public void stop() {
		manager.removeUpdates(this);
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	@Override
	public void onLocationChanged(Location location) {
		String city = null;
		if (option.needAddress) {
			try {
				List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
				if (addresses != null && !addresses.isEmpty())
					city = addresses.get(0).getLocality();
			} catch (IOException e) {
				// No address service: the fix goes on without a city.
			}
		}
		int type = LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
		BDLocation fix = new BDLocation(type, location.getLatitude(), location.getLongitude(), location.getAccuracy(), city);
		for (BDLocationListener listener : listeners)
			listener.onReceiveLocation(fix);
	}

	@Override
	public void onProviderDisabled(String provider) {
		if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
			return;
		for (BDLocationListener listener : listeners)
			listener.onReceiveLocation(new BDLocation(0, 0, 0, 0, null));
	}
}
