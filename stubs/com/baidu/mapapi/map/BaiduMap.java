// Stand-in for the Baidu map SDK (a map renderer and map server, not served).
// It keeps the map status, the my-location layer and the overlays, and shows each overlay as a
// view of its MapView, placed by the Projection.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	/**
	 * Public fields exist only here, so tests can read map state; the real BaiduMap exposes it
	 * through calls such as getMapStatus.
	 */
	public LatLng center = new LatLng(0, 0);
	public float zoom = 12;
	public boolean myLocationEnabled;
	public MyLocationData myLocationData;
	public MyLocationConfiguration myLocationConfiguration;
	final List<Overlay> overlays = new ArrayList<Overlay>();
	final MapView view;
	private OnMarkerClickListener markerClickListener;
	private InfoWindow infoWindow;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null)
			center = update.target;
		if (update.zoom != null)
			zoom = update.zoom;
		place();
	}

	/** Applied at once: the stand-in draws no animation. */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
		myLocationConfiguration = configuration;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Overlay addOverlay(OverlayOptions options) {
		final Overlay overlay = options.create(view.getContext());
		if (overlay instanceof Marker) {
			// Clicks come from the overlay's Android view; the real map detects marker taps in its
			// own renderer.
			overlay.view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (markerClickListener != null)
						markerClickListener.onMarkerClick((Marker) overlay);
				}
			});
		}
		overlays.add(overlay);
		view.addView(overlay.view);
		place();
		return overlay;
	}

	public Projection getProjection() {
		return new Projection(this);
	}

	public void showInfoWindow(InfoWindow window) {
		hideInfoWindow();
		infoWindow = window;
		view.addView(window.view);
		place();
	}

	public void hideInfoWindow() {
		if (infoWindow != null)
			view.removeView(infoWindow.view);
		infoWindow = null;
	}

	void place() {
		for (Overlay overlay : overlays)
			place(overlay.view, overlay.position, 0);
		if (infoWindow != null)
			place(infoWindow.view, infoWindow.position, infoWindow.yOffset);
	}

	private void place(View child, LatLng position, int yOffset) {
		Point point = getProjection().toScreenLocation(position);
		child.setX(point.x);
		child.setY(point.y + yOffset);
	}
}
