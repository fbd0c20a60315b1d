package com.pelritor.motodawg;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelritor.motodawg.activities.MainMenuActivity;
import com.pelritor.motodawg.activities.SplashActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Drives the app as a user does: from SplashActivity, through the intents the screens start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Launches the app and waits out the splash screen; returns the intent it then starts. */
	protected static Intent launch() throws InterruptedException {
		return launch(null);
	}

	/** The same, from the given launch intent (null for the launcher's own). */
	protected static Intent launch(Intent intent) throws InterruptedException {
		while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
			// screens left open by earlier steps are not part of this launch
		}
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		long end = System.currentTimeMillis() + 10000;
		Intent next;
		while ((next = shadowOf(splash).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			idle();
		}
		assertNotNull("the splash screen opened nothing", next);
		return next;
	}

	/** Starts the screen an intent names, as Android would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T open(Intent intent) {
		assertNotNull("no screen was opened", intent);
		try {
			Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	protected static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	protected static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** A first run: account creation with the given password and answer, then the main menu. */
	protected static MainMenuActivity firstRun(String password, String answer) throws InterruptedException {
		Activity creation = open(launch());
		type(creation, R.id.accountCreation_passwordField, password);
		type(creation, R.id.accountCreation_secretAnswerField, answer);
		click(creation, R.id.accountCreation_submit);
		return open(next(creation));
	}

	/** A later launch: the login screen, where the password is typed and the login button pressed. */
	protected static Activity logIn(String password) throws InterruptedException {
		Activity login = open(launch());
		type(login, R.id.passwordField, password);
		click(login, R.id.loginButton);
		return login;
	}
}
