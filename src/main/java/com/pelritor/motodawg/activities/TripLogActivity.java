/*
 * Shows one bike's stored trips in a gallery, taking the bike id from the "activeBike" int extra,
 * and fills detail fields for the selected trip. The gallery listener stores the selected position
 * and calls updateUI, which reloads trips and uses that position as a list index; deleteLog
 * removes that trip and redraws. The database helper is closed in onPause, onStop and onDestroy,
 * and reopened or rebuilt in onRestart and onResume.
 */
package com.pelritor.motodawg.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import com.pelritor.motodawg.MySQLiteHelper;
import com.pelritor.motodawg.R;
import com.pelritor.motodawg.TripLogImageAdapter;
import com.pelritor.motodawg.models.TripModel;

import java.util.ArrayList;

public class TripLogActivity extends Activity {

	/**
	 * Detail fields that updateUI fills from the selected trip, or sets to "--" when no trip is at
	 * the selected index.
	 */
	TextView tripDistance;
	TextView tripDestination;
	TextView tripStartOdometer;
	TextView tripEndOdometer;
	TextView tripStartDate;
	TextView tripEndDate;
	Button deleteButton;

	/** The gallery view */
	Gallery gal;
	/** The adapter that creates views for each image */
	TripLogImageAdapter imageAdapter;

	// Active objects
	private int activeBike;
	/**
	 * Gallery position of the selected trip; it starts at 0 before any selection.
	 */
	private int activeTripLog;
	TextView tripLogTitle;

	// DB
	MySQLiteHelper dbHelper;
	ArrayList<TripModel> trips;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trip_log_layout);

		// UI fields
		tripLogTitle = (TextView) findViewById(R.id.tripLog_logTitle);
		tripDistance = (TextView) findViewById(R.id.tripLog_distanceField);
		tripDestination = (TextView) findViewById(R.id.tripLog_destinationField);
		tripStartOdometer = (TextView) findViewById(R.id.tripLog_startOdometereField);
		tripStartDate = (TextView) findViewById(R.id.tripLog_startDateField);
		tripEndDate = (TextView) findViewById(R.id.tripLog_endDateField);
		tripEndOdometer = (TextView) findViewById(R.id.tripLog_endOdometereField);
		deleteButton = (Button) findViewById(R.id.tripLog_deleteButton);

		// find the active bike
		activeBike = this.getIntent().getExtras().getInt("activeBike");

		// Retrieve the DB
		dbHelper = new MySQLiteHelper(this);
		trips = dbHelper.getTrips(activeBike);

		// Find the gallery and assign the listener.
		gal = (Gallery) findViewById(R.id.tripsLog_gallery);

		imageAdapter = new TripLogImageAdapter(this, activeBike, dbHelper);
		gal.setAdapter(imageAdapter);

		// The position is used directly as an index into trips, which relies on the adapter
		// listing trips in the order getTrips returns them.
		gal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View view,
					int pos, long id) {
				activeTripLog = pos;
				updateUI();
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}

	public void updateUI() {
		// update trips.
		trips = dbHelper.getTrips(activeBike);
		imageAdapter.refresh();
		gal.invalidate();

		// An out-of-range index covers an empty list (size 0, index 0) and a deleted last item.
		// With three trips and index 2, deleting leaves size 2, so 2 < 2 fails and the
		// placeholders show with delete disabled.
		if (activeTripLog < trips.size()) {
			TripModel curTrip = trips.get(activeTripLog);
			deleteButton.setEnabled(true);
			tripDistance.setText(curTrip.getDistance());
			tripLogTitle.setText(curTrip.getTitle());
			tripDestination.setText(curTrip.getDestination());
			tripStartOdometer.setText(curTrip.getStartOdometer());
			tripEndOdometer.setText(curTrip.getEndOdometer());
			tripStartDate.setText(curTrip.getStartDate());
			tripEndDate.setText(curTrip.getEndDate());

		} else {
			tripLogTitle.setText("No Logs Yet!");
			deleteButton.setEnabled(false);
			tripDistance.setText("--");
			tripDestination.setText("--");
			tripStartOdometer.setText("--");
			tripEndOdometer.setText("--");
			tripStartDate.setText("--");
			tripEndDate.setText("--");
		}
	}

	/**
	 * The index is in range whenever the delete button is enabled, since updateUI enables it only
	 * when activeTripLog < trips.size().
	 */
	public void deleteLog(View view) {
		// Delete the active item
		dbHelper.deleteTrip(trips.get(activeTripLog));
		trips.remove(activeTripLog);

		// Update the UI
		updateUI();
	}

	// New trip.
	public void buttonClicked(View view) {
		Intent i = new Intent(this, CreateTripActivity.class);
		// Passes the same bike id on; onResume reloads trips when this activity returns.
		i.putExtra("activeBike", activeBike);
		startActivity(i);
	}

	/****************************************************************
	 * Database status control.
	 ****************************************************************/

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (dbHelper != null) {
			dbHelper.close();
		}
		dbHelper = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (dbHelper != null) {
			dbHelper.close();
		}
		dbHelper = null;
	}

	@Override
	public void onStop() {
		super.onStop();
		if (dbHelper != null) {
			dbHelper.close();
		}
		dbHelper = null;
	}

	@Override
	public void onRestart() {
		super.onRestart();
		if (dbHelper != null) {
			dbHelper.open();
		} else {
			// After onStop nulled the helper, a new one is built here, and the onResume that
			// follows calls open() on it.
			dbHelper = new MySQLiteHelper(this);
		}

		imageAdapter.refresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (dbHelper != null) {
			dbHelper.open();
		} else {
			dbHelper = new MySQLiteHelper(this);
		}

		// update trips.
		trips = dbHelper.getTrips(activeBike);
		imageAdapter.refresh();
		updateUI();
	}
}
