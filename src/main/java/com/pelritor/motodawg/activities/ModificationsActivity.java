/*
 * Shows the repair and modification logs stored for one bike, one form at a time: general repairs,
 * warranty work or modifications, chosen by spinner position 0, 1 or 2. Picking a form resets the
 * log index, reloads all three log lists from the database in populateUI, copies the chosen log
 * into that form's EditTexts keyed by each field's String tag, and then switchView shows that
 * form's ScrollView or a "No Logs Yet!" label. The arrow buttons and horizontal flings move
 * currentLogNumber through the list with a slide animation. The New/Save button unlocks a blank
 * form, then builds a model from its fields and redisplays the list.
 */
package com.pelritor.motodawg.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelritor.motodawg.MySQLiteHelper;
import com.pelritor.motodawg.R;
import com.pelritor.motodawg.models.GeneralModel;
import com.pelritor.motodawg.models.ModificationModel;
import com.pelritor.motodawg.models.WarrantyWorkModel;

import java.util.ArrayList;

public class ModificationsActivity extends Activity {

	EditText general_repairType, general_date, general_mileage, general_repairShop, general_cost, general_workOrder, general_receipt;

	EditText warranty_itemRepaired, warranty_dateRepaired, warranty_mileage, warranty_workOrder, warranty_repairShop, warranty_receipt;

	EditText modifications_itemInstalled, modifications_dateInstalled, modifications_shop, modifications_mileage, modifications_cost, modifications_workOrder, modifications_receipt;

	TextView modifications_currentLogNumber, modifications_maximumLogNumber, modifications_slash;

	Animation animation1, animation2;

	/**
	 * Per-form field lists; populateUI and saveData walk them in order and use each EditText's
	 * tag, cast to String, as the model field key.
	 */
	ArrayList<EditText> generalFields, warrantyBrakeFields, modificationFields;
	
	/**
	 * In-memory copies of each form's logs for the active bike; populateUI replaces all three with
	 * fresh database results on every call.
	 */
	ArrayList<GeneralModel> generalLogs;
	ArrayList<WarrantyWorkModel> warrantyBrakeLogs;
	ArrayList<ModificationModel> modificationLogs;

	ScrollView generalLayout, warrantyBrakeLayout, modificationsLayout;
	
	/**
	 * Indexed by spinner position, so the add order in onCreate (general, warranty, modifications)
	 * must match the spinner's item order.
	 */
	ArrayList<ScrollView> scrollViews;
	
	Button leftNav, rightNav;
	
	// Swipe detection used to move between logs
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	/**
	 * Swipe thresholds used in onFling; distances are in pixels and the velocity is in pixels per
	 * second, as GestureDetector reports them.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 100;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;

	// The different forms in this activity
	Spinner formSelectionSpinner;

	// Used as a kind of control when the user has a new form created
	boolean creatingNew = false;

	// Control to increase or decrease log number the user is truing to view
	// Active bike - bike the user is currently picked in the main screen; used
	// to save data for proper bike
	int currentLogNumber = 0, activeBike;

	/**
	 * Last spinner position picked; it indexes scrollViews and decides which list
	 * getCurrentLogSize measures.
	 */
	int currentSpinnerSelection;

	MySQLiteHelper dbHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		dbHelper = new MySQLiteHelper(this);

		// getExtras() has to return a bundle, so the starting Intent must carry the "activeBike"
		// extra.
		activeBike = this.getIntent().getExtras().getInt("activeBike");

		// Query all logs to see if we have any and be able to display them
		generalLogs = dbHelper.getGeneralLogs(activeBike);
		warrantyBrakeLogs = dbHelper.getWarrantyBrakeLogs(activeBike);
		modificationLogs = dbHelper.getModificationLogs(activeBike);
		
		setContentView(R.layout.repairs_modifications_layout);

		generalLayout = (ScrollView) findViewById(R.id.modificationLogs_generalScrollView);
		warrantyBrakeLayout = (ScrollView) findViewById(R.id.modificationLogs_warrantyScrollView);
		modificationsLayout = (ScrollView) findViewById(R.id.modificationLogs_modificationsScrollView);
		
		scrollViews = new ArrayList<ScrollView>();
		
		scrollViews.add(generalLayout);
		scrollViews.add(warrantyBrakeLayout);
		scrollViews.add(modificationsLayout);

		general_repairType = (EditText) findViewById(R.id.repairsModifications_general_repairTypeField);
		general_date = (EditText) findViewById(R.id.repairsModifications_general_dateField);
		general_mileage = (EditText) findViewById(R.id.repairsModifications_general_mileageField);
		general_repairShop = (EditText) findViewById(R.id.repairsModifications_general_repairShopField);
		general_cost = (EditText) findViewById(R.id.repairsModifications_general_costField);
		general_workOrder = (EditText) findViewById(R.id.repairsModifications_general_workOrderField);
		general_receipt = (EditText) findViewById(R.id.repairsModifications_general_receiptField);

		warranty_itemRepaired = (EditText) findViewById(R.id.repairsModifications_warranty_itemRepairedField);
		warranty_dateRepaired = (EditText) findViewById(R.id.repairsModifications_warranty_dateRepairedField);
		warranty_mileage = (EditText) findViewById(R.id.repairsModifications_warranty_mileageField);
		warranty_workOrder = (EditText) findViewById(R.id.repairsModifications_warranty_workOrderField);
		warranty_repairShop = (EditText) findViewById(R.id.repairsModifications_warranty_repairShopField);
		warranty_receipt = (EditText) findViewById(R.id.repairsModifications_warranty_receiptField);

		modifications_itemInstalled = (EditText) findViewById(R.id.repairsModifications_modifications_itemInstalledField);
		modifications_dateInstalled = (EditText) findViewById(R.id.repairsModifications_modifications_dateInstalledField);
		modifications_shop = (EditText) findViewById(R.id.repairsModifications_modifications_shopField);
		modifications_mileage = (EditText) findViewById(R.id.repairsModifications_modifications_mileageField);
		modifications_cost = (EditText) findViewById(R.id.repairsModifications_modifications_costField);
		modifications_workOrder = (EditText) findViewById(R.id.repairsModifications_modifications_workOrderField);
		modifications_receipt = (EditText) findViewById(R.id.repairsModifications_modifications_receiptField);

		modifications_currentLogNumber = (TextView) findViewById(R.id.modifications_currentLogNumber);
		modifications_maximumLogNumber = (TextView) findViewById(R.id.modifications_maximumLogNumber);
		modifications_slash = (TextView) findViewById(R.id.modifications_outOfLabel);

		leftNav = (Button) findViewById(R.id.modifications_leftButton);
		rightNav = (Button) findViewById(R.id.modifications_rightButton);
		
		generalFields = new ArrayList<EditText>();
		generalFields.add(general_repairType);
		generalFields.add(general_date);
		generalFields.add(general_mileage);
		generalFields.add(general_repairShop);
		generalFields.add(general_cost);
		generalFields.add(general_workOrder);
		generalFields.add(general_receipt);

		warrantyBrakeFields = new ArrayList<EditText>();
		warrantyBrakeFields.add(warranty_itemRepaired);
		warrantyBrakeFields.add(warranty_dateRepaired);
		warrantyBrakeFields.add(warranty_mileage);
		warrantyBrakeFields.add(warranty_workOrder);
		warrantyBrakeFields.add(warranty_repairShop);
		warrantyBrakeFields.add(warranty_receipt);

		modificationFields = new ArrayList<EditText>();
		modificationFields.add(modifications_itemInstalled);
		modificationFields.add(modifications_dateInstalled);
		modificationFields.add(modifications_shop);
		modificationFields.add(modifications_mileage);
		modificationFields.add(modifications_cost);
		modificationFields.add(modifications_workOrder);
		modificationFields.add(modifications_receipt);
		
		// One touch listener feeds every touch on the three form ScrollViews into the same
		// GestureDetector, so a fling works on whichever form is showing.
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		generalLayout.setOnTouchListener(gestureListener);
		warrantyBrakeLayout.setOnTouchListener(gestureListener);
		modificationsLayout.setOnTouchListener(gestureListener);

		formSelectionSpinner = (Spinner) findViewById(R.id.repairsModifications_formSelectionSpinner);
		formSelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

				// The index is reset before populateUI runs, because an index left from a longer
				// list could be out of range for the newly chosen one; for example, index 4 is
				// invalid in a list of 2.
				currentLogNumber = 0;

				currentSpinnerSelection = pos;
				
				// populateUI runs before switchView, so when the list is empty the blank counters
				// and "No Logs Yet!" text written by switchView are what stay on screen.
				populateUI(currentSpinnerSelection);

				switchView(pos);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});

	}

	/**
	 * Makes only the ScrollView for pos visible when that form has logs and writes the log count
	 * into the maximum label; with no logs, all three views are hidden and the counter is replaced
	 * by a message.
	 */
	public void switchView(int pos) {

		switch (pos) {

		// general case, 0
		case 0:

			// Go to general case if the database has some logs in it
			if (generalLogs.size() > 0) {
				generalLayout.setVisibility(View.VISIBLE);
				warrantyBrakeLayout.setVisibility(View.INVISIBLE);
				modificationsLayout.setVisibility(View.INVISIBLE);
				modifications_maximumLogNumber.setText("" + generalLogs.size());
			} else {
				generalLayout.setVisibility(View.INVISIBLE);
				warrantyBrakeLayout.setVisibility(View.INVISIBLE);
				modificationsLayout.setVisibility(View.INVISIBLE);
				modifications_maximumLogNumber.setText("");
				modifications_currentLogNumber.setText("");
				// This text replaces the "/" separator; populateUI puts "/" back once the chosen
				// form has at least one log.
				modifications_slash.setText("No Logs Yet!");
			}

			break;

		// warranty case, 1
		case 1:

			// Go to warranty case if the database has some logs in it
			if (warrantyBrakeLogs.size() > 0) {
				generalLayout.setVisibility(View.INVISIBLE);
				warrantyBrakeLayout.setVisibility(View.VISIBLE);
				modificationsLayout.setVisibility(View.INVISIBLE);
				modifications_maximumLogNumber.setText("" + warrantyBrakeLogs.size());
			} else {
				generalLayout.setVisibility(View.INVISIBLE);
				warrantyBrakeLayout.setVisibility(View.INVISIBLE);
				modificationsLayout.setVisibility(View.INVISIBLE);
				modifications_maximumLogNumber.setText("");
				modifications_currentLogNumber.setText("");
				modifications_slash.setText("No Logs Yet!");
			}

			break;

		// modifications case, 2
		case 2:

			// Go to modifications case if the database has some logs in it
			if (modificationLogs.size() > 0) {
				generalLayout.setVisibility(View.INVISIBLE);
				warrantyBrakeLayout.setVisibility(View.INVISIBLE);
				modificationsLayout.setVisibility(View.VISIBLE);
				modifications_maximumLogNumber.setText("" + modificationLogs.size());
			} else {
				generalLayout.setVisibility(View.INVISIBLE);
				warrantyBrakeLayout.setVisibility(View.INVISIBLE);
				modificationsLayout.setVisibility(View.INVISIBLE);
				modifications_maximumLogNumber.setText("");
				modifications_currentLogNumber.setText("");
				modifications_slash.setText("No Logs Yet!");
			}

			break;
		}

	}

	/**
	 * Chooses the form by comparing id with the spinner's item labels instead of positions, then
	 * blanks and unlocks every field of that form so a new entry starts empty; an id that matches
	 * no label changes nothing.
	 */
	public void enableFields(String id) {

		if (id.equals(formSelectionSpinner.getItemAtPosition(0))) {

			EditText currentField;
			int i = 0;

			for (i = 0; i < generalFields.size(); i++) {
				currentField = generalFields.get(i);
				currentField.setText("");
				currentField.setEnabled(true);
				currentField.setFocusable(true);
				currentField.setFocusableInTouchMode(true);
			}

			return;
		}

		if (id.equals(formSelectionSpinner.getItemAtPosition(1))) {

			EditText currentField;
			int i = 0;

			for (i = 0; i < warrantyBrakeFields.size(); i++) {
				currentField = warrantyBrakeFields.get(i);
				currentField.setText("");
				currentField.setEnabled(true);
				currentField.setFocusable(true);
				currentField.setFocusableInTouchMode(true);
			}

			return;
		}
		if (id.equals(formSelectionSpinner.getItemAtPosition(2))) {

			EditText currentField;
			int i = 0;

			for (i = 0; i < modificationFields.size(); i++) {
				currentField = modificationFields.get(i);
				currentField.setText("");
				currentField.setEnabled(true);
				currentField.setFocusable(true);
				currentField.setFocusableInTouchMode(true);
			}

			return;
		}

	}

	/**
	 * Locks the matching form's fields against editing and focus but keeps their text, so the
	 * entry just typed stays visible until populateUI overwrites it.
	 */
	public void disableFields(String id) {

		if (id.equals(formSelectionSpinner.getItemAtPosition(0))) {

			EditText currentField;
			int i = 0;

			for (i = 0; i < generalFields.size(); i++) {
				currentField = generalFields.get(i);
				currentField.setEnabled(false);
				currentField.setFocusable(false);
				currentField.setFocusableInTouchMode(false);
			}

			return;
		}

		if (id.equals(formSelectionSpinner.getItemAtPosition(1))) {

			EditText currentField;
			int i = 0;

			for (i = 0; i < warrantyBrakeFields.size(); i++) {
				currentField = warrantyBrakeFields.get(i);
				currentField.setEnabled(false);
				currentField.setFocusable(false);
				currentField.setFocusableInTouchMode(false);
			}

			return;
		}
		if (id.equals(formSelectionSpinner.getItemAtPosition(2))) {

			EditText currentField;
			int i = 0;

			for (i = 0; i < modificationFields.size(); i++) {
				currentField = modificationFields.get(i);
				currentField.setEnabled(false);
				currentField.setFocusable(false);
				currentField.setFocusableInTouchMode(false);
			}

			return;
		}

	}

	/**
	 * Builds a new model from the helper for the chosen form, copies each field's text into it
	 * under the field's tag, ties it to the active bike, and appends it to the in-memory list.
	 */
	private void saveData(String id) {

		if (id.equals(formSelectionSpinner.getItemAtPosition(0))) {

			GeneralModel newLog = dbHelper.createGeneralModel();
			EditText saveField;

			for (int i = 0; i < generalFields.size(); i++) {
				saveField = generalFields.get(i);
				newLog.saveField(((String) saveField.getTag()), saveField.getText().toString());
			}

			newLog.setActiveBike(activeBike);

			generalLogs.add(newLog);

		} else if (id.equals(formSelectionSpinner.getItemAtPosition(1))) {

			WarrantyWorkModel newLog = dbHelper.createWarrantyBrakeModel();
			EditText saveField;

			for (int i = 0; i < warrantyBrakeFields.size(); i++) {
				saveField = warrantyBrakeFields.get(i);
				newLog.saveField((String) saveField.getTag(), saveField.getText().toString());
			}

			newLog.setActiveBike(activeBike);

			warrantyBrakeLogs.add(newLog);

		} else if (id.equals(formSelectionSpinner.getItemAtPosition(2))) {

			ModificationModel newLog = dbHelper.createModificationModel();
			EditText saveField;

			for (int i = 0; i < modificationFields.size(); i++) {
				saveField = modificationFields.get(i);
				newLog.saveField((String) saveField.getTag(), saveField.getText().toString());
			}

			newLog.setActiveBike(activeBike);

			modificationLogs.add(newLog);

		}
		// Points the index at the last log so the entry just added is the one shown; for example,
		// 2 logs before saving become 3 and the index becomes 2, shown as "3 / 3".
		currentLogNumber = getCurrentLogSize() - 1;
	}

	/**
	 * Switches between two states by reading the button's own label: "New" starts an entry and
	 * relabels it "Save", and any other label saves the entry and relabels it "New".
	 */
	public void newSaveToggle(View view) {
		Button b = (Button) view;

		if (b.getText().toString().equals("New")) {
			// The spinner and arrows stay locked while editing so currentSpinnerSelection and
			// currentLogNumber cannot change before the save.
			formSelectionSpinner.setEnabled(false);
			leftNav.setEnabled(false);
			rightNav.setEnabled(false);
			
			// Needed because switchView hides every form when the list is empty, and the first
			// entry still has to be typed somewhere.
			scrollViews.get(currentSpinnerSelection).setVisibility(View.VISIBLE);
			
			enableFields((String) formSelectionSpinner.getItemAtPosition(currentSpinnerSelection));
			b.setText("Save");
			creatingNew = true;
		} else {
			formSelectionSpinner.setEnabled(true);
			leftNav.setEnabled(true);
			rightNav.setEnabled(true);
			disableFields((String) formSelectionSpinner.getItemAtPosition(currentSpinnerSelection));
			b.setText("New");
			// Fields are locked first and read afterwards; disableFields keeps their text, so
			// saveData still gets what was typed.
			saveData((String) formSelectionSpinner.getItemAtPosition(currentSpinnerSelection));

			// Reloads the lists and shows the log at the index saveData just set.
			populateUI(currentSpinnerSelection);

			creatingNew = false;
		}

	}

	/**
	 * Refreshes all three lists from the database, then fills only the fields of form view with
	 * the log at currentLogNumber; an empty list leaves the fields as they were.
	 */
	public void populateUI(int view) {
		
		// Get current logs from DB
		generalLogs = dbHelper.getGeneralLogs(activeBike);
		warrantyBrakeLogs = dbHelper.getWarrantyBrakeLogs(activeBike);
		modificationLogs = dbHelper.getModificationLogs(activeBike);
		
		switch (view) {

		case 0:
			if (generalLogs.size() > 0) {
				// currentLogNumber must be between 0 and size - 1 here; the navigation checks and
				// the reset in onItemSelected keep it in that range.
				GeneralModel currentLog = generalLogs.get(currentLogNumber);

				EditText currentField;

				for (int i = 0; i < generalFields.size(); i++) {
					currentField = generalFields.get(i);
					currentField.setText(currentLog.getField(((String) currentField.getTag())));
				}
			}

			break;

		case 1:
			if (warrantyBrakeLogs.size() > 0) {
				WarrantyWorkModel currentLog = warrantyBrakeLogs.get(currentLogNumber);
				EditText currentField;

				for (int i = 0; i < warrantyBrakeFields.size(); i++) {
					currentField = warrantyBrakeFields.get(i);
					currentField.setText(currentLog.getField(((String) currentField.getTag())));
				}
			}

			break;

		case 2:
			if (modificationLogs.size() > 0) {
				ModificationModel currentLog = modificationLogs.get(currentLogNumber);
				EditText currentField;

				for (int i = 0; i < modificationFields.size(); i++) {
					currentField = modificationFields.get(i);
					currentField.setText(currentLog.getField(((String) currentField.getTag())));
				}
			}

			break;

		default:

			break;

		}

		// The counter is shown 1-based: index 0 of 3 logs reads "1 / 3". With no logs it is left
		// untouched, so switchView's empty-state text stays.
		if (getCurrentLogSize() > 0) {
			modifications_currentLogNumber.setText("" + (currentLogNumber + 1));
			modifications_maximumLogNumber.setText("" + getCurrentLogSize());
			modifications_slash.setText("/");
		}

	}

	/**
	 * Finds the selected form by matching its label against positions 0 to 2 and returns that
	 * list's size, or 0 if the label matches none.
	 */
	private int getCurrentLogSize() {
		String currentView = (String) formSelectionSpinner.getItemAtPosition(currentSpinnerSelection);
		if (currentView.equals(formSelectionSpinner.getItemAtPosition(0))) {
			return generalLogs.size();
		} else if (currentView.equals(formSelectionSpinner.getItemAtPosition(1))) {
			return warrantyBrakeLogs.size();
		} else if (currentView.equals(formSelectionSpinner.getItemAtPosition(2))) {
			return modificationLogs.size();
		}
		return 0;
	}

	public void leftNavClicked(View view) {

		// Only moves back from index 1 or higher, so the first log stays the lower bound.
		if (currentLogNumber > 0) {
			transitionViewLeft();
			currentLogNumber--;
			populateUI(currentSpinnerSelection);
		}

	}

	public void rightNavClicked(View view) {

		// Only moves forward while a next log exists: with 3 logs, index 1 can go to 2, but at
		// index 2 the check 3 < 3 fails.
		if ((currentLogNumber + 1) < getCurrentLogSize()) {
			transitionViewRight();
			currentLogNumber++;
			populateUI(currentSpinnerSelection);
		}

	}

	/**
	 * Turns a mostly horizontal fling into the same step as the arrow buttons, but only while no
	 * new entry is being edited.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try {
				// A fling that drifts more than 100 pixels up or down is ignored; for example,
				// going from y=300 to y=450 is a 150-pixel drift and does nothing.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
					return false;
				}
				// right to left swipe
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

					// Right-to-left means the finger moved toward smaller x, for example from
					// x=400 to x=250 (150 > 120) at 500 px/s, and it moves to the next log.
					if ((currentLogNumber + 1) < getCurrentLogSize() && creatingNew == false) {
						transitionViewRight();
						currentLogNumber++;
						populateUI(currentSpinnerSelection);
					}

				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {

					// Left-to-right steps back to the previous log under the same distance and
					// speed limits.
					if (currentLogNumber > 0 && creatingNew == false) {
						transitionViewLeft();
						currentLogNumber--;
						populateUI(currentSpinnerSelection);
					}

				}
			} catch (Exception e) {
				// swipe errors are ignored
			}
			// Every path returns false, and any exception thrown while handling the fling is
			// swallowed, so a failed swipe simply does nothing.
			return false;
		}

	}

	/**
	 * Picks the view that gets the outgoing half of a slide animation: generalLayout when position
	 * 2 is selected, modificationsLayout otherwise.
	 */
	public ScrollView getUsableView() {

		if (currentSpinnerSelection == 2) {
			return generalLayout;
		} else
			return modificationsLayout;

	}

	/**
	 * Slides the current form in from one width to the left over 300 ms, while the view from
	 * getUsableView slides out one width to the right; setAnimation only schedules the movement
	 * for the next draw.
	 */
	public void transitionViewLeft() {

		animation1 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);

		animation1.setDuration(300);

		scrollViews.get(currentSpinnerSelection).setAnimation(animation1);

		animation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);

		animation2.setDuration(300);

		getUsableView().setAnimation(animation2);

	}

	/**
	 * Mirror of transitionViewLeft: the current form slides in from one width to the right, and
	 * the other view slides out to the left, over 300 ms.
	 */
	public void transitionViewRight() {

		animation1 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);

		animation1.setDuration(300);

		scrollViews.get(currentSpinnerSelection).setAnimation(animation1);

		animation2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);

		animation2.setDuration(300);

		getUsableView().setAnimation(animation2);

	}

	/**
	 * Opens WebActivity with no extras; this activity stays on the back stack underneath it.
	 */
	public void killerDeals(View view) {
		Intent browserIntent = new Intent(ModificationsActivity.this, WebActivity.class);

		startActivity(browserIntent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// The null check covers a helper that onPause or onStop already closed and set to null.
		if (dbHelper != null) {
			dbHelper.close();
		}

		dbHelper = null;
	}

	/**
	 * Closes the helper and drops it every time the screen is paused; onResume makes a new one
	 * before the user can interact again.
	 */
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

	/**
	 * Coming back after onStop, dbHelper is null, so a new helper is created here; onResume runs
	 * next and calls open() on it.
	 */
	@Override
	public void onRestart() {
		super.onRestart();

		if (dbHelper != null) {
			dbHelper.open();
		} else {
			dbHelper = new MySQLiteHelper(this);
		}

	}

	/**
	 * This also runs right after onCreate, when the helper made there is not null, so open() is
	 * called on it.
	 */
	@Override
	public void onResume() {
		super.onResume();

		if (dbHelper != null) {
			dbHelper.open();
		} else {
			dbHelper = new MySQLiteHelper(this);
		}

	}

}
