package com.pelritor.motodawg.activities;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.Projection;
import com.pelritor.motodawg.MySQLiteHelper;
import com.pelritor.motodawg.R;
import com.pelritor.motodawg.models.TripModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Records a GPS track while the user rides, draws it on the map, and saves it with its dates,
 * distance and odometer readings as a trip for the bike index passed in the launching intent.
 */
public class CreateTripActivity extends MapActivity
{
	MapView mapView;
	MapController mapController;
	LocationManager locationManager;
	LocationListener locationListener;
	private Projection projection;
	private List<Overlay> mapOverlays; // Objects to draw
	private boolean firstRun = true;
	private Location lastLoc;
	/**
	 * The smallest and largest latitude and the largest and smallest longitude seen, all in
	 * microdegrees.
	 */
	int southBounding, northBounding, eastBounding, westBounding, activeBike;
	MySQLiteHelper dbHelper; // Used for database implementation
	private EditText title, destination, startOdometer; // Data fields
	private boolean drawing = false; // Used to verify if user is in a trip
	private float distanceTravelled = 0; // Will keep add onto depending on
											// movement
	String currentDate = ""; // Used for set up for a potential multiple restart
								// event
	private boolean tripStart = true;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_trip_layout);

		// Get serialized data and initialze helper and other data
		// members
		activeBike = getIntent().getExtras().getInt("activeBike");
		dbHelper = new MySQLiteHelper(this);
		mapView = (MapView) findViewById(R.id.mapview);
		title = (EditText) findViewById(R.id.newTripLog_titleField);
		destination = (EditText) findViewById(R.id.newTripLog_destinationField);
		startOdometer = (EditText) findViewById(R.id.newTripLog_odometerField);

		// Setup location and map data
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		locationListener = new LocationListener()
		{
			@Override
			public void onLocationChanged(Location location)
			{
				// The first fix seeds all four bounds, so the box starts as a single point. It
				// also sets lastLoc, so the first drawn segment has a start. This happens even
				// when no trip is running.
				if (firstRun)
				{
					lastLoc = location;
					// Degrees become integer microdegrees, and the cast truncates toward zero, so
					// 47.6062 becomes 47606200.
					southBounding = northBounding = (int) (location
							.getLatitude() * 1000000);
					eastBounding = westBounding = (int) (location
							.getLongitude() * 1000000);

					Log.e("initial state", "southBounding:" + southBounding);
					Log.e("initial state", "northBounding:" + northBounding);

					Log.e("initial state", "eastBounding:" + eastBounding);
					Log.e("initial state", "westBounding:" + westBounding);
					centerMap();
					setMapZoom();
					firstRun = false;
				}
				// Fixes extend the track and the distance only while recording, which is between a
				// Start press and a Pause press. Other fixes only move lastLoc, so the next segment
				// starts where recording resumes.
				if (drawing)
				{
					updateWithNewLocation(location);
				}
				else
				{
					lastLoc = location;
				}
			}

			@Override
			public void onProviderDisabled(String provider)
			{
			}

			@Override
			public void onProviderEnabled(String provider)
			{
			}

			@Override
			public void onStatusChanged(String provider,
					int status, Bundle extras)
			{
			}

		};
		// Uses GPS only, at most one update every 10 seconds, with no minimum movement.
		locationManager.requestLocationUpdates(
				LocationManager.GPS_PROVIDER, 10000, 0,
				locationListener);

		// Basic map setup
		mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		mapController.setZoom(18);
		mapOverlays = mapView.getOverlays();
		projection = mapView.getProjection();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		// Removes the listener on Back so GPS updates stop arriving after the screen is gone.
		if (locationManager != null)
		{
			locationManager.removeUpdates(locationListener);
		}
	}

	/**
	 * This method priodically updates the bounding dimensions of the map
	 * depending on recent location readings
	 * 
	 * @param loc
	 *            the latest location that the GPS service picked up
	 */
	private void boundsUpdate(Location loc)
	{
		// Uses the same microdegree conversion as the first fix so these values compare
		// consistently with the bounds.
		int curLat = (int) (loc.getLatitude() * 1000000);
		int curLon = (int) (loc.getLongitude() * 1000000);

		if (curLat > northBounding)
		{
			northBounding = curLat;
		}
		if (curLat < southBounding)
		{
			southBounding = curLat;
		}
		if (curLon > eastBounding)
		{
			eastBounding = curLon;
		}
		if (curLon < westBounding)
		{
			westBounding = curLon;
		}
	}

	/**
	 * This function initially center (and thus later re-center) the map to fit
	 * all data points common to both horizontal and vertical parameters
	 */
	private void centerMap()
	{
		// Midpoint of the bounds in microdegrees, e.g. latitudes 47606000 and 47608000 give
		// 47607000.
		int centerLatE6 = (int) (((float) northBounding + southBounding) / 2.0F);
		int centerLonE6 = (int) (((float) eastBounding + westBounding) / 2.0F);

		GeoPoint center = new GeoPoint(centerLatE6, centerLonE6);
		Log.e("center", "lat" + centerLatE6 + ", lon " + centerLonE6);
		mapController.setCenter(center);
	}

	/**
	 * This method zooms out the map if any reported location falls outside of
	 * the map's bounding box
	 */
	private void setMapZoom()
	{
		GeoPoint center = mapView.getMapCenter();
		int centerLat = center.getLatitudeE6();
		int centerLon = center.getLongitudeE6();

		int normalLonSpan = mapView.getLongitudeSpan();
		int normalLatSpan = mapView.getLatitudeSpan();

		int eastBound = centerLon + (normalLonSpan / 2);
		int westBound = centerLon - (normalLonSpan / 2);
		int southBound = centerLat - (normalLatSpan / 2);
		int northBound = centerLat + (normalLatSpan / 2);

		// Zooms out only when the bounds reach past the visible area; nothing here zooms back in.
		if ((eastBound < eastBounding) || (westBound > westBounding)
				|| (southBound > southBounding) || (northBound < northBounding))
		{
			Log.e("setMapZoom", "zooming out");
			mapController.zoomToSpan(Math.abs(southBounding - northBounding),
					Math.abs(eastBounding - westBounding));
			mapController.animateTo(mapView.getMapCenter());
		}

	}

	/**
	 * This method takes the latest GPS reading and changes the map based on the
	 * ensuing readings. It handles the adding of entries to the map overlay as
	 * well as updating the canvas and mapView
	 * 
	 * @param newLoc
	 *            the latest GPS reading
	 */
	public void updateWithNewLocation(Location newLoc)
	{
		// The bounds must grow before re-centering and zooming so the new point is covered.
		boundsUpdate(newLoc);
		centerMap();
		setMapZoom();
		// Both the segment and the distance use lastLoc, so lastLoc may be replaced only after
		// them.
		MyOverlay newLoc_line = new MyOverlay(lastLoc, newLoc);
		mapOverlays.add(newLoc_line);
		// distanceTo returns metres, which save converts to miles.
		distanceTravelled = distanceTravelled + newLoc.distanceTo(lastLoc);
		lastLoc = newLoc;
	}

	/**
	 * Reports that no route is displayed on the map.
	 */
	@Override
	protected boolean isRouteDisplayed()
	{
		return false;
	}

	/**
	 * This method is called whenever the Start button is clicked. It handles
	 * both the Start and Pause functionality based on the current state of the
	 * button's text.
	 * 
	 * @param view
	 *            the button that was clicked
	 */
	public void start(View view)
	{
		// Only the first press records the start date; later Start and Pause toggles leave it
		// unchanged.
		if (tripStart)
		{
			Calendar c = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
			currentDate = sdf.format(c.getTime());
			tripStart = false;
		}

		Button b = (Button) view;
		Resources res = getResources(); // Resource object to get strings
		String startText = res.getString(R.string.startButtonText);
		String pauseText = res.getString(R.string.pauseButtonText);

		// The button label is the trip state: showing Start means paused, and showing Pause means
		// recording.
		if (b.getText().toString().equals(startText))
		{
			b.setText(pauseText);
			drawing = true;

		}
		else
		{
			b.setText(startText);
			drawing = false;
		}
		// Saving is enabled once a trip has been started at least once.
		findViewById(R.id.newTripLog_saveButton).setEnabled(true);
	}

	/**
	 * This method is called after the Save button is clicked. Based on the user
	 * input and the values obtained from the Location service, the class's
	 * generated TripModel is then further set up and inserted into the
	 * database.
	 * 
	 * @param view
	 */
	public void save(View view)
	{
		TripModel newTrip = dbHelper.createTrip();
		newTrip.setTitle(title.getText().toString());
		newTrip.setImage(getBitmapFromMap());
		newTrip.setActiveBike(activeBike);
		newTrip.setDestination(destination.getText().toString());
		newTrip.setStartDate(currentDate);

		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy");
		// This local shadows the field: the field keeps the start date, and this one is the end
		// date.
		String currentDate = sdf.format(c.getTime());
		newTrip.setEndDate(currentDate);

		// Converts metres to miles, e.g. 1609.34 m gives 1.0. The #.## format then rounds to two
		// decimals.
		double miles = (distanceTravelled * 0.000621371);
		// The format always writes a point, so Double.valueOf reads it back in every locale.
		DecimalFormat twoDForm = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
		miles = Double.valueOf(twoDForm.format(miles));
		newTrip.setDistance(miles + "");

		newTrip.setStartOdometer(startOdometer.getText().toString());

		try
		{
			// This local shadows the startOdometer field. Non-numeric text, including an empty
			// field, throws NumberFormatException. The end odometer is then left unset and the
			// save still goes ahead.
			double startOdometer = Double.valueOf(newTrip.getStartOdometer());
			startOdometer = Double.valueOf(twoDForm.format(startOdometer));

			newTrip.setEndOdometer(startOdometer + miles + "");
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}

		// The listener stays registered with LocationManager until removed, so it must be removed
		// here as well as on Back.
		locationManager.removeUpdates(locationListener);
		dbHelper.close();
		finish();
	}

	/**
	 * This method takes the MapView and turns it into a Bitmap which is then
	 * able to be stored into the database
	 * 
	 * @return the generated Bitmap of the MapView
	 */
	public Bitmap getBitmapFromMap()
	{
		// The map must already be laid out, because a zero width or height makes createBitmap
		// throw. ARGB_4444 keeps the stored image small.
		Bitmap returnedBitmap = Bitmap.createBitmap(mapView.getWidth(),
				mapView.getHeight(), Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(returnedBitmap);
		Drawable bgDrawable = mapView.getBackground();
		// The background is painted first so the map, including the track overlays, is drawn over
		// it.
		if (bgDrawable != null)
		{
			bgDrawable.draw(canvas);
		}
		else
		{
			canvas.drawColor(Color.WHITE);
		}
		mapView.draw(canvas);
		return returnedBitmap;

	}

	/* Activity methods start here */

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (dbHelper != null)
		{
			dbHelper.close();
		}
		dbHelper = null;
		mapOverlays = null;
		// A screen destroyed without Back or Save, as on rotation, must stop listening as well.
		if (locationManager != null)
		{
			locationManager.removeUpdates(locationListener);
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The helper is closed but kept, so onResume and onRestart reopen the same instance.
		if (dbHelper != null)
		{
			dbHelper.close();
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		if (dbHelper != null)
		{
			dbHelper.close();
		}
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		if (dbHelper != null)
		{
			Log.e("", "Restarting with existing dbHeler");
			dbHelper.open();
		}
		else
		{
			Log.e("", "Restarting with null dbHeler");
			dbHelper = new MySQLiteHelper(this);
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (dbHelper != null)
		{
			dbHelper.open();
		}
		else
		{
			dbHelper = new MySQLiteHelper(this);
		}
	}

	/**
	 * This class can be added to a list of overlays to draw a line between the
	 * points given.
	 */
	class MyOverlay extends Overlay
	{
		private int startingLat, startingLon, endingLat, endingLon;

		/**
		 * Stores both ends in microdegrees and draws a red line, 5 pixels wide, between them.
		 */
		public MyOverlay(Location start, Location end)
		{
			startingLat = (int) (start.getLatitude() * 1000000);
			startingLon = (int) (start.getLongitude() * 1000000);
			endingLat = (int) (end.getLatitude() * 1000000);
			endingLon = (int) (end.getLongitude() * 1000000);

			Log.e("updated location", "drawing point from ("
					+ startingLat + "," + startingLon + ") to ("
					+ endingLat + "," + endingLon + ").");
		}

		/**
		 * Returns the midpoint latitude. Halving each value first keeps the sum inside
		 * int range, e.g. 47606000/2 + 47608000/2 = 47607000.
		 */
		public int getMidLatE6()
		{
			return (startingLat / 2) + (endingLat / 2);
		}

		public int getMidLonE6()
		{
			return (startingLon / 2) + (endingLon / 2);
		}

		@Override
		public void draw(Canvas canvas, MapView map, boolean shadow)
		{
			super.draw(canvas, map, shadow);

			// Draws only in the non-shadow pass so each segment is painted once per frame.
			if (!shadow)
			{
				Paint mPaint = new Paint();
				mPaint.setDither(true);
				mPaint.setColor(Color.RED);
				mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
				mPaint.setStrokeJoin(Paint.Join.ROUND);
				mPaint.setStrokeCap(Paint.Cap.ROUND);
				mPaint.setStrokeWidth(5);

				GeoPoint gP1 = new GeoPoint(startingLat, startingLon);
				GeoPoint gP2 = new GeoPoint(endingLat, endingLon);
				Point p1 = new Point();
				Point p2 = new Point();
				Path path = new Path();
				// Uses the projection taken from mapView, so the points follow the current zoom
				// and pan.
				projection.toPixels(gP1, p1);
				projection.toPixels(gP2, p2);

				path.moveTo(p2.x, p2.y);
				path.lineTo(p1.x, p1.y);

				canvas.drawPath(path, mPaint);
			}
		}
	}
}
