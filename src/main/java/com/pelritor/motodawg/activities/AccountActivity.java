/*
 * Shows the stored account's password, secret question and secret answer in locked fields, lets
 * the user unlock them, and on save passes the edited values to the account model; it also offers
 * a confirmed wipe that clears saved preferences and the database and relaunches the app. onCreate
 * builds the database helper, loads the account and fills the fields. Pause, stop and destroy each
 * close and null the helper, and onResume reopens or rebuilds it and fetches the account again.
 * editSaveToggle uses the button's current label to choose between unlocking and saving.
 */
package com.pelritor.motodawg.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelritor.motodawg.MySQLiteHelper;
import com.pelritor.motodawg.R;
import com.pelritor.motodawg.models.AccountModel;

public class AccountActivity extends Activity{

	MySQLiteHelper dbHelper;
	AccountModel account;
	
	EditText password;
	EditText answer;
	Spinner question;
	
	int activeSelection;
	int activeBike;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.account_layout);
	    
	    dbHelper = new MySQLiteHelper(this);
		dbHelper.getAccount();
		account = dbHelper.getAccount();
		account.populateFromDatabase();
		
		password = (EditText) findViewById(R.id.passwordField);
		answer = (EditText) findViewById(R.id.secretAnswerField);
		question = (Spinner) findViewById(R.id.secretQuestionField);

		// The spinner starts disabled; only the Edit branch of editSaveToggle enables it again.
		question.setEnabled(false);

		question.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The spinner position is what Save stores as the question, so picking the third
				// entry saves 2.
				activeSelection = position;
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
			
		});
		
		// load reads both the looked-up views and the populated account, so it has to come after
		// both.
		load();
		
	}
	/**
	 * Close the database
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
		if(dbHelper != null){
			dbHelper.close();
		}
		dbHelper = null;
	}

	@Override
	public void onPause() {
	  super.onPause();
	  // The first of onPause, onStop or onDestroy to run closes the helper and nulls it, so the
	  // null check keeps the later callbacks from closing it again.
	  if(dbHelper != null){
			dbHelper.close();
		}
	  dbHelper = null; 

	}

	@Override
	public void onStop() {
		super.onStop();
	  if(dbHelper != null){
			dbHelper.close();
		}
	  dbHelper = null; 

	}

	@Override
	public void onResume() {
		super.onResume();
		// Right after onCreate the helper still exists and is reopened; after any pause or stop it
		// was nulled, so a new one is built here.
		if(dbHelper != null){
			dbHelper.open();
		}else{
			dbHelper = new MySQLiteHelper(this);
		}
		// The account is reloaded through the open helper, so Save after a pause writes through a
		// live handle. The fields keep what was typed before the pause.
		account = dbHelper.getAccount();
	}	
	
	public void editSaveToggle(View v){
		Button b = (Button) v;
		// The label is the only state: "Edit" means the fields are locked, and any other text is
		// handled as Save.
		if(b.getText().toString().equals("Edit")){
			password.setEnabled(true);
			question.setEnabled(true);
			answer.setEnabled(true);
			
			password.setFocusable(true);
			question.setFocusable(true);
			answer.setFocusable(true);
			
			password.setFocusableInTouchMode(true);
			question.setFocusableInTouchMode(true);
			answer.setFocusableInTouchMode(true);
			b.setText("Save");
		}else{
			password.setEnabled(false);
			question.setEnabled(false);
			answer.setEnabled(false);
			
			password.setFocusable(false);
			question.setFocusable(false);
			answer.setFocusable(false);
			
			password.setFocusableInTouchMode(false);
			question.setFocusableInTouchMode(false);
			answer.setFocusableInTouchMode(false);
			b.setText("Edit");
			
			
			// The values are read after the fields are locked, and the question is stored as the
			// spinner index held in activeSelection.
			account.setPassword(password.getText().toString());
			account.setSecretQuestion(activeSelection);
			account.setSecretAnswer(answer.getText().toString());
		}
	}
	
	private void load(){
		//redraw with data from db
		password.setText(account.getPassword());
		// The stored question index must be a valid position in the spinner's entries.
		question.setSelection(account.getSecretQuestion(), true);
		answer.setText(account.getSecretAnswer());
		
	}

	public void wipe(View view){
		//confirm before wiping
		  DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() 
		  {
		    @Override
		    public void onClick(DialogInterface dialog, int which) 
		    {
		        // Only the Yes and No buttons are set on the dialog, so these two cases cover
		        // every click it can send.
		        switch (which) {
		        case DialogInterface.BUTTON_POSITIVE:
		            //Yes button clicked
		        	resetApp();
		            break;

		        case DialogInterface.BUTTON_NEGATIVE:
		            //No button clicked
		            dialog.dismiss();
		            break;
		        }
		    }
		  };

		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		  builder.setMessage("Wiping will permanently remove all saved data. Are you sure you want to continue?").setPositiveButton("Yes", dialogClickListener)
		      .setNegativeButton("No", dialogClickListener).show();
		
	}	
	
	public void resetApp(){
      	
    	// Removing these keys leaves them absent when the app starts again, and commit writes them
    	// synchronously before the database wipe and restart.
    	getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().remove("firstRun").remove("image1InitialState")
        .remove("image2InitialState").remove("image3InitialState").remove("recoveryAttempts").commit();
		dbHelper.wipe();
        // The app's own launch intent with CLEAR_TOP starts its launcher activity again; if that
        // activity is already in the task, the activities above it are cleared.
        Intent i = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage( getBaseContext().getPackageName() );
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        


	}
}
