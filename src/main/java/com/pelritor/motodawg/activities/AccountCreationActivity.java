/*
 * Collects the first-run account details from three widgets and passes them to the database helper
 * in one call. It then clears the firstRun preference and replaces itself with the main menu. The
 * helper created in onCreate is the one submit writes through and onDestroy closes, so submit
 * relies on onCreate having run.
 */
package com.pelritor.motodawg.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelritor.motodawg.MySQLiteHelper;
import com.pelritor.motodawg.R;

/**
 * First-run screen: stores the password, the security question (its index in
 * securityQuestionSpinnerChoices) and its answer, marks the first run as done and opens the main
 * menu.
 */
public class AccountCreationActivity extends Activity
{
	MySQLiteHelper dbHelper;
	EditText password;
	Spinner question;
	EditText answer;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account_creation_layout);
		dbHelper = new MySQLiteHelper(this);
		password = (EditText) findViewById(R.id.accountCreation_passwordField);
		question = (Spinner) findViewById(R.id.accountCreation_secretQuestionField);
		answer = (EditText) findViewById(R.id.accountCreation_secretAnswerField);
	}

	public void submit(View view)
	{
		// The question is stored as the spinner's selected position, not its text: choosing the
		// third entry stores 2.
		dbHelper.createAccount(password.getText().toString(),
				question.getSelectedItemPosition(), answer.getText().toString());
		// commit writes the preference synchronously, so the value is already stored before this
		// screen finishes.
		getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putBoolean("firstRun", false)
				.commit();
		startActivity(new Intent(this, MainMenuActivity.class));
		finish();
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
}
