/*
 * Shows the bike images from the database in a gallery as the main menu. Selecting an item sets
 * the active bike index and shows that image's description, and each navigation button opens
 * another screen with that index as the "activeBike" extra. A click on each of the first three
 * images opens BasicInfoActivity only once, tracked by flags in the "prefs" shared preferences.
 * The database helper is closed and dropped on pause, stop and destroy, then rebuilt or reopened
 * on restart and resume, where the image list is reloaded and the adapter refreshed.
 */
package com.pelritor.motodawg.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

import com.pelritor.motodawg.MySQLiteHelper;
import com.pelritor.motodawg.ProfileImageAdapter;
import com.pelritor.motodawg.R;
import com.pelritor.motodawg.models.ImageModel;

import java.util.ArrayList;

public class MainMenuActivity extends Activity
{
	MySQLiteHelper dbHelper;
	ProfileImageAdapter imageAdapter;
	ArrayList<ImageModel> images;
	TextView activeBikeTitle;
	/**
	 * Index into images of the gallery's selected item; it starts at 0 and is sent to other
	 * screens as the "activeBike" extra.
	 */
	int activeBike;
	Context context;
	SharedPreferences prefs;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu_layout);

		dbHelper = new MySQLiteHelper(this);
		images = dbHelper.getImages();
		Gallery gal = (Gallery) findViewById(R.id.mainMenu_gallery);

		imageAdapter = new ProfileImageAdapter(this, dbHelper);

		gal.setAdapter(imageAdapter);
		// The listener reads context and prefs, which are assigned below; this works because
		// clicks arrive only after onCreate returns.
		gal.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int pos, long id)
			{
				Intent i = new Intent(context, BasicInfoActivity.class);
				switch (pos)
				{
				// Each of the first three positions opens the profile screen only while its flag
				// is still true (the default); the flag is cleared first, so later clicks on that
				// image do nothing. Other positions are ignored.
				case 0:
					if (prefs.getBoolean("image1InitialState", true))
					{
						getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
								.putBoolean("image1InitialState", false)
								.commit();
						i.putExtra("activeBike", pos);
						startActivity(i);
					}
					break;
				case 1:
					if (prefs.getBoolean("image2InitialState", true))
					{
						getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
								.putBoolean("image2InitialState", false)
								.commit();
						i.putExtra("activeBike", pos);
						startActivity(i);
					}
					break;
				case 2:
					if (prefs.getBoolean("image3InitialState", true))
					{
						getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
								.putBoolean("image3InitialState", false)
								.commit();
						i.putExtra("activeBike", pos);
						startActivity(i);
					}
					break;
				}
			}
		});

		activeBikeTitle = (TextView) findViewById(R.id.mainMenu_activeBikeLabel);
		context = this;
		prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);

		gal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id)
			{
				// For example, selecting the third image sets activeBike to 2 and shows
				// images.get(2)'s description.
				activeBike = pos;
				activeBikeTitle.setText(images.get(activeBike)
						.getDescription());
			}

			@Override
			public void onNothingSelected(AdapterView<?> view)
			{
			}
		});
	}

	public void navigationButtonClicked(View view)
	{
		Intent i;
		switch (view.getId())
		{
		case R.id.mainMenu_infoButton:
			i = new Intent(this, WebActivity.class);
			break;
		case R.id.menuButton_bikeProfile:
			i = new Intent(this, BasicInfoActivity.class);
			break;
		case R.id.menuButton_repairsModifications:
			i = new Intent(this, ModificationsActivity.class);
			break;
		case R.id.menuButton_serviceLogs:
			i = new Intent(this, ServiceLogsActivity.class);
			break;
		case R.id.menuButton_accountSettings:
			i = new Intent(this, AccountActivity.class);
			break;
		// Any other view id opens the trip log.
		default:
			i = new Intent(this, TripLogActivity.class);
			break;
		}
		i.putExtra("activeBike", activeBike);
		startActivity(i);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (dbHelper != null)
		{
			dbHelper.close();
		}
		dbHelper = null;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if (dbHelper != null)
		{
			dbHelper.close();
		}
		// The helper is dropped here, so onRestart or onResume must build a new one.
		dbHelper = null;
	}

	@Override
	public void onRestart()
	{
		super.onRestart();
		if (dbHelper != null)
		{
			dbHelper.open();
		}
		else
		{
			dbHelper = new MySQLiteHelper(this);
		}
		// onResume runs after this and opens the helper created here.
		imageAdapter.refresh();
	}

	@Override
	public void onStop()
	{
		super.onStop();
		if (dbHelper != null)
		{
			dbHelper.close();
		}
		dbHelper = null;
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
		// The old list is released and a collection requested before the images are read again;
		// activeBike must still be a valid index into the reloaded list.
		images = null;
		System.gc();
		images = dbHelper.getImages();
		activeBikeTitle.setText(images.get(activeBike).getDescription());
		imageAdapter.refresh();
	}
}
