/*
 * Tests drive the trip-logging flow through real activities under Robolectric: log in, pick a bike
 * in the main menu gallery, open its trip logs, start a new trip, feed it GPS fixes and save it.
 * Each fix from fix is handed to the screen by gps, which also idles the main looper so the
 * activity has handled it before the assertions run. Expected distances are rebuilt from the same
 * Location objects with distanceTo and the same rounding to miles. The results are then compared
 * with the stored TripModel, the log screen and the database.
 */
package com.pelritor.motodawg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.widget.Gallery;

import com.google.android.maps.MapView;
import com.pelritor.motodawg.activities.CreateTripActivity;
import com.pelritor.motodawg.activities.MainMenuActivity;
import com.pelritor.motodawg.activities.TripLogActivity;
import com.pelritor.motodawg.models.TripModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Recording a trip on the map, and the trip logs. */
public class TripTest extends AppTest {

	/**
	 * Advances the shadow clock by ten seconds before stamping, so each fix has a later wall-clock
	 * and elapsed-realtime time than the one made before it.
	 */
	private static Location fix(double latitude, double longitude) {
		ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		location.setAccuracy(5);
		location.setTime(System.currentTimeMillis());
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		return location;
	}

	/**
	 * simulateLocation delivers the fix to the listeners registered with the shadowed manager;
	 * idle then runs queued main-thread work, so the screen has handled the fix when this returns.
	 */
	private static void gps(Activity screen, Location location) {
		LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).simulateLocation(location);
		idle();
	}

	/** Logs in, picks the bike and opens its trip logs; the main menu stays behind them. */
	private static ActivityController<TripLogActivity> tripLogs(int bike) throws InterruptedException {
		MainMenuActivity menu = open(next(logIn("pw")));
		((Gallery) menu.findViewById(R.id.mainMenu_gallery)).setSelection(bike);
		idle();
		click(menu, R.id.menuButton_tripLogs);
		return Robolectric.buildActivity(TripLogActivity.class, next(menu)).setup();
	}

	/**
	 * Counts strongly red pixels only: red above 200 with green and blue both below 80.
	 */
	private static int redPixels(Bitmap picture) {
		int red = 0;
		for (int x = 0; x < picture.getWidth(); x++) {
			for (int y = 0; y < picture.getHeight(); y++) {
				int c = picture.getPixel(x, y);
				if (Color.red(c) > 200 && Color.green(c) < 80 && Color.blue(c) < 80) {
					red++;
				}
			}
		}
		return red;
	}

	@Test
	public void recordedTripIsSavedWithItsTrackAndShownInTheTripLogs() throws Exception {
		firstRun("pw", "a");
		ActivityController<TripLogActivity> logsController = tripLogs(1);
		TripLogActivity logs = logsController.get();
		assertEquals("No Logs Yet!", text(logs, R.id.tripLog_logTitle));
		assertFalse(logs.findViewById(R.id.tripLog_deleteButton).isEnabled());
		click(logs, R.id.tripLog_addButton);
		Intent create = next(logs);
		// The bike index passed to tripLogs reaches the new-trip screen as the "activeBike" extra;
		// -1 would mean the extra is missing.
		assertEquals(1, create.getIntExtra("activeBike", -1));
		// The logs screen is paused and stopped as if covered by the new screen, so it can be
		// restarted later to reload its data.
		logsController.pause().stop();
		ActivityController<CreateTripActivity> tripController = Robolectric.buildActivity(CreateTripActivity.class, create).setup();
		// a turn of the device rebuilds the screen; only the new one listens to the GPS
		tripController.recreate();
		CreateTripActivity trip = tripController.get();
		LocationManager manager = (LocationManager) trip.getSystemService(Context.LOCATION_SERVICE);
		// Exactly one listener after recreate means the rebuilt screen registered one and the
		// destroyed one left none behind.
		assertEquals(1, shadowOf(manager).getLocationUpdateListeners().size());
		MapView map = (MapView) trip.findViewById(R.id.mapview);
		assertFalse(trip.findViewById(R.id.newTripLog_saveButton).isEnabled());

		// a fix before Start centres the map and draws nothing
		Location a = fix(45.0, -122.0);
		gps(trip, a);
		// 45.0 degrees is 45000000 in the map's microdegrees.
		assertEquals(45000000, map.getMapCenter().getLatitudeE6());
		assertEquals(-122000000, map.getMapCenter().getLongitudeE6());
		assertTrue(map.getOverlays().isEmpty());

		click(trip, R.id.newTripLog_startButton);
		assertEquals("Pause", text(trip, R.id.newTripLog_startButton));
		assertTrue(trip.findViewById(R.id.newTripLog_saveButton).isEnabled());
		int closeSpan = map.getLongitudeSpan();
		Location b = fix(45.004, -122.0);
		Location c = fix(45.004, -121.995);
		gps(trip, b);
		gps(trip, c);
		assertEquals(2, map.getOverlays().size());
		assertTrue("the map zooms out to the track", map.getLongitudeSpan() > closeSpan);
		// c lies 0.005 degrees east of b and b 0.004 degrees north of a, so the view must span at
		// least 5000 by 4000 microdegrees.
		assertTrue(map.getLongitudeSpan() >= 5000 && map.getLatitudeSpan() >= 4000);

		// paused fixes add neither track nor distance
		click(trip, R.id.newTripLog_startButton);
		assertEquals("Start", text(trip, R.id.newTripLog_startButton));
		gps(trip, fix(46.0, -121.0));
		assertEquals(2, map.getOverlays().size());

		type(trip, R.id.newTripLog_titleField, "Coast run");
		type(trip, R.id.newTripLog_destinationField, "Astoria");
		type(trip, R.id.newTripLog_odometerField, "1200.5");
		click(trip, R.id.newTripLog_saveButton);
		assertTrue(trip.isFinishing());

		// The fix a, the last one before Start, is counted as the track's origin, and the paused
		// fix is left out. Worked example of the rounding: 1000 m gives 0.621371 miles, times 100
		// is 62.1371, which rounds to 62, giving 0.62.
		double metres = a.distanceTo(b) + b.distanceTo(c);
		double miles = Math.round(metres * 0.000621371 * 100) / 100.0;
		List<TripModel> saved = new MySQLiteHelper(trip).getTrips(1);
		assertEquals(1, saved.size());
		TripModel stored = saved.get(0);
		String today = new SimpleDateFormat("MM-dd-yyyy").format(new Date());
		assertEquals("Coast run", stored.getTitle());
		assertEquals("Astoria", stored.getDestination());
		assertEquals("1200.5", stored.getStartOdometer());
		assertEquals(miles + "", stored.getDistance());
		// The end odometer is the start reading plus the rounded miles, compared as numbers within
		// 1e-9.
		assertEquals(1200.5 + miles, Double.parseDouble(stored.getEndOdometer()), 1e-9);
		assertEquals(today, stored.getStartDate());
		assertEquals(today, stored.getEndDate());
		assertTrue("the saved map shows the red track", redPixels(stored.getImage()) > 20);

		tripController.pause().stop().destroy();
		// Restarting and resuming the logs screen makes it show the newly saved trip.
		logsController.restart().resume();
		idle();
		assertEquals("Coast run", text(logs, R.id.tripLog_logTitle));
		assertEquals(miles + "", text(logs, R.id.tripLog_distanceField));
		assertEquals("Astoria", text(logs, R.id.tripLog_destinationField));
		assertEquals("1200.5", text(logs, R.id.tripLog_startOdometereField));
		assertEquals(stored.getEndOdometer(), text(logs, R.id.tripLog_endOdometereField));
		assertEquals(today, text(logs, R.id.tripLog_startDateField));
		assertEquals(today, text(logs, R.id.tripLog_endDateField));
		Gallery gallery = (Gallery) logs.findViewById(R.id.tripsLog_gallery);
		assertEquals(1, gallery.getAdapter().getCount());
		// The gallery's single item must render the saved map image.
		assertNotNull(((android.widget.ImageView) gallery.getAdapter().getView(0, null, gallery)).getDrawable());

		// Deleting the only trip brings back the empty state and also removes the trip from the
		// database.
		click(logs, R.id.tripLog_deleteButton);
		assertEquals("No Logs Yet!", text(logs, R.id.tripLog_logTitle));
		assertFalse(logs.findViewById(R.id.tripLog_deleteButton).isEnabled());
		assertTrue(new MySQLiteHelper(trip).getTrips(1).isEmpty());
	}

	@Test
	public void tripWithoutANumericOdometerIsSavedWithoutAnEndOdometerAndOnlyForItsBike() throws Exception {
		// With a German default locale, the string comparisons below expect a dot decimal, as
		// Double's string form gives, not the locale's comma.
		Locale.setDefault(Locale.GERMANY);
		firstRun("pw", "a");
		TripLogActivity logs = tripLogs(2).get();
		click(logs, R.id.tripLog_addButton);
		CreateTripActivity trip = open(next(logs));
		MapView map = (MapView) trip.findViewById(R.id.mapview);
		gps(trip, fix(10.0, 10.0));
		// movement before Start, and while paused, is neither drawn nor counted
		Location start = fix(9.999, 10.0);
		gps(trip, start);
		click(trip, R.id.newTripLog_startButton);
		Location north = fix(10.01, 10.0);
		gps(trip, north);
		Location further = fix(10.012, 10.0);
		gps(trip, further);
		// 0.012 degrees is 12000 microdegrees.
		assertTrue("the track from 10.0 to 10.012 fits the map's height", map.getLatitudeSpan() >= 12000);
		click(trip, R.id.newTripLog_startButton);
		Location moved = fix(10.03, 10.0);
		// This fix arrives while paused, so the step from further to moved is not counted; after
		// resuming, the track goes on from moved.
		gps(trip, moved);
		click(trip, R.id.newTripLog_startButton);
		Location end = fix(10.031, 10.0);
		gps(trip, end);
		type(trip, R.id.newTripLog_titleField, "Errand");
		type(trip, R.id.newTripLog_odometerField, "about 900");
		click(trip, R.id.newTripLog_saveButton);

		MySQLiteHelper db = new MySQLiteHelper(trip);
		TripModel stored = db.getTrips(2).get(0);
		assertEquals("Errand", stored.getTitle());
		assertEquals("about 900", stored.getStartOdometer());
		// "about 900" is not a number, so no end odometer is derived and an empty string is
		// stored.
		assertEquals("", stored.getEndOdometer());
		double metres = start.distanceTo(north) + north.distanceTo(further) + moved.distanceTo(end);
		assertEquals(Math.round(metres * 0.000621371 * 100) / 100.0 + "", stored.getDistance());
		// The trip saved for bike 2 appears under neither bike 0 nor bike 1.
		assertTrue(db.getTrips(0).isEmpty());
		assertTrue(db.getTrips(1).isEmpty());
	}
}
