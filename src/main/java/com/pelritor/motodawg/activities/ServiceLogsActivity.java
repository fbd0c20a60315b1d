/*
 * Shows a bike's service, tire/brake and oil logs one record at a time and lets the user browse
 * them and add new ones. The bike id comes from the launching intent, and all three log lists are
 * re-read through MySQLiteHelper on every redraw. A spinner position (0 service, 1 tire/brake, 2
 * oil) picks which form and list are active. currentLogNumber indexes into that list and is moved
 * by the arrow buttons or horizontal flings. The New/Save button unlocks the active form for
 * input, then builds a model from the field tags and values and redraws.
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
import com.pelritor.motodawg.models.OilModel;
import com.pelritor.motodawg.models.ServiceSpecsModel;
import com.pelritor.motodawg.models.TireBrakeModel;

import java.util.ArrayList;

/**
 * Spinner position, scroll view index and switch case share one numbering: 0 is service, 1 is
 * tire/brake, 2 is oil.
 */
public class ServiceLogsActivity extends Activity{
	ScrollView serviceLayout, tireBrakeLayout, oilLayout;
	/**
	 * Indexed by currentSpinnerSelection, so the add order in onCreate must match the spinner's
	 * item order.
	 */
	ArrayList<ScrollView> scrollViews;
	/**
	 * All three log lists are replaced wholesale by populateUI; tireBrakeLogs and oilLogs stay
	 * null until its first call.
	 */
	ArrayList<ServiceSpecsModel> serviceLogs;
	ArrayList<TireBrakeModel> tireBrakeLogs;
	ArrayList<OilModel> oilLogs;
	Spinner formSelectionSpinner;
	TextView serviceLogs_currentLogNumber;
	TextView serviceLogs_maximumLogNumber;
	TextView serviceLogs_slash;	
	Animation animation1;
	Animation animation2;
	Button leftNav;
	Button rightNav;
	MySQLiteHelper dbHelper;
	/**
	 * Bike id taken from the launching intent; used for every database read and stamped on each
	 * new log.
	 */
	int activeBike;
	/**
	 * Last spinner position chosen, used to pick the list, form and scroll view everywhere else.
	 */
	int currentSpinnerSelection;
	/**
	 * True between pressing New and pressing Save; blocks fling navigation so the index can't move
	 * while a form is being filled.
	 */
	boolean creatingNew= false;
	/**
	 * Zero-based index into the active log list; reset to 0 when the spinner changes.
	 */
	int currentLogNumber = 0;
	
	/**
	 * Each field list is walked in order and each field's tag is used as the key for the model's
	 * saveField and getField.
	 */
	ArrayList<EditText> serviceFields;
	EditText service_engineOil;
	EditText service_transmissionOil;
	EditText service_primaryOil;
	EditText service_engineOilCapacity;
	EditText service_chainOil;
	EditText service_oilChange;
	EditText service_sparkPlug;
	EditText service_sparkPlugGap;
	EditText service_fuel;
	EditText service_coolant;
	EditText service_chainSlack;
	EditText service_valve;
	EditText service_fork;
	EditText service_engineOilFilter;
	EditText service_battery;
	
	ArrayList<EditText> tireBrakeFields;
	EditText tireBrake_brand;
	EditText tireBrake_style;
	EditText tireBrake_installFront;
	EditText tireBrake_installRear;
	EditText tireBrake_workOrder;
	EditText tireBrake_receipt;
	EditText tireBrake_startMileage;
	EditText tireBrake_endMileage;
	EditText tireBrake_frontPressure;
	EditText tireBrake_rearPressure;
	EditText tireBrake_padType;
	EditText tireBrake_padReplacementFront;
	EditText tireBrake_padReplacementRear;
	EditText tireBrake_brakeFluid;	
	
	ArrayList<EditText> oilFields;
	EditText oil_engineOil;
	EditText oil_engineFilter;
	EditText oil_primaryOil;
	EditText oil_transmissionOil;
	EditText oil_forkOil;
	EditText oil_dateServiced;
	EditText oil_mileage;
	EditText oil_workOrder;
	EditText oil_receipt;
	
	
	/**
	 * Fling limits in pixels (distance) and pixels per second (velocity), checked in
	 * MyGestureDetector.onFling.
	 */
	private static final int SWIPE_MIN_DISTANCE = 120;
	private static final int SWIPE_MAX_OFF_PATH = 100;
	private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	/**
	 * One shared listener for all three scroll views, so a fling works on whichever form is
	 * visible.
	 */
	View.OnTouchListener gestureListener;
	private GestureDetector gestureDetector;
	
	/**
	 * Order matters here: the layout must be set before findViewById, and the field lists built
	 * before the spinner listener can call populateUI.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState){	
		super.onCreate(savedInstanceState);
		dbHelper = new MySQLiteHelper(this);
		// getExtras() returns null when the intent carries no extras, so the caller must supply
		// them; a missing "activeBike" key reads as 0.
		activeBike = getIntent().getExtras().getInt("activeBike");
		serviceLogs = dbHelper.getServiceLogs(activeBike);
		setContentView(R.layout.service_logs_layout);
		serviceLayout = (ScrollView) findViewById(R.id.serviceLogs_service);
		tireBrakeLayout = (ScrollView) findViewById(R.id.serviceLogs_tireBrake);
		oilLayout = (ScrollView) findViewById(R.id.serviceLogs_oil);
		// Added in spinner order so scrollViews.get(pos) returns the matching form.
		scrollViews = new ArrayList<ScrollView>();
		scrollViews.add(serviceLayout);
		scrollViews.add(tireBrakeLayout);
		scrollViews.add(oilLayout);
		
		service_engineOil = (EditText) findViewById(R.id.serviceLogs_service_engineOilField);
		service_transmissionOil = (EditText) findViewById(R.id.serviceLogs_service_transmissionOilField);
		service_primaryOil = (EditText) findViewById(R.id.serviceLogs_service_primaryOilField);
		service_engineOilCapacity = (EditText) findViewById(R.id.serviceLogs_service_engineOilCapacityField);
		service_chainOil = (EditText) findViewById(R.id.serviceLogs_service_chainOilField);
		service_oilChange = (EditText) findViewById(R.id.serviceLogs_service_oilChangeField);
		service_sparkPlug = (EditText) findViewById(R.id.serviceLogs_service_sparkPlugField);
		service_sparkPlugGap = (EditText) findViewById(R.id.serviceLogs_service_sparkPlugGapField);
		service_fuel = (EditText) findViewById(R.id.serviceLogs_service_fuelField);
		service_coolant = (EditText) findViewById(R.id.serviceLogs_service_coolantField);
		service_chainSlack = (EditText) findViewById(R.id.serviceLogs_service_chainSlackField);
		service_valve = (EditText) findViewById(R.id.serviceLogs_service_valveField);
		service_fork = (EditText) findViewById(R.id.serviceLogs_service_forkField);
		service_engineOilFilter = (EditText) findViewById(R.id.serviceLogs_service_engineOilFilterField);
		service_battery = (EditText) findViewById(R.id.serviceLogs_service_batteryField);
		
		
		
		tireBrake_brand = (EditText) findViewById(R.id.serviceLogs_tireBrake_brandField);
		tireBrake_style = (EditText) findViewById(R.id.serviceLogs_tireBrake_styleField);
		tireBrake_installFront = (EditText) findViewById(R.id.serviceLogs_tireBrake_installFrontField);
		tireBrake_installRear = (EditText) findViewById(R.id.serviceLogs_tireBrake_installRearField);
		tireBrake_workOrder = (EditText) findViewById(R.id.serviceLogs_tireBrake_workOrderField);
		tireBrake_receipt = (EditText) findViewById(R.id.serviceLogs_tireBrake_receiptField);
		tireBrake_startMileage = (EditText) findViewById(R.id.serviceLogs_tireBrake_startMileageField);
		tireBrake_endMileage = (EditText) findViewById(R.id.serviceLogs_tireBrake_endMileageField);
		tireBrake_frontPressure = (EditText) findViewById(R.id.serviceLogs_tireBrake_frontPressureField);
		tireBrake_rearPressure = (EditText) findViewById(R.id.serviceLogs_tireBrake_rearPressureField);
		tireBrake_padType = (EditText) findViewById(R.id.serviceLogs_tireBrake_padTypeField);
		tireBrake_padReplacementFront = (EditText) findViewById(R.id.serviceLogs_tireBrake_padReplacementFrontField);
		tireBrake_padReplacementRear = (EditText) findViewById(R.id.serviceLogs_tireBrake_padReplacementRearField);
		tireBrake_brakeFluid = (EditText) findViewById(R.id.serviceLogs_tireBrake_brakeFluidField);
		
		oil_engineOil = (EditText) findViewById(R.id.serviceLogs_oil_engineOilField);
		oil_engineFilter = (EditText) findViewById(R.id.serviceLogs_oil_engineFilterField);
		oil_primaryOil = (EditText) findViewById(R.id.serviceLogs_oil_primaryOilField);
		oil_transmissionOil = (EditText) findViewById(R.id.serviceLogs_oil_transmissionOilField);
		oil_forkOil = (EditText) findViewById(R.id.serviceLogs_oil_forkOilField);
		oil_dateServiced = (EditText) findViewById(R.id.serviceLogs_oil_dateServicedField);
		oil_mileage = (EditText) findViewById(R.id.serviceLogs_oil_mileageField);
		oil_workOrder = (EditText) findViewById(R.id.serviceLogs_oil_workOrderField);
		oil_receipt = (EditText) findViewById(R.id.serviceLogs_oil_receiptField);
		
		serviceLogs_currentLogNumber = (TextView) findViewById(R.id.serviceLogs_currentLogNumber);
		serviceLogs_maximumLogNumber = (TextView) findViewById(R.id.serviceLogs_maximumLogNumber);
		serviceLogs_slash = (TextView) findViewById(R.id.serviceLogs_outOfLabel);
		leftNav = (Button) findViewById(R.id.serviceLogs_leftButton);
		rightNav = (Button) findViewById(R.id.serviceLogs_rightButton);
		
		serviceFields = new ArrayList<EditText>();
		serviceFields.add(service_engineOil);
		serviceFields.add(service_transmissionOil);
		serviceFields.add(service_primaryOil);
		serviceFields.add(service_engineOilCapacity);
		serviceFields.add(service_chainOil);
		serviceFields.add(service_oilChange);
		serviceFields.add(service_sparkPlug);
		serviceFields.add(service_sparkPlugGap);
		serviceFields.add(service_fuel);
		serviceFields.add(service_coolant);
		serviceFields.add(service_chainSlack);
		serviceFields.add(service_valve);
		serviceFields.add(service_fork);
		serviceFields.add(service_engineOilFilter);
		serviceFields.add(service_battery);
		
		tireBrakeFields = new ArrayList<EditText>();
		tireBrakeFields.add(tireBrake_brand);
		tireBrakeFields.add(tireBrake_style);
		tireBrakeFields.add(tireBrake_installFront);
		tireBrakeFields.add(tireBrake_installRear);
		tireBrakeFields.add(tireBrake_workOrder);
		tireBrakeFields.add(tireBrake_receipt);
		tireBrakeFields.add(tireBrake_startMileage);
		tireBrakeFields.add(tireBrake_endMileage);
		tireBrakeFields.add(tireBrake_frontPressure);
		tireBrakeFields.add(tireBrake_rearPressure);
		tireBrakeFields.add(tireBrake_padType);
		tireBrakeFields.add(tireBrake_padReplacementFront);
		tireBrakeFields.add(tireBrake_padReplacementRear);
		tireBrakeFields.add(tireBrake_brakeFluid);
		
		oilFields = new ArrayList<EditText>();
		oilFields.add(oil_engineOil);
		oilFields.add(oil_engineFilter);
		oilFields.add(oil_primaryOil);
		oilFields.add(oil_transmissionOil);
		oilFields.add(oil_forkOil);
		oilFields.add(oil_dateServiced);
		oilFields.add(oil_mileage);
		oilFields.add(oil_workOrder);
		oilFields.add(oil_receipt);
	
		// The detector gets every touch event the scroll views see; only flings are acted on.
		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};
		serviceLayout.setOnTouchListener(gestureListener);
		tireBrakeLayout.setOnTouchListener(gestureListener);
		oilLayout.setOnTouchListener(gestureListener);
		
		formSelectionSpinner= (Spinner) findViewById(R.id.serviceLogs_formSelectionSpinner);
		// Selecting an item (including the initial selection the spinner delivers once laid out)
		// is what first loads data and shows a form.
		formSelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
				// A fresh index is needed because the new list may be shorter than the old
				// position.
				currentLogNumber=0;
				currentSpinnerSelection = pos;
				// populateUI must run before switchView, since switchView reads tireBrakeLogs and
				// oilLogs, which only populateUI assigns.
				populateUI(pos);
				switchView(pos);
			}
			public void onNothingSelected(AdapterView<?> arg0) {			
			}		
		});
	}
		
	/**
	 * The id is a spinner item string, matched against positions 0 to 2; a string matching none
	 * does nothing.
	 */
	public void enableFields(String id){
		if(id.equals(formSelectionSpinner.getItemAtPosition(0))){
			for(int i=0; i<serviceFields.size();i++){
				EditText currentField = serviceFields.get(i);
				// Clearing first gives an empty form for a new record instead of the one being
				// shown.
				currentField.setText("");
				currentField.setEnabled(true);
				currentField.setFocusable(true);
				currentField.setFocusableInTouchMode(true);
			}
		}else if(id.equals(formSelectionSpinner.getItemAtPosition(1))){
			for(int i=0; i<tireBrakeFields.size();i++){
				EditText currentField = tireBrakeFields.get(i);
				currentField.setText("");
				currentField.setEnabled(true);
				currentField.setFocusable(true);
				currentField.setFocusableInTouchMode(true);
			}
		}else if(id.equals(formSelectionSpinner.getItemAtPosition(2))){
			for(int i=0; i<oilFields.size();i++){
				EditText currentField = oilFields.get(i);
				currentField.setText("");
				currentField.setEnabled(true);
				currentField.setFocusable(true);
				currentField.setFocusableInTouchMode(true);
			}
		}		
	}
	
	/**
	 * Makes the chosen form read-only again but leaves its text in place, so saveData can still
	 * read it.
	 */
	public void disableFields(String id){
		if(id.equals(formSelectionSpinner.getItemAtPosition(0))){
			for(int i=0; i<serviceFields.size();i++){
				EditText currentField = serviceFields.get(i);
				currentField.setEnabled(false);
				currentField.setFocusable(false);
				currentField.setFocusableInTouchMode(false);
			}
		}else if(id.equals(formSelectionSpinner.getItemAtPosition(1))){
			for(int i=0; i<tireBrakeFields.size();i++){
				EditText currentField = tireBrakeFields.get(i);
				currentField.setEnabled(false);
				currentField.setFocusable(false);
				currentField.setFocusableInTouchMode(false);
			}
		}else if(id.equals(formSelectionSpinner.getItemAtPosition(2))){
			for(int i=0; i<oilFields.size();i++){
				EditText currentField = oilFields.get(i);
				currentField.setEnabled(false);
				currentField.setFocusable(false);
				currentField.setFocusableInTouchMode(false);
			}
		}		
	}
	
	/**
	 * Builds one model from the active form: each field's tag is the key and its current text the
	 * value, then the bike id is set and the model is appended to the matching list.
	 */
	private void saveData(String id){
		if(id.equals(formSelectionSpinner.getItemAtPosition(0))){
			ServiceSpecsModel newLog = dbHelper.createServiceModel();
			for(int i=0;i<serviceFields.size();i++){
				EditText saveField = serviceFields.get(i);
				newLog.saveField((String) saveField.getTag(), saveField.getText().toString());
			}
			// Every new log is tied to the bike this screen was opened for.
			newLog.setActiveBike(activeBike);
			serviceLogs.add(newLog);
		}else if(id.equals(formSelectionSpinner.getItemAtPosition(1))){
			TireBrakeModel newLog = dbHelper.createTireBrakeModel();
			for(int i=0;i<tireBrakeFields.size();i++){
				EditText saveField = tireBrakeFields.get(i);
				newLog.saveField((String) saveField.getTag(), saveField.getText().toString());
			}
			newLog.setActiveBike(activeBike);
			tireBrakeLogs.add(newLog);
		}else if(id.equals(formSelectionSpinner.getItemAtPosition(2))){
			OilModel newLog = dbHelper.createOilModel();
			for(int i=0;i<oilFields.size();i++){
				EditText saveField = oilFields.get(i);
				newLog.saveField((String) saveField.getTag(), saveField.getText().toString());
			}
			newLog.setActiveBike(activeBike);
			oilLogs.add(newLog);
		}
		// Points at the entry just appended; with 3 logs the new one makes 4 and the index becomes
		// 3, shown as "4 / 4". populateUI then re-reads the lists from dbHelper, so that index is
		// used against the freshly read list.
		currentLogNumber = getCurrentLogSize()-1;
	}
	
	/**
	 * Toggles on the button's own label: "New" opens the active form for input, anything else
	 * saves it. The label is flipped in each branch so the next press does the other action.
	 */
	public void newSaveToggle(View view){
		Button b = (Button) view;
		if(b.getText().toString().equals("New")){
			// Spinner and arrows are locked so the form and the index can't change while a record
			// is being entered.
			formSelectionSpinner.setEnabled(false);
			leftNav.setEnabled(false);
			rightNav.setEnabled(false);
			// Forces the form visible even when switchView hid it because the list was empty.
			scrollViews.get(currentSpinnerSelection).setVisibility(ScrollView.VISIBLE);
			enableFields((String)formSelectionSpinner.getItemAtPosition(currentSpinnerSelection));
			b.setText("Save");
			creatingNew = true;
		}else{
			// Steps must stay in this order: lock the fields, save from their text, then redraw
			// with the new index set by saveData.
			formSelectionSpinner.setEnabled(true);
			leftNav.setEnabled(true);
			rightNav.setEnabled(true);		
			disableFields((String)formSelectionSpinner.getItemAtPosition(currentSpinnerSelection));
			b.setText("New");
			saveData((String)formSelectionSpinner.getItemAtPosition(currentSpinnerSelection));
			populateUI(currentSpinnerSelection);
			creatingNew=false;
		}
	}	
	
	/**
	 * Reloads all three lists for the bike, fills the chosen form from the record at
	 * currentLogNumber, and updates the "current / total" counter. Precondition: currentLogNumber
	 * is below the list size, otherwise get throws.
	 */
	public void populateUI(int view){
		serviceLogs = dbHelper.getServiceLogs(activeBike);
		tireBrakeLogs = dbHelper.getTireBrakeLogs(activeBike);
		oilLogs = dbHelper.getOilLogs(activeBike);
		switch(view){
		case 0: //Service View
			// An empty list leaves the form's previous text in place; switchView hides the form in
			// that case.
			if(serviceLogs.size() > 0){
				ServiceSpecsModel currentLog = serviceLogs.get(currentLogNumber);
				for(int i=0; i<serviceFields.size();i++){
					EditText currentField = serviceFields.get(i);
					currentField.setText(currentLog.getField((String)currentField.getTag()));
				}
			}
			break;
		case 1:
			if(tireBrakeLogs.size() > 0){
				TireBrakeModel currentLog = tireBrakeLogs.get(currentLogNumber);
				for(int i=0; i<tireBrakeFields.size();i++){
					EditText currentField = tireBrakeFields.get(i);
					currentField.setText(currentLog.getField((String)currentField.getTag()));
				}
			}
			break;
		case 2:
			if(oilLogs.size() > 0){
				OilModel currentLog = oilLogs.get(currentLogNumber);
				for(int i=0; i<oilFields.size();i++){
					EditText currentField = oilFields.get(i);
					currentField.setText(currentLog.getField((String)currentField.getTag()));
				}
			}
			break;
		}
		// On an empty list the counter labels are left as they are; switchView writes "No Logs
		// Yet!" instead.
		if(getCurrentLogSize() > 0){
			// Shown one-based: index 2 in a list of 5 reads "3 / 5".
			serviceLogs_currentLogNumber.setText((currentLogNumber+1)+"");
			serviceLogs_maximumLogNumber.setText((getCurrentLogSize())+"");
			serviceLogs_slash.setText("/");
		}
	}
	
	/**
	 * Shows only the chosen form when its list has entries and sets the total; with no entries all
	 * three forms are hidden and the counter area shows "No Logs Yet!". Relies on populateUI
	 * having loaded the lists.
	 */
	public void switchView(int pos){
		switch(pos){
		case 0:
			if(serviceLogs.size() > 0){
				serviceLayout.setVisibility(View.VISIBLE);
				tireBrakeLayout.setVisibility(View.INVISIBLE);
				oilLayout.setVisibility(View.INVISIBLE);
				serviceLogs_maximumLogNumber.setText(serviceLogs.size()+"");
			}else{
				// Every form is hidden here, not just the chosen one, so nothing from a previous
				// selection stays on screen.
				serviceLayout.setVisibility(View.INVISIBLE);
				tireBrakeLayout.setVisibility(View.INVISIBLE);
				oilLayout.setVisibility(View.INVISIBLE);
				serviceLogs_currentLogNumber.setText("");
				serviceLogs_maximumLogNumber.setText("");
				serviceLogs_slash.setText("No Logs Yet!");
			}
		break;
		case 1:
			if(tireBrakeLogs.size() > 0){
				serviceLayout.setVisibility(View.INVISIBLE);
				tireBrakeLayout.setVisibility(View.VISIBLE);
				oilLayout.setVisibility(View.INVISIBLE);
				serviceLogs_maximumLogNumber.setText(tireBrakeLogs.size()+"");
			}else{
				serviceLayout.setVisibility(View.INVISIBLE);
				tireBrakeLayout.setVisibility(View.INVISIBLE);
				oilLayout.setVisibility(View.INVISIBLE);
				serviceLogs_currentLogNumber.setText("");
				serviceLogs_maximumLogNumber.setText("");
				serviceLogs_slash.setText("No Logs Yet!");
			}
			break;
		case 2:
			if(oilLogs.size() > 0){
				serviceLayout.setVisibility(View.INVISIBLE);
				tireBrakeLayout.setVisibility(View.INVISIBLE);
				oilLayout.setVisibility(View.VISIBLE);
				serviceLogs_maximumLogNumber.setText(oilLogs.size()+"");
			}else{
				serviceLayout.setVisibility(View.INVISIBLE);
				tireBrakeLayout.setVisibility(View.INVISIBLE);
				oilLayout.setVisibility(View.INVISIBLE);
				serviceLogs_currentLogNumber.setText("");
				serviceLogs_maximumLogNumber.setText("");
				serviceLogs_slash.setText("No Logs Yet!");
			}
			break;
		}
	}
	
	/**
	 * Finds the active list by comparing the selected spinner item string with the items at
	 * positions 0 to 2; returns 0 if none match.
	 */
	private int getCurrentLogSize(){
		int size = 0;
		String currentView = (String) formSelectionSpinner.getItemAtPosition(currentSpinnerSelection);
		if(currentView.equals(formSelectionSpinner.getItemAtPosition(0))){
			size = serviceLogs.size();
		}else if(currentView.equals(formSelectionSpinner.getItemAtPosition(1))){
			size = tireBrakeLogs.size();
		}else if(currentView.equals(formSelectionSpinner.getItemAtPosition(2))){
			size = oilLogs.size();
		}
		return size;
	}
	
	/**
	 * Moves one record back; does nothing at the first record.
	 */
	public void leftNavClicked(View view){
		if(currentLogNumber > 0){
			transitionViewLeft();
			currentLogNumber--;
			populateUI(currentSpinnerSelection);
		}
	}
	
	/**
	 * Moves one record forward; with 5 logs it stops once the index is 4.
	 */
	public void rightNavClicked(View view){
		if(currentLogNumber + 1 < getCurrentLogSize()){
			transitionViewRight();			
			currentLogNumber++;
			populateUI(currentSpinnerSelection);
		}
	}
		
	/**
	 * Turns horizontal flings into the same next/previous moves as the arrow buttons, but only
	 * while no new record is being entered.
	 */
	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
			try {
				// A fling that drifts more than 100 px vertically is treated as scrolling, not a
				// swipe.
				if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
					return false;
				// Example: start x 400, end x 250 gives 150 > 120, and with |velocityX| 500 > 200
				// it counts as right to left, so the next record is shown; the reverse direction
				// shows the previous one.
				if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					//right to left swipe
					if(currentLogNumber + 1 < getCurrentLogSize() && !creatingNew){
						transitionViewRight();			
						currentLogNumber++;
						populateUI(currentSpinnerSelection);
					}
				} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
					//left to right swipe
					if(currentLogNumber > 0 && !creatingNew){
						transitionViewLeft();
						currentLogNumber--;
						populateUI(currentSpinnerSelection);
					}
				}
			} catch (Exception e) {
			}
			// Returning false leaves the event unconsumed, so the scroll view still handles it;
			// any exception inside the checks is swallowed and also returns false.
			return false;
		}
	}
	
	/**
	 * Picks the second view animated by the transitions: the tire/brake layout when selection is
	 * 2, otherwise the oil layout.
	 */
	public ScrollView getUsableView(){
		if(currentSpinnerSelection == 2)
			return tireBrakeLayout;
		else
			return oilLayout;
	}
	
	/**
	 * The active form slides in from one width to its left to its place over 300 ms, while the
	 * view from getUsableView slides one width to the right. RELATIVE_TO_SELF means the offsets
	 * are fractions of each view's own width.
	 */
	public void transitionViewLeft(){
		animation1 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f); 
		animation1.setDuration(300);
		scrollViews.get(currentSpinnerSelection).setAnimation(animation1);
		
		animation2 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f); 
		animation2.setDuration(300);
		getUsableView().setAnimation(animation2);
	}
	
	/**
	 * Mirror of transitionViewLeft: the active form enters from one width to the right and the
	 * other view leaves one width to the left, both over 300 ms.
	 */
	public void transitionViewRight(){
		animation1 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f); 
		animation1.setDuration(300);
		scrollViews.get(currentSpinnerSelection).setAnimation(animation1);
		
		animation2 = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f); 
		animation2.setDuration(300);
		getUsableView().setAnimation(animation2);
	}
	
	/**
	 * Opens WebActivity with no extras; this screen stays on the back stack.
	 */
	public void killerDeals(View view){
		Intent webActivityIntent = new Intent(this, WebActivity.class);
		startActivity(webActivityIntent);
	}
	
	/**
	 * Closes the helper and drops the reference so onResume knows to build a new one if the
	 * activity is reused.
	 */
	public void onDestroy(){
		super.onDestroy();
		if(dbHelper!=null){
			dbHelper.close();
		}
		dbHelper=null;
	}
	
	/**
	 * Runs after onCreate too, so on first start the helper built there is opened here; if
	 * onDestroy nulled it, a new helper is made instead.
	 */
	public void onResume(){
		super.onResume();
		if(dbHelper!=null){
			dbHelper.open();
		}else{
			dbHelper = new MySQLiteHelper(this);
		}
	}
}
