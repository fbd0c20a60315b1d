/*
 * Lets the user recover the stored account password by answering the saved security question,
 * whose text is looked up in a string array by the account's stored question index. Wrong answers
 * are counted in the "prefs" shared preferences, so the count survives leaving the screen. Once
 * more than two wrong answers are recorded, submitting no longer checks the answer and instead
 * offers to clear the preferences and the database and relaunch the app.
 */
package com.pelritor.motodawg.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelritor.motodawg.MySQLiteHelper;
import com.pelritor.motodawg.R;
import com.pelritor.motodawg.models.AccountModel;

public class PasswordRecoveryActivity extends Activity {

	MySQLiteHelper dbHelper;

	AccountModel account;

	EditText answer;
	TextView question, password;

	int recoveryAttempts = 0;

	String[] questions;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.password_recovery_layout);
		
		dbHelper = new MySQLiteHelper(this);

		questions = getResources().getStringArray(R.array.securityQuestionSpinnerChoices);

		account = dbHelper.getAccount();

		answer = (EditText) findViewById(R.id.accountRecovery_answer);
		question = (TextView) findViewById(R.id.accountRecovery_question);
		password = (TextView) findViewById(R.id.accountRecovery_password);

		// getSecretQuestion() is used as an array index, so it must fall inside the
		// securityQuestionSpinnerChoices array.
		question.setText(questions[account.getSecretQuestion()]);

		// Wrong answers are counted across visits, so leaving the screen does not clear them.
		recoveryAttempts = getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("recoveryAttempts", 0);

	}

	/**
	 * Removes the listed preference keys, including the attempt counter, then wipes the database
	 * through the helper before relaunching.
	 */
	public void resetApp() {
		// clear stored preference keys
		getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().remove("firstRun").remove("image1InitialState")
				.remove("image2InitialState").remove("image3InitialState").remove("recoveryAttempts").commit();

		// delete database
		dbHelper.wipe();

		// restart the app so the cleared preferences and database are used
		Intent i = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
		// The relaunch uses the package's launcher Intent with CLEAR_TOP, so the app starts again
		// on its cleared preferences and database.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	public void submit(View view) {
		// Attempts 0, 1 and 2 still check the answer; after the third wrong answer the stored
		// count is 3, and every later submit shows the reset dialog.
		if (recoveryAttempts > 2) {
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						resetApp();
						break;

					case DialogInterface.BUTTON_NEGATIVE:
						// Don't reset on this one
						dialog.dismiss();
						break;
					}
				}
			};

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(
					"You have recoverred incorrectly more than 3 times. Would you like to reset your account? (This will reset all app data)")
					.setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();

		} else {
			// The answer must match exactly, including case and spaces.
			if (account.getSecretAnswer().equals(answer.getText().toString())) {
				password.setText(account.getPassword());
				getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().remove("recoveryAttempts").commit();
			} else {
				password.setText("You answered the question incorrectly.");
				recoveryAttempts++;
				// commit() writes the new count at once, so closing the app right after a wrong
				// answer still keeps it.
				getSharedPreferences("prefs", Context.MODE_PRIVATE).edit().putInt("recoveryAttempts", recoveryAttempts)
						.commit();
			}
		}

	}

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

		// The helper is closed and dropped whenever the screen is paused; onResume creates a new
		// one.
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
	public void onResume() {
		super.onResume();

		// This also runs right after onCreate, so open() is called on the helper made there.
		if (dbHelper != null) {
			dbHelper.open();
		} else {
			dbHelper = new MySQLiteHelper(this);
		}

	}

}
