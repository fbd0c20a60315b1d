/*
 * Robolectric tests of the main menu gallery and the bike profile screen, reached through firstRun
 * and a login with the password pw. One test checks that each menu button forwards the gallery's
 * selected position as activeBike, and that the deals screen loads the manifest's dealsUrl.
 * Another edits every profile field of one bike and checks that the values persist, update the
 * menu label and leave other bikes untouched. The last registers its own content provider under
 * the media authority, so a picked image resolves to a file the test wrote; it covers both a
 * chosen and a cancelled pick.
 */
package com.pelritor.motodawg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Spinner;

import com.pelritor.motodawg.activities.AccountActivity;
import com.pelritor.motodawg.activities.BasicInfoActivity;
import com.pelritor.motodawg.activities.MainMenuActivity;
import com.pelritor.motodawg.activities.ModificationsActivity;
import com.pelritor.motodawg.activities.ServiceLogsActivity;
import com.pelritor.motodawg.activities.TripLogActivity;
import com.pelritor.motodawg.activities.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The main menu and the bike profile, with its photo. */
public class BikeProfileTest extends AppTest {

	/** The system media provider's part here: it answers a picked picture's file path. */
	public static class MediaProvider extends ContentProvider {
		/**
		 * This is the file path every query answers with. It is static, so it is set before the
		 * provider is registered and is shared by every instance.
		 */
		static String path;

		@Override public boolean onCreate() { return true; }
		/**
		 * Returns a single row holding path. Because the row has one element, the projection must
		 * name exactly one column, or MatrixCursor rejects the row with IllegalArgumentException.
		 */
		@Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			cursor.addRow(new Object[] {path});
			return cursor;
		}
		/**
		 * The other operations do nothing: getType and insert return null, and delete and update
		 * report zero rows.
		 */
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues values) { return null; }
		@Override public int delete(Uri uri, String selection, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
	}

	/**
	 * Every EditText of the profile form, in the order the test fills them: index i gets "value
	 * i". Index 0 is the bike description, which the menu label shows, and index 2 is the owner
	 * address.
	 */
	private static final int[] FIELDS = {
		R.id.basicInfoLayout_owner_bikeDescriptionField, R.id.basicInfoLayout_owner_nameField, R.id.basicInfoLayout_owner_addressField,
		R.id.basicInfoLayout_owner_cityField, R.id.basicInfoLayout_owner_phoneField, R.id.basicInfoLayout_owner_emailField,
		R.id.basicInfoLayout_generalInfo_manufacturerField, R.id.basicInfoLayout_generalInfo_modelField, R.id.basicInfoLayout_generalInfo_yearField,
		R.id.basicInfoLayout_generalInfo_vinField, R.id.basicInfoLayout_generalInfo_licenseField, R.id.basicInfoLayout_generalInfo_colorField,
		R.id.basicInfoLayout_generalInfo_registrationField, R.id.basicInfoLayout_generalInfo_inspectionField,
		R.id.basicInfoLayout_insuranceInfo_companyField, R.id.basicInfoLayout_insuranceInfo_policyField, R.id.basicInfoLayout_insuranceInfo_agentNameField,
		R.id.basicInfoLayout_insuranceInfo_agentPhoneField, R.id.basicInfoLayout_insuranceInfo_paidField,
		R.id.basicInfoLayout_warrantyInfo_companyField, R.id.basicInfoLayout_warrantyInfo_policyField, R.id.basicInfoLayout_warrantyInfo_contactNameField,
		R.id.basicInfoLayout_warrantyInfo_contactPhoneField, R.id.basicInfoLayout_warrantyInfo_emailField,
		R.id.basicInfoLayout_warrantyInfo_coverageStartField, R.id.basicInfoLayout_warrantyInfo_coverageEndField,
		R.id.basicInfoLayout_dealerInfo_nameField, R.id.basicInfoLayout_dealerInfo_locationField, R.id.basicInfoLayout_dealerInfo_phoneField,
		R.id.basicInfoLayout_dealerInfo_emailField, R.id.basicInfoLayout_dealerInfo_websiteField };

	/**
	 * The five section containers, in the order of the formSelectionSpinner positions they are
	 * matched against.
	 */
	private static final int[] SECTIONS = { R.id.basicInfoLayout_owner, R.id.basicInfoLayout_generalInfo, R.id.basicInfoLayout_insuranceInfo,
		R.id.basicInfoLayout_warrantyInfo, R.id.basicInfoLayout_dealerInfo };

	/**
	 * Logs in with the password that firstRun set and builds the main menu from the intent login
	 * started. It returns the controller, so callers can pause and resume the menu.
	 */
	private static ActivityController<MainMenuActivity> mainMenu() throws InterruptedException {
		Intent menuIntent = next(logIn("pw"));
		return Robolectric.buildActivity(MainMenuActivity.class, menuIntent).setup();
	}

	/**
	 * idle runs pending main-thread work, so whatever the selection change triggers is applied
	 * before the next assertion.
	 */
	private static void select(Gallery gallery, int bike) {
		gallery.setSelection(bike);
		idle();
	}

	/**
	 * This needs the view to hold a BitmapDrawable; any other drawable fails the cast.
	 */
	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void mainMenuShowsTheBikesAndOpensEachScreenForTheSelectedOne() throws Exception {
		firstRun("pw", "a");
		MainMenuActivity menu = mainMenu().get();
		Gallery gallery = (Gallery) menu.findViewById(R.id.mainMenu_gallery);
		// The gallery offers three bikes, labelled My Bike1 to My Bike3 by default, so selecting
		// position 2 shows the third label.
		assertEquals(3, gallery.getAdapter().getCount());
		assertEquals("My Bike1", text(menu, R.id.mainMenu_activeBikeLabel));
		select(gallery, 2);
		assertEquals("My Bike3", text(menu, R.id.mainMenu_activeBikeLabel));

		int[] buttons = { R.id.menuButton_bikeProfile, R.id.menuButton_repairsModifications, R.id.menuButton_serviceLogs,
			R.id.menuButton_tripLogs, R.id.menuButton_accountSettings, R.id.mainMenu_infoButton };
		Class<?>[] screens = { BasicInfoActivity.class, ModificationsActivity.class, ServiceLogsActivity.class,
			TripLogActivity.class, AccountActivity.class, WebActivity.class };
		// buttons and screens are parallel arrays: each click must start the matching screen with
		// activeBike 2, from the selection above.
		for (int i = 0; i < buttons.length; i++) {
			click(menu, buttons[i]);
			Intent opened = next(menu);
			assertEquals(screens[i].getName(), opened.getComponent().getClassName());
			assertEquals(2, opened.getIntExtra("activeBike", -1));
		}
		// Built without an intent, the deals screen must still load the dealsUrl meta-data, which
		// is read here the same way for comparison.
		WebActivity web = Robolectric.buildActivity(WebActivity.class).setup().get();
		WebView page = (WebView) web.findViewById(R.id.webView);
		String dealsUrl = web.getPackageManager().getApplicationInfo(web.getPackageName(), android.content.pm.PackageManager.GET_META_DATA)
				.metaData.getString("dealsUrl");
		assertEquals(dealsUrl, shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void profileSectionsEditAndSaveForTheSelectedBikeOnly() throws Exception {
		firstRun("pw", "a");
		ActivityController<MainMenuActivity> menuController = mainMenu();
		MainMenuActivity menu = menuController.get();
		select((Gallery) menu.findViewById(R.id.mainMenu_gallery), 1);
		click(menu, R.id.menuButton_bikeProfile);
		Intent profileIntent = next(menu);
		// The menu is stopped while the profile is open, so the restart and resume below can check
		// that it refreshes its label.
		menuController.pause().stop();
		Activity profile = open(profileIntent);

		Spinner sections = (Spinner) profile.findViewById(R.id.formSelectionSpinner);
		// Each spinner position must show only its own section and hide the other four.
		for (int section = 0; section < SECTIONS.length; section++) {
			sections.setSelection(section);
			idle();
			for (int other = 0; other < SECTIONS.length; other++) {
				assertEquals(section == other, profile.findViewById(SECTIONS[other]).getVisibility() == View.VISIBLE);
			}
		}
		assertFalse(profile.findViewById(FIELDS[0]).isEnabled());
		// The button toggles edit mode: the first click enables every field, and the second saves
		// them and shows Edit again.
		click(profile, R.id.basicInfoLayout_button);
		for (int i = 0; i < FIELDS.length; i++) {
			EditText field = (EditText) profile.findViewById(FIELDS[i]);
			assertTrue(field.isEnabled());
			field.setText("value " + i);
		}
		click(profile, R.id.basicInfoLayout_button);
		assertEquals("Edit", text(profile, R.id.basicInfoLayout_button));
		assertFalse(profile.findViewById(FIELDS[5]).isEnabled());

		// A fresh profile screen for the same intent must read back every saved value, and the
		// database holds them under bike 1.
		Activity reopened = open(profileIntent);
		for (int i = 0; i < FIELDS.length; i++) {
			assertEquals("value " + i, text(reopened, FIELDS[i]));
		}
		assertEquals("value 2", new MySQLiteHelper(profile).getProfile(1).getOwnerInfo_address());
		// Resuming the menu must pick up the new bike description, "value 0", as its label.
		menuController.restart().resume();
		assertEquals("value 0", text(menu, R.id.mainMenu_activeBikeLabel));

		Intent otherBike = new Intent(profile, BasicInfoActivity.class).putExtra("activeBike", 0);
		// Bike 0 keeps its default description and empty fields, so saves apply only to the bike
		// named by activeBike.
		Activity untouched = open(otherBike);
		assertEquals("My Bike1", text(untouched, FIELDS[0]));
		for (int i = 1; i < FIELDS.length; i++) {
			assertEquals("", text(untouched, FIELDS[i]));
		}
	}

	@Test
	public void pickedPhotoIsStoredAndSaveStillWorksAfterThePicker() throws Exception {
		// A 40 by 30 all-green PNG in the app's files directory is the picture the provider points
		// at.
		File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bike.png");
		Bitmap green = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		green.eraseColor(Color.GREEN);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			green.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		MediaProvider.path = picture.getPath();
		// Registers MediaProvider under the media authority, so queries on MediaStore content URIs
		// reach it.
		Robolectric.buildContentProvider(MediaProvider.class).create("media");

		firstRun("pw", "a");
		ActivityController<MainMenuActivity> menuController = mainMenu();
		MainMenuActivity menu = menuController.get();
		click(menu, R.id.menuButton_bikeProfile);
		Intent profileIntent = next(menu);
		ActivityController<BasicInfoActivity> controller = Robolectric.buildActivity(BasicInfoActivity.class, profileIntent).setup();
		BasicInfoActivity profile = controller.get();

		// Tapping the photo must start a pick for a result against the external images URI.
		click(profile, R.id.basicInfoLayout_profileImage);
		ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

		// the picker covers the screen, then hands back a picture
		controller.pause().stop().restart();
		// The result arrives between restart and resume, as it does when the picker closes; the
		// provider answers with path for any URI.
		shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "7")));
		controller.resume();
		idle();
		// A width of 40 shows that the picked file was decoded and displayed.
		assertEquals(40, shown((ImageView) profile.findViewById(R.id.basicInfoLayout_profileImage)).getWidth());
		// Saving must still work after the picker; the owner name typed here is checked in the
		// database below.
		click(profile, R.id.basicInfoLayout_button);
		type(profile, R.id.basicInfoLayout_owner_nameField, "Ann");
		click(profile, R.id.basicInfoLayout_button);

		// and again, cancelled
		click(profile, R.id.basicInfoLayout_profileImage);
		pick = shadowOf(profile).getNextStartedActivityForResult();
		controller.pause().stop().restart();
		// A cancelled pick carries no data intent, and the screen must keep working and save the
		// description afterwards.
		shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		controller.resume();
		click(profile, R.id.basicInfoLayout_button);
		type(profile, R.id.basicInfoLayout_owner_bikeDescriptionField, "Red one");
		click(profile, R.id.basicInfoLayout_button);

		MySQLiteHelper db = new MySQLiteHelper(profile);
		assertEquals("Ann", db.getProfile(0).getOwnerInfo_name());
		assertEquals("Red one", db.getImages().get(0).getDescription());
		// Image row 0 belongs to bike 0 and now holds the picked file's path, while row 1 still
		// holds the value initialState.
		assertEquals(picture.getPath(), db.getImages().get(0).getImageLocation());
		assertEquals("initialState", db.getImages().get(1).getImageLocation());

		menuController.pause().stop().restart().resume();
		Gallery gallery = (Gallery) menu.findViewById(R.id.mainMenu_gallery);
		// The menu's gallery tile for bike 0 must draw the stored picture: the pixel at 20,15 near
		// its centre is green.
		Bitmap tile = shown((ImageView) gallery.getAdapter().getView(0, null, gallery));
		assertEquals(Color.GREEN, tile.getPixel(20, 15));
		assertEquals("Red one", text(menu, R.id.mainMenu_activeBikeLabel));
	}
}
