// Stand-in for the Google Maps v1 add-on: something MapView draws over the map, twice a frame
// (shadow pass, then normal pass).
package com.google.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}
}
