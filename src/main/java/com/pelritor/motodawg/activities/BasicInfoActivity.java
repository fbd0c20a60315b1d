/*
 * Shows and edits one bike's profile: a picture plus five sections of text fields (owner, general,
 * insurance, warranty, dealer), chosen with a spinner. onCreate reads the bike number from the
 * launching intent and puts every field in allFields. It then loads the image list and profile
 * through MySQLiteHelper and shows the bike's picture decoded at reduced size. The edit/save
 * button unlocks all fields and locks the spinner; the next press copies every field into the
 * profile and image models. A new picture is picked from the gallery and handled in
 * onActivityResult, while the lifecycle methods close the helper on pause and stop, and rebuild or
 * reopen it on restart and resume, where both models are reloaded.
 */
package com.pelritor.motodawg.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.google.ads.AdView;
import com.pelritor.motodawg.MySQLiteHelper;
import com.pelritor.motodawg.R;
import com.pelritor.motodawg.models.BikeProfileModel;
import com.pelritor.motodawg.models.ImageModel;

import java.util.ArrayList;

public class BasicInfoActivity extends Activity{
	
	
    /* Change to this activity to allow users to view/edit their bike profile information
     *   -Pictures
     *   -Owner Information
     *   -General Information
     *   -Insurance Information
     *   -Warranty Information
     *   -Preferred Dealer Information
	 */
	
	EditText dealerInfo_name,dealerInfo_location,dealerInfo_phone,dealerInfo_email,dealerInfo_website,ownerInfo_name,
	ownerInfo_address,ownerInfo_state,ownerInfo_phone,ownerInfo_email,generalInfo_manufacturer,generalInfo_model,
	generalInfo_year,generalInfo_vin,generalInfo_license,generalInfo_color,generalInfo_registration,generalInfo_inspection,
	warrantyInfo_company,warrantyInfo_policy,warrantyInfo_contactName,warrantyInfo_contactPhone,warrantyInfo_email,
	warrantyInfo_coverageStartDate,warrantyInfo_coverageEndDate,insuranceInfo_company,insuranceInfo_policy,
	insuranceInfo_agentName,insuranceInfo_agentPhone,insuranceInfo_datePremiumPaid;
	
	/**
	 * Holds the active bike's image description, which is read from and written to the image model
	 * rather than the profile, yet it sits in allFields so it locks and unlocks with the rest.
	 */
	EditText imageDescription;
	/**
	 * Every EditText bound in onCreate goes in here so editSaveToggle can enable or disable them
	 * in one loop; a field bound but not added keeps whatever enabled state the layout gives it.
	 */
	ArrayList<EditText> allFields;
	
	/**
	 * The five section containers; after a spinner selection exactly one of them is VISIBLE.
	 */
	ScrollView ownerLayout,generalInfoLayout,insuranceInfoLayout,warrantyInfoLayout,dealerInfoLayout;
	ImageView profileImage;
	Spinner formSelectionSpinner;
	AdView adView;
	
	/**
	 * Set to null in onPause and onStop and rebuilt on restart, on resume or on a returning
	 * activity result, so code running between those points cannot count on it existing.
	 */
	MySQLiteHelper dbHelper;
	/**
	 * List from getImages, indexed by activeBike; replaced as a whole on resume and after a
	 * picture is picked.
	 */
	ArrayList<ImageModel> images;
	/**
	 * The bitmap currently shown in profileImage; this activity recycles it before replacing it
	 * and in onDestroy.
	 */
	Bitmap bmp;
	/**
	 * Bike number from the launching intent, used both as an index into images and as the argument
	 * to getProfile.
	 */
	int activeBike;
	BikeProfileModel profile;

	/**
	 * Request code passed to startActivityForResult so onActivityResult can tell the gallery pick
	 * apart from other results.
	 */
	public static final int SELECT_PHOTO = 111;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basic_info_layout);
        
        // getExtras returns null when the intent carries no extras, so a launch without them
        // throws here; a bundle lacking the key gives getInt's default of 0.
        activeBike = this.getIntent().getExtras().getInt("activeBike");
        
        // Setup the Layout containers
        ownerLayout = (ScrollView) findViewById(R.id.basicInfoLayout_owner);
        generalInfoLayout = (ScrollView) findViewById(R.id.basicInfoLayout_generalInfo);
        insuranceInfoLayout = (ScrollView) findViewById(R.id.basicInfoLayout_insuranceInfo);
        warrantyInfoLayout = (ScrollView) findViewById(R.id.basicInfoLayout_warrantyInfo);
        dealerInfoLayout = (ScrollView) findViewById(R.id.basicInfoLayout_dealerInfo);
        
        
        // editSaveToggle treats every entry alike, so the order of the additions below does not
        // matter.
        allFields = new ArrayList<EditText>();

        
        ownerInfo_address = (EditText) findViewById(R.id.basicInfoLayout_owner_addressField);
        allFields.add( ownerInfo_address);
        
        ownerInfo_email = (EditText) findViewById(R.id.basicInfoLayout_owner_emailField);
        allFields.add( ownerInfo_email);
        
        ownerInfo_name = (EditText) findViewById(R.id.basicInfoLayout_owner_nameField);
        allFields.add( ownerInfo_name);
        
        ownerInfo_phone = (EditText) findViewById(R.id.basicInfoLayout_owner_phoneField);
        allFields.add( ownerInfo_phone);
        
        ownerInfo_state = (EditText) findViewById(R.id.basicInfoLayout_owner_cityField);
        allFields.add( ownerInfo_state);
        
        generalInfo_color = (EditText) findViewById(R.id.basicInfoLayout_generalInfo_colorField);
        allFields.add( generalInfo_color);
        
        generalInfo_model = (EditText) findViewById(R.id.basicInfoLayout_generalInfo_modelField);
        allFields.add( generalInfo_model);
        
        generalInfo_inspection = (EditText) findViewById(R.id.basicInfoLayout_generalInfo_inspectionField);
        allFields.add( generalInfo_inspection);
        
        generalInfo_license = (EditText) findViewById(R.id.basicInfoLayout_generalInfo_licenseField);
        allFields.add( generalInfo_license);
        
        generalInfo_manufacturer = (EditText) findViewById(R.id.basicInfoLayout_generalInfo_manufacturerField);
        allFields.add( generalInfo_manufacturer);
        
        generalInfo_registration= (EditText) findViewById(R.id.basicInfoLayout_generalInfo_registrationField);
        allFields.add( generalInfo_registration);
        
        generalInfo_vin = (EditText) findViewById(R.id.basicInfoLayout_generalInfo_vinField);
        allFields.add( generalInfo_vin);
        
        generalInfo_year = (EditText) findViewById(R.id.basicInfoLayout_generalInfo_yearField);
        allFields.add( generalInfo_year);
        
        insuranceInfo_agentName = (EditText) findViewById(R.id.basicInfoLayout_insuranceInfo_agentNameField);
        allFields.add( insuranceInfo_agentName);
        
        insuranceInfo_agentPhone = (EditText) findViewById(R.id.basicInfoLayout_insuranceInfo_agentPhoneField);
        allFields.add( insuranceInfo_agentPhone);
        
        insuranceInfo_company = (EditText)findViewById(R.id.basicInfoLayout_insuranceInfo_companyField);
        allFields.add( insuranceInfo_company);
        
        insuranceInfo_datePremiumPaid = (EditText) findViewById(R.id.basicInfoLayout_insuranceInfo_paidField);
        allFields.add( insuranceInfo_datePremiumPaid);
        
        insuranceInfo_policy = (EditText) findViewById(R.id.basicInfoLayout_insuranceInfo_policyField);
        allFields.add( insuranceInfo_policy);
        
        warrantyInfo_company = (EditText) findViewById(R.id.basicInfoLayout_warrantyInfo_companyField);
        allFields.add( warrantyInfo_company);
        
        warrantyInfo_contactName = (EditText) findViewById(R.id.basicInfoLayout_warrantyInfo_contactNameField);
        allFields.add( warrantyInfo_contactName);
        
        warrantyInfo_contactPhone = (EditText) findViewById(R.id.basicInfoLayout_warrantyInfo_contactPhoneField);
        allFields.add( warrantyInfo_contactPhone);
        
        warrantyInfo_coverageEndDate = (EditText) findViewById(R.id.basicInfoLayout_warrantyInfo_coverageStartField);
        allFields.add( warrantyInfo_coverageEndDate);
        
        //Coverage End date becomes start date, copy/paste JUNK
        warrantyInfo_coverageStartDate = (EditText) findViewById(R.id.basicInfoLayout_warrantyInfo_coverageEndField);
        allFields.add( warrantyInfo_coverageStartDate);
        
        warrantyInfo_email = (EditText) findViewById(R.id.basicInfoLayout_warrantyInfo_emailField);
        allFields.add( warrantyInfo_email);
        
        warrantyInfo_policy = (EditText) findViewById(R.id.basicInfoLayout_warrantyInfo_policyField);
        allFields.add( warrantyInfo_policy);
        
        dealerInfo_email = (EditText) findViewById(R.id.basicInfoLayout_dealerInfo_emailField);
        allFields.add( dealerInfo_email);
        
        dealerInfo_location = (EditText) findViewById(R.id.basicInfoLayout_dealerInfo_locationField);
        allFields.add( dealerInfo_location);
        
        dealerInfo_name = (EditText) findViewById(R.id.basicInfoLayout_dealerInfo_nameField);
        allFields.add( dealerInfo_name);
        
        dealerInfo_phone = (EditText) findViewById(R.id.basicInfoLayout_dealerInfo_phoneField);
        allFields.add( dealerInfo_phone);
        
        dealerInfo_website = (EditText) findViewById(R.id.basicInfoLayout_dealerInfo_websiteField);
        allFields.add( dealerInfo_website);
        
        imageDescription = (EditText) findViewById(R.id.basicInfoLayout_owner_bikeDescriptionField);
        // The description field is added too, so it follows the same edit and save states as the
        // profile fields.
        allFields.add( imageDescription);
        
        
        profileImage = (ImageView) findViewById(R.id.basicInfoLayout_profileImage);        
        // onResume, which always follows onCreate, reopens this helper and reloads images and
        // profile, so the models loaded below are replaced before the user can edit anything.
        dbHelper = new MySQLiteHelper(this);
        
        images = dbHelper.getImages();
        
        // images.get throws IndexOutOfBoundsException when activeBike is not a valid index of the
        // loaded list.
        String imageLoc = images.get(activeBike).getImageLocation();
        
        // "initialState" marks a bike with no chosen picture; any other value is treated as a file
        // path and decoded from disk.
        if( imageLoc.compareTo("initialState") == 0){
        	// Use stock image icon located in drawable
        	bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.create_bike_profile);
        }else{
        	// Use recently captured or stored image
        	bmp = decodeSampledBitmapFromPath(imageLoc,300,300);
        }
        
        profileImage.setImageBitmap(bmp);
         
        // Grab all editable data for the active bike from the DB
        Log.e("BasicInfoActivity","Populating BikeProfileModel with activeBike:"+activeBike);
        // The profile is not copied into the form here; that happens when the spinner reports a
        // selection, which it also does for its initial item once laid out.
        profile = dbHelper.getProfile(activeBike);
        
        // Select the bike information section to display
        formSelectionSpinner = (Spinner) findViewById(R.id.formSelectionSpinner);
        // Each selection first refills every field from profile and images, then shows only the
        // chosen section. INVISIBLE, unlike GONE, keeps the hidden sections' space in the layout.
        // Because the refill overwrites typed text, editSaveToggle disables the spinner while
        // editing.
        formSelectionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
    		@Override
    		public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
    			Log.e("BasicInfoActivity","secleted:"+pos);
    			// Positions 0 to 4 map to owner, general, insurance, warranty and dealer; any
    			// other position changes neither fields nor visibility.
    			switch(pos){
    				case 0:
    						populateFormWithId(R.id.basicInfoLayout_owner);
    						ownerLayout.setVisibility(ScrollView.VISIBLE);
    						generalInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						insuranceInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						warrantyInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						dealerInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						break;
    				case 1: 
    						populateFormWithId(R.id.basicInfoLayout_generalInfo);
    						ownerLayout.setVisibility(ScrollView.INVISIBLE);
    						generalInfoLayout.setVisibility(ScrollView.VISIBLE);
    						insuranceInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						warrantyInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						dealerInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						break;
    				case 2:
    						populateFormWithId(R.id.basicInfoLayout_insuranceInfo);
    						ownerLayout.setVisibility(ScrollView.INVISIBLE);
    						generalInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						insuranceInfoLayout.setVisibility(ScrollView.VISIBLE);
    						warrantyInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						dealerInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						break;
    				case 3:	
    						populateFormWithId(R.id.basicInfoLayout_warrantyInfo);
    						ownerLayout.setVisibility(ScrollView.INVISIBLE);
    						generalInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						insuranceInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						warrantyInfoLayout.setVisibility(ScrollView.VISIBLE);
    						dealerInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						break;
    				case 4:
    						populateFormWithId(R.id.basicInfoLayout_dealerInfo);
    						ownerLayout.setVisibility(ScrollView.INVISIBLE);
    						generalInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						insuranceInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						warrantyInfoLayout.setVisibility(ScrollView.INVISIBLE);
    						dealerInfoLayout.setVisibility(ScrollView.VISIBLE);
    						break;
    			}
    		}
 
    		// With nothing selected, the current section and field contents stay as they are.
    		@Override
    		public void onNothingSelected(AdapterView<?> parentView) {
 
    		}
 
    	});
	}
	
	// User has decided to change the current Image associated to the bike
	public void selectImage(View v){
		// ACTION_PICK on the external image store lets the user choose a gallery picture; its
		// content URI comes back in onActivityResult under SELECT_PHOTO.
		Intent i = new Intent(Intent.ACTION_PICK,android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(i,SELECT_PHOTO);
	}
	
	// Calculates Optimal sampling width to low res images
    public static int calculateInSampleSize( BitmapFactory.Options options, int reqWidth, int reqHeight) {
    	// Raw height and width of image
        final int height = options.outHeight;
        // Both sizes come from a bounds-only decode, so the options must have been filled by
        // decodeFile with inJustDecodeBounds set before this is called.
        final int width = options.outWidth;
        // A sample size of 1 decodes at full size; this is the result whenever the picture fits
        // the request on both sides.
        int inSampleSize = 1;

        // The ratio is taken from the shorter side. A 1200x800 picture with 300x300 requested has
        // width above height, so round(800/300) = round(2.67) = 3. A 640x960 picture uses the
        // width ratio, round(640/300) = 2. A zero reqHeight or reqWidth makes the float division
        // infinite, and Math.round then gives Integer.MAX_VALUE.
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float)height / (float)reqHeight);
            } else {
                inSampleSize = Math.round((float)width / (float)reqWidth);
            }
        }
        return inSampleSize;
    }
    
    /**
     * Decodes the same file twice. The first pass, with inJustDecodeBounds, only fills outWidth
     * and outHeight without allocating pixels. The second pass decodes pixels at the computed
     * sample size. inJustDecodeBounds must be reset to false between them, or the second call
     * would again return no bitmap.
     */
    public static Bitmap decodeSampledBitmapFromPath(String path,int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent); 
		
		// Android delivers this result before onResume. If the activity was only paused, dbHelper
		// is null here and a new helper is made. If it was stopped, onRestart has already built
		// one, which is opened when needed. Either way a helper exists before getImages below.
		if( dbHelper != null){
			if( !dbHelper.isOpen()){
				dbHelper.open();
			}	
		}else{
			dbHelper = new MySQLiteHelper(this);
		}	
        // Only the gallery request is handled; a cancelled pick (resultCode not RESULT_OK) leaves
        // the picture and the models untouched.
        switch(requestCode) { 
	        case SELECT_PHOTO:
	            if(resultCode == RESULT_OK){  
	                // The old bitmap is recycled before the new one is decoded so both are not
	                // held in memory together; the System.gc call below only asks the VM to
	                // collect.
	                if( bmp != null){
	                	bmp.recycle(); 
	                }
	                bmp = null;
	                images = null;
	                // The image list is reloaded from the database. An unsaved description stays
	                // in its field, which Save writes.
	                images = dbHelper.getImages();
	                System.gc();
	            	Uri selectedImage = imageReturnedIntent.getData();
	                String[] filePathColumn = {MediaStore.Images.Media.DATA};
	                // Queries the picked URI for the DATA column, which gives the file path that
	                // decodeSampledBitmapFromPath needs; the path is read from column 0 of the
	                // first row.
	                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
	                cursor.moveToFirst();
	                String imageFilePath = cursor.getString(0);
	                cursor.close();
	                // The image model writes the new path to the gallery table through its own
	                // handle.
	                images.get(activeBike).setImageLocation(imageFilePath);
	                
	                // Decoded with the same 300x300 request as in onCreate, so a new picture and a
	                // stored one are scaled alike.
	                bmp = decodeSampledBitmapFromPath(imageFilePath,300,300);
	                profileImage.setImageBitmap(bmp);
	               
	            }
	    }
	}
	
	/**
	 * Copies every section's values from profile, and the description from the active bike's image
	 * entry, into the fields. Switching sections or toggling edit therefore always shows what the
	 * models hold, and any text not yet saved is dropped.
	 */
	private void populateFormWithId(int viewID){
		
		Log.e("BasicInfoActivity","Profile owner name:"+profile.getOwnerInfo_name());
		
    	dealerInfo_name.setText(profile.getDealerInfo_name());
		dealerInfo_location.setText(profile.getDealerInfo_location());
		dealerInfo_phone.setText(profile.getDealerInfo_phone());
		dealerInfo_email.setText(profile.getDealerInfo_email());
		dealerInfo_website.setText(profile.getDealerInfo_website());
		
		ownerInfo_name.setText(profile.getOwnerInfo_name());
		ownerInfo_address.setText(profile.getOwnerInfo_address());
		ownerInfo_state.setText(profile.getOwnerInfo_state());
		ownerInfo_phone.setText(profile.getOwnerInfo_phone());
		ownerInfo_email.setText(profile.getOwnerInfo_email());
		
		generalInfo_manufacturer.setText(profile.getGeneralInfo_manufacturer());
		generalInfo_model.setText(profile.getGeneralInfo_model());
		generalInfo_year.setText(profile.getGeneralInfo_year());
		generalInfo_vin.setText(profile.getGeneralInfo_vin());
		generalInfo_license.setText(profile.getGeneralInfo_liscense());
		generalInfo_color.setText(profile.getGeneralInfo_color());
		generalInfo_registration.setText(profile.getGeneralInfo_registration());
		generalInfo_inspection.setText(profile.getGeneralInfo_inspection());
		
		warrantyInfo_company.setText(profile.getWarrantyInfo_company());
		warrantyInfo_policy.setText(profile.getWarrantyInfo_policy());
		warrantyInfo_contactName.setText(profile.getWarrantyInfo_contactName());
		warrantyInfo_contactPhone.setText(profile.getWarrantyInfo_contactPhone());
		warrantyInfo_email.setText(profile.getWarrantyInfo_email());
		warrantyInfo_coverageStartDate.setText(profile.getWarrantyInfo_coverageStartDate());
		warrantyInfo_coverageEndDate.setText(profile.getWarrantyInfo_coverageEndDate());
		
		insuranceInfo_company.setText(profile.getInsuranceInfo_company());
		insuranceInfo_policy.setText(profile.getInsuranceInfo_policy());
		insuranceInfo_agentName.setText(profile.getInsuranceInfo_agentName());
		insuranceInfo_agentPhone.setText(profile.getInsuranceInfo_agentPhone());
		insuranceInfo_datePremiumPaid.setText(profile.getInsuranceInfo_datePremiumPaid());
		
		// Throws if activeBike is not a valid index into images, as in onCreate.
		imageDescription.setText(images.get(activeBike).getDescription());
	}
	
	/**
	 * The mode is decided by the button's own label: "Edit" enters editing and any other text
	 * saves. The labels set below must therefore stay exactly "Edit" and "Save".
	 */
	public void editSaveToggle(View view){
		Button b = (Button) view;
		if( b.getText().toString().equals("Edit")){
			for(EditText t : this.allFields){
				t.setEnabled(true);
				t.setFocusable(true);
				t.setFocusableInTouchMode(true);
			}
			// The spinner is locked while editing because a selection refills all fields from
			// profile and would erase typed text.
			formSelectionSpinner.setEnabled(false);
			b.setText("Save");
		}else{
			// Fields are made read-only again before their text is read; getText still returns
			// what was typed.
			formSelectionSpinner.setEnabled(true);
			for(EditText t : this.allFields){
				t.setEnabled(false);
				t.setFocusable(false);
				t.setFocusableInTouchMode(false);
			}
			b.setText("Edit");
			// Copy all of the edited values into the models
			images.get(activeBike).setDescription(imageDescription.getText().toString());
			
			// Each model setter writes its value to the database through the model's handle,
			// then reads it back.
			profile.setDealerInfo_name(dealerInfo_name.getText().toString());
			profile.setDealerInfo_location(dealerInfo_location.getText().toString());
			profile.setDealerInfo_phone(dealerInfo_phone.getText().toString());
			profile.setDealerInfo_email(dealerInfo_email.getText().toString());
			profile.setDealerInfo_website(dealerInfo_website.getText().toString());
			
			profile.setOwnerInfo_name(ownerInfo_name.getText().toString());
			profile.setOwnerInfo_address(ownerInfo_address.getText().toString());
			profile.setOwnerInfo_state(ownerInfo_state.getText().toString());
			profile.setOwnerInfo_phone(ownerInfo_phone.getText().toString());
			profile.setOwnerInfo_email(ownerInfo_email.getText().toString());
			
			profile.setGeneralInfo_manufacturer(generalInfo_manufacturer.getText().toString());
			profile.setGeneralInfo_model(generalInfo_model.getText().toString());
			profile.setGeneralInfo_year(generalInfo_year.getText().toString());
			profile.setGeneralInfo_vin(generalInfo_vin.getText().toString());
			profile.setGeneralInfo_liscense(generalInfo_license.getText().toString());
			profile.setGeneralInfo_color(generalInfo_color.getText().toString());
			profile.setGeneralInfo_registration(generalInfo_registration.getText().toString());
			profile.setGeneralInfo_inspection(generalInfo_inspection.getText().toString());
			
			profile.setWarrantyInfo_company(warrantyInfo_company.getText().toString());
			profile.setWarrantyInfo_policy(warrantyInfo_policy.getText().toString());
			profile.setWarrantyInfo_contactName(warrantyInfo_contactName.getText().toString());
			profile.setWarrantyInfo_contactPhone(warrantyInfo_contactPhone.getText().toString());
			profile.setWarrantyInfo_email(warrantyInfo_email.getText().toString());
			profile.setWarrantyInfo_coverageStartDate(warrantyInfo_coverageStartDate.getText().toString());
			profile.setWarrantyInfo_coverageEndDate(warrantyInfo_coverageEndDate.getText().toString());
			
			profile.setInsuranceInfo_company(insuranceInfo_company.getText().toString());
			profile.setInsuranceInfo_policy(insuranceInfo_policy.getText().toString());
			profile.setInsuranceInfo_agentName(insuranceInfo_agentName.getText().toString());
			profile.setInsuranceInfo_agentPhone(insuranceInfo_agentPhone.getText().toString());
			profile.setInsuranceInfo_datePremiumPaid(insuranceInfo_datePremiumPaid.getText().toString());
			
			
		}
		// Runs in both modes. Entering edit reloads the fields from the unchanged models. After
		// saving, it shows the values as the models now hold them, so a value a setter did not
		// keep would disappear from the form.
		populateFormWithId(0);
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Releases the helper and the shown bitmap when the activity ends, and clears the
		// references so no later callback uses them.
		if( dbHelper != null){
			dbHelper.close();
		}
		dbHelper=null;
		images = null;
		if( bmp != null){
			bmp.recycle();
		}
		bmp = null;
		System.gc();
	}
	
	@Override
	public void onPause(){
		// The helper is closed in both onPause and onStop; once onPause has cleared dbHelper, the
		// check in onStop skips a second close.
		super.onPause();
		if( dbHelper != null){
			dbHelper.close();	
		}
		dbHelper = null;
	}
	
	@Override
	public void onStop(){
		super.onStop();
		if( dbHelper != null){
			dbHelper.close();	
		}
		dbHelper = null;
	}
	@Override
	public void onRestart(){
		// onRestart runs before onStart and onResume after a stop. Since onStop left dbHelper
		// null, this builds a new helper, which onResume then opens.
		super.onRestart();
		if( dbHelper != null){
			dbHelper.open();
		}else{
			dbHelper = new MySQLiteHelper(this);
		}
	}
	@Override
	public void onResume(){
		super.onResume();
		// After onCreate or onRestart the helper already exists and is opened here; after a pause
		// without a stop it is null and a new one is made.
		if( dbHelper != null){
			dbHelper.open();
		}else{
			dbHelper = new MySQLiteHelper(this);
		}
		// The models write through the database handle they were loaded with, which onPause and
		// onStop closed, so both are reloaded through the reopened helper.
		images = dbHelper.getImages();
		// Reloading here replaces the models loaded in onCreate, or changed in onActivityResult,
		// with what the database now holds.
		profile = dbHelper.getProfile(activeBike);
		
	}

}
