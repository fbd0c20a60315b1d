package com.pelritor.motodawg.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelritor.motodawg.MySQLiteHelper;
import com.pelritor.motodawg.R;
import com.pelritor.motodawg.models.AccountModel;

/**
 * Defines the access point of the application. This will verify the input
 * password through the {@link #verifyLogin(String)} method. It will launch the
 * rest of the activities if the password is confirmed
 * 
 */
public class LoginActivity extends Activity
{
	AccountModel account;
	MySQLiteHelper dbHelper;
	EditText passwordField;

	/**
	 * Counts failed checks for this activity instance; nothing here ever resets it.
	 */
	private int loginAttempts = 0;

	// @formatter:off

	// -----------------------------------------------------------------------------
	//	 Method:      onCreate
	//
	//	 Purpose:     Setup variables
	//
	//	 Parameters:  savedInstanceState
	//
	//	 Returns:     void
	// -----------------------------------------------------------------------------

	// @formatter:on
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);
		dbHelper = new MySQLiteHelper(this);
		passwordField = (EditText) findViewById(R.id.passwordField);
	}

	// @formatter:off

	// -----------------------------------------------------------------------------
	//	 Method:      gotoRecovery
	//
	//	 Purpose:     Start a new intent and switch to the recovery activity
	//
	//	 Parameters:  N/A
	//
	//	 Returns:     void
	// -----------------------------------------------------------------------------

	// @formatter:on
	public void gotoRecovery()
	{
		Intent i = new Intent(this, PasswordRecoveryActivity.class);
		startActivity(i);
	}

	// @formatter:off

	// -----------------------------------------------------------------------------
	//	 Method:      launchButtonClicked
	//
	//	 Purpose:     Handler for button presses on login screen. Controls what switch will
	//				  be performed
	//
	//	 Parameters:  view - used for id accessing
	//
	//	 Returns:     void
	// -----------------------------------------------------------------------------

	// @formatter:on
	public void launchButtonClicked(View view)
	{
		switch (view.getId())
		{
		case R.id.loginButton:
			// After three failures, every press offers password recovery instead of checking the
			// password.
			if (loginAttempts > 2)
			{
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog,
							int which)
					{
						switch (which)
						{
						case DialogInterface.BUTTON_POSITIVE:
							gotoRecovery();
							break;

						case DialogInterface.BUTTON_NEGATIVE:
							dialog.dismiss();
							break;
						}
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(
						this);
				builder.setMessage(
						"You have logged in incorrectly more than 3 times. "
								+ "Would you like to go to password recovery?")
						.setPositiveButton("Yes", dialogClickListener)
						.setNegativeButton("No", dialogClickListener).show();
			}
			else if (verifyLogin(passwordField.getText().toString()))
			{
				// The owner is in, so earlier wrong recovery answers no longer count.
				getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().remove("recoveryAttempts").commit();
				startActivity(new Intent(this, MainMenuActivity.class));
			}
			else
			{
				loginAttempts++;
			}
			break;
		case R.id.forgotPasswordButton:
			gotoRecovery();
			break;
		default:
			break;
		}
	}

	// @formatter:off

	// -----------------------------------------------------------------------------
	//	 Method:      verifyLogin
	//
	//	 Purpose:     Main password checker. It will match the input password to the
	//				  password in the user database
	//
	//	 Parameters:  guess - string password input
	//
	//	 Returns:     True for matching passwords, false otherwise
	// -----------------------------------------------------------------------------

	// @formatter:on
	public boolean verifyLogin(String guess)
	{
		// account is loaded in onResume, so this relies on onResume having run. The text from the
		// field is never null.
		return guess.equals(account.getPassword());
	}

	// @formatter:off

	// -----------------------------------------------------------------------------
	//	 Method:      onDestroy
	//
	//	 Purpose:     Callback for object destruction. This will ensure all resources are closed
	//				  and/or made null
	//
	//	 Parameters:  N/A
	//
	//	 Returns:     void
	// -----------------------------------------------------------------------------

	// @formatter:on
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
		// The helper is closed and also dropped, so onResume builds a fresh one.
		dbHelper = null;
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

	// @formatter:off

	// -----------------------------------------------------------------------------
	//	 Method:      onResume
	//
	//	 Purpose:     Callback for resuming the main execution of the activity
	//
	//	 Parameters:  N/A
	//
	//	 Returns:     void
	// -----------------------------------------------------------------------------

	// @formatter:on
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
		// The helper must exist before this call. The account is reloaded on every resume.
		// Clearing the field removes the previous entry when the user returns here.
		account = dbHelper.getAccount();
		if (passwordField != null)
		{
			passwordField.setText("");
		}
	}
}
