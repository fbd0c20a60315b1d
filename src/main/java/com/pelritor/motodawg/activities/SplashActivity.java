/*
 * Shows the splash layout, registers for push notifications and shows a toast with the title of
 * any push event carried by the launching intent or a newly delivered one. An AsyncTask then waits
 * about two seconds off the UI thread. Its onPostExecute reads the firstRun flag from the "prefs"
 * preferences, opens AccountCreationActivity or LoginActivity, and finishes this activity.
 */
package com.pelritor.motodawg.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.arellomobile.android.push.PushManager;
import com.pelritor.motodawg.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
  public static final String PUSHWOOSH_APP_ID = "YOUR_PUSHWOOSH_APP_ID";

  public static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";

  /**
   * Same object as this, kept so the inner AppInit task can reach the activity in onPostExecute.
   */
  private Activity activity;

  /**
   * Held so onDestroy can cancel the pending splash task.
   */
  private AsyncTask<Object, Void, Void> appInit;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_layout);

    // Push Notifications
    PushManager pushManager = new PushManager(this, PUSHWOOSH_APP_ID,
        GOOGLE_PROJECT_ID);
    pushManager.onStartup(this);
    checkMessage(getIntent());

    // start app initialization
    this.activity = this;
    appInit = new AppInit().execute(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Leaving during the wait cancels the task, so it opens no screen afterwards.
    appInit.cancel(false);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);

    // The new intent is installed, read for a push event, then replaced with an empty Intent, so
    // later getIntent calls no longer carry the same event.
    setIntent(intent);
    checkMessage(intent);
    setIntent(new Intent());
  }

  private void checkMessage(Intent intent) {
    if (null != intent) {
      // The extra holds a JSON string; malformed JSON or a missing "title" key throws
      // JSONException, which is logged, and no toast is shown.
      if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
        try {
          JSONObject jAlert = new JSONObject(intent.getExtras().getString(
              "PUSH_RECEIVE_EVENT"));
          String pushTitle = (String) jAlert.get("title");
          showMessage("Moto Dawg push: " + pushTitle);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private void showMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
  }

  // Asynchronous class to perform initialization each time the app is started.
  private class AppInit extends AsyncTask<Object, Void, Void> {

    @Override
    protected Void doInBackground(Object... params) {
      // Wait for 2 seconds to simulate splash time.
      try {
        Thread.sleep(2000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }

      return null;
    }

    @Override
    protected void onPostExecute(Void result) {
      super.onPostExecute(result);

      // if this is a new account, go to account creation. Otherwise, go to the
      // login screen.
      SharedPreferences settings = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE);
      // Defaults to true, so a device where firstRun was never stored goes to account creation.
      boolean newAccount = settings.getBoolean("firstRun", true);

      Intent i;
      if (newAccount) {
        i = new Intent(activity, AccountCreationActivity.class);
      } else {
        i = new Intent(activity, LoginActivity.class);
      }

      // Move to next activity.
      activity.finish();
      // Finishing the splash keeps it out of the back stack, so Back from the next screen does not
      // return to it.
      activity.startActivity(i);
    }
  }
}
