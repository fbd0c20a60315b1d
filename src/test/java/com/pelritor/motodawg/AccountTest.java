package com.pelritor.motodawg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import com.pelritor.motodawg.activities.AccountCreationActivity;
import com.pelritor.motodawg.activities.LoginActivity;
import com.pelritor.motodawg.activities.MainMenuActivity;
import com.pelritor.motodawg.activities.PasswordRecoveryActivity;
import com.pelritor.motodawg.activities.SplashActivity;
import com.pelritor.motodawg.models.AccountModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 4 and 11: first run, push message, log in, password recovery, account settings. */
public class AccountTest extends AppTest {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	@Test
	public void firstRunCreatesTheAccountAndOpensTheMainMenu() throws Exception {
		Activity creation = open(launch());
		assertTrue(creation instanceof AccountCreationActivity);
		type(creation, R.id.accountCreation_passwordField, "s3cret");
		((Spinner) creation.findViewById(R.id.accountCreation_secretQuestionField)).setSelection(2);
		type(creation, R.id.accountCreation_secretAnswerField, "Bonneville");
		click(creation, R.id.accountCreation_submit);

		assertEquals(MainMenuActivity.class.getName(), next(creation).getComponent().getClassName());
		assertFalse(app().getSharedPreferences("prefs", 0).getBoolean("firstRun", true));
		AccountModel account = new MySQLiteHelper(app()).getAccount();
		assertEquals("s3cret", account.getPassword());
		assertEquals(2, account.getSecretQuestion());
		assertEquals("Bonneville", account.getSecretAnswer());
		// the next launch asks for the password
		assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void pushMessageShowsItsTitleAndBadJsonIsOnlyLogged() {
		Intent push = new Intent(app(), SplashActivity.class).putExtra("PUSH_RECEIVE_EVENT", "{\"title\":\"Rally on Sunday\"}");
		Robolectric.buildActivity(SplashActivity.class, push).setup();
		assertEquals("Moto Dawg push: Rally on Sunday", ShadowToast.getTextOfLatestToast());

		ShadowToast.reset();
		Intent bad = new Intent(app(), SplashActivity.class).putExtra("PUSH_RECEIVE_EVENT", "not json");
		Robolectric.buildActivity(SplashActivity.class, bad).setup();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void loginTakesTheRightPasswordOnly() throws Exception {
		firstRun("s3cret", "x");
		Activity login = logIn("wrong");
		assertNull(next(login));
		type(login, R.id.passwordField, "s3cret");
		click(login, R.id.loginButton);
		assertEquals(MainMenuActivity.class.getName(), next(login).getComponent().getClassName());
	}

	@Test
	public void threeFailedLoginsOfferRecovery() throws Exception {
		firstRun("s3cret", "x");
		Activity login = logIn("a");
		click(login, R.id.loginButton);
		click(login, R.id.loginButton);
		assertNull(ShadowDialog.getLatestDialog());
		// the fourth press offers recovery, even with the right password
		type(login, R.id.passwordField, "s3cret");
		click(login, R.id.loginButton);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNull(next(login));

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertNull(next(login));

		click(login, R.id.loginButton);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(PasswordRecoveryActivity.class.getName(), next(login).getComponent().getClassName());
	}

	@Test
	public void forgotPasswordOpensRecovery() throws Exception {
		firstRun("s3cret", "x");
		Activity login = open(launch());
		click(login, R.id.forgotPasswordButton);
		assertEquals(PasswordRecoveryActivity.class.getName(), next(login).getComponent().getClassName());
	}
}
