// Stand-in for the Google Maps v1 add-on: moves and zooms its MapView at once (no animation).
package com.google.android.maps;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoomLevel) {
		mapView.setZoomLevel(zoomLevel);
	}

	public void setCenter(GeoPoint point) {
		mapView.setCenter(point);
	}

	public void animateTo(GeoPoint point) {
		mapView.setCenter(point);
	}

	/** Takes the closest zoom whose view still covers both spans, or the widest one. */
	public void zoomToSpan(int latSpanE6, int lonSpanE6) {
		for (int zoom = MapView.MAX_ZOOM; zoom >= MapView.MIN_ZOOM; zoom--) {
			mapView.setZoomLevel(zoom);
			if (mapView.getLatitudeSpan() >= latSpanE6 && mapView.getLongitudeSpan() >= lonSpanE6) {
				return;
			}
		}
	}
}
