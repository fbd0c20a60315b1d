/*
 * End-to-end Robolectric tests of the account flow, driving real activities with the helpers
 * inherited from AppTest. Tests that need an existing account call firstRun first, so later
 * launches reach the login screen. State carries between steps through the prefs file and the
 * motodawg.db database. Dialogs are read back with ShadowDialog and screen changes with next,
 * which takes the next started intent, so a null from next means the step opened nothing.
 */
package com.pelritor.motodawg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import com.pelritor.motodawg.activities.AccountActivity;
import com.pelritor.motodawg.activities.AccountCreationActivity;
import com.pelritor.motodawg.activities.BasicInfoActivity;
import com.pelritor.motodawg.activities.LoginActivity;
import com.pelritor.motodawg.activities.MainMenuActivity;
import com.pelritor.motodawg.activities.PasswordRecoveryActivity;
import com.pelritor.motodawg.activities.SplashActivity;
import com.pelritor.motodawg.models.AccountModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** First run, push message, log in, password recovery, account settings. */
public class AccountTest extends AppTest {

	/**
	 * This is the application context the screens under test use, so preferences and databases
	 * read through it are the ones those screens wrote.
	 */
	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	@Test
	public void firstRunCreatesTheAccountAndOpensTheMainMenu() throws Exception {
		// On the first launch the splash screen must start account creation; open builds that
		// screen from the intent launch returned.
		Activity creation = open(launch());
		assertTrue(creation instanceof AccountCreationActivity);
		type(creation, R.id.accountCreation_passwordField, "s3cret");
		((Spinner) creation.findViewById(R.id.accountCreation_secretQuestionField)).setSelection(2);
		type(creation, R.id.accountCreation_secretAnswerField, "Bonneville");
		click(creation, R.id.accountCreation_submit);

		// Submit must both start the main menu and clear firstRun; the default of true in
		// getBoolean makes the check fail if the key was never written.
		assertEquals(MainMenuActivity.class.getName(), next(creation).getComponent().getClassName());
		assertFalse(app().getSharedPreferences("prefs", 0).getBoolean("firstRun", true));
		AccountModel account = new MySQLiteHelper(app()).getAccount();
		assertEquals("s3cret", account.getPassword());
		// 2 is the spinner position chosen above, read back as a number rather than as the
		// question text.
		assertEquals(2, account.getSecretQuestion());
		assertEquals("Bonneville", account.getSecretAnswer());
		// the next launch asks for the password
		assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void pushMessageShowsItsTitleAndBadJsonIsOnlyLogged() {
		// The push arrives as a JSON string extra, and only its title field reaches the toast
		// text.
		Intent push = new Intent(app(), SplashActivity.class).putExtra("PUSH_RECEIVE_EVENT", "{\"title\":\"Rally on Sunday\"}");
		Robolectric.buildActivity(SplashActivity.class, push).setup();
		assertEquals("Moto Dawg push: Rally on Sunday", ShadowToast.getTextOfLatestToast());

		// The reset makes the next check see only toasts from the second launch: with malformed
		// JSON the splash must show nothing, and setup must still complete.
		ShadowToast.reset();
		Intent bad = new Intent(app(), SplashActivity.class).putExtra("PUSH_RECEIVE_EVENT", "not json");
		Robolectric.buildActivity(SplashActivity.class, bad).setup();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void loginTakesTheRightPasswordOnly() throws Exception {
		firstRun("s3cret", "x");
		// logIn presses the login button once, and a wrong password must start no screen.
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
		// Three failed presses so far, one inside logIn and two here, and none of them may show a
		// dialog yet.
		assertNull(ShadowDialog.getLatestDialog());
		// the fourth press offers recovery, even with the right password
		type(login, R.id.passwordField, "s3cret");
		click(login, R.id.loginButton);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertNull(next(login));

		// The negative button only dismisses the dialog: the login screen stays and opens nothing.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertNull(next(login));

		// Dismissing does not reset the count, so the next press brings the dialog back, and its
		// positive button opens password recovery.
		click(login, R.id.loginButton);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(PasswordRecoveryActivity.class.getName(), next(login).getComponent().getClassName());
	}

	@Test
	public void forgotPasswordOpensRecovery() throws Exception {
		firstRun("s3cret", "x");
		// The forgot-password button needs no failed attempts and opens recovery straight from a
		// fresh login screen.
		Activity login = open(launch());
		click(login, R.id.forgotPasswordButton);
		assertEquals(PasswordRecoveryActivity.class.getName(), next(login).getComponent().getClassName());
	}

	/**
	 * Presses one button of the latest dialog, given as a DialogInterface BUTTON_ constant, then
	 * runs pending main-thread work so the click handler's effects are visible.
	 */
	private static void answer(Activity dialogOwner, int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	@Test
	public void recoveryShowsThePasswordForTheRightAnswerOnly() throws Exception {
		Activity creation = open(launch());
		type(creation, R.id.accountCreation_passwordField, "s3cret");
		((Spinner) creation.findViewById(R.id.accountCreation_secretQuestionField)).setSelection(1);
		type(creation, R.id.accountCreation_secretAnswerField, "Leeds");
		click(creation, R.id.accountCreation_submit);

		// Recovery is opened directly rather than through login, and must show entry 1 of
		// securityQuestionSpinnerChoices, the index stored above.
		Activity recovery = open(new Intent(app(), PasswordRecoveryActivity.class));
		String[] questions = app().getResources().getStringArray(R.array.securityQuestionSpinnerChoices);
		assertEquals(questions[1], text(recovery, R.id.accountRecovery_question));
		type(recovery, R.id.accountRecovery_answer, "York");
		click(recovery, R.id.accountRecovery_submit);
		// A wrong answer writes a message into the password field instead of the password; the
		// right answer then replaces it with the password.
		assertEquals("You answered the question incorrectly.", text(recovery, R.id.accountRecovery_password));
		type(recovery, R.id.accountRecovery_answer, "Leeds");
		click(recovery, R.id.accountRecovery_submit);
		assertEquals("s3cret", text(recovery, R.id.accountRecovery_password));
	}

	@Test
	public void afterThreeWrongAnswersRecoveryOffersAResetThatLeavesAFirstRun() throws Exception {
		MainMenuActivity menu = firstRun("s3cret", "Leeds");
		Gallery gallery = (Gallery) menu.findViewById(R.id.mainMenu_gallery);
		// For each bike the first gallery tap must start a screen and a second tap must not; the
		// end of this test checks that a reset brings the first-tap behaviour back.
		for (int bike = 0; bike < 3; bike++) {
			gallery.performItemClick(null, bike, bike);
			assertNotNull(next(menu));
			gallery.performItemClick(null, bike, bike);
			assertNull(next(menu));
		}
		Activity recovery = open(new Intent(app(), PasswordRecoveryActivity.class));
		type(recovery, R.id.accountRecovery_answer, "York");
		// Three wrong answers on one screen, and none of them may show a dialog yet.
		for (int i = 0; i < 3; i++) {
			click(recovery, R.id.accountRecovery_submit);
		}
		assertNull(ShadowDialog.getLatestDialog());
		// leaving and reopening the screen keeps the count, so even the right answer is refused
		recovery.finish();
		recovery = open(new Intent(app(), PasswordRecoveryActivity.class));
		type(recovery, R.id.accountRecovery_answer, "Leeds");
		click(recovery, R.id.accountRecovery_submit);
		assertEquals("", text(recovery, R.id.accountRecovery_password));
		// Declining the reset dialog that the refused answer raised leaves the database file in
		// place and opens nothing.
		answer(recovery, DialogInterface.BUTTON_NEGATIVE);
		assertNull(next(recovery));
		assertTrue(app().getDatabasePath("motodawg.db").exists());

		// Another submit offers the reset again; accepting it deletes motodawg.db, empties every
		// preference and starts the splash screen.
		click(recovery, R.id.accountRecovery_submit);
		answer(recovery, DialogInterface.BUTTON_POSITIVE);
		assertFalse(app().getDatabasePath("motodawg.db").exists());
		assertTrue(app().getSharedPreferences("prefs", 0).getAll().isEmpty());
		Intent relaunch = next(recovery);
		assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());

		// the relaunch is a first run, and each bike's first tap opens its profile again
		Activity creation = open(launch(relaunch));
		assertTrue(creation instanceof AccountCreationActivity);
		// Only the password is typed here; the question and answer keep their defaults.
		type(creation, R.id.accountCreation_passwordField, "new");
		click(creation, R.id.accountCreation_submit);
		menu = open(next(creation));
		gallery = (Gallery) menu.findViewById(R.id.mainMenu_gallery);
		for (int bike = 0; bike < 3; bike++) {
			gallery.performItemClick(null, bike, bike);
			Intent profile = next(menu);
			assertEquals(BasicInfoActivity.class.getName(), profile.getComponent().getClassName());
			// activeBike carries the tapped gallery position, from 0 to 2.
			assertEquals(bike, profile.getIntExtra("activeBike", -1));
		}
	}

	@Test
	public void accountSettingsEditAndSaveChangeTheLogin() throws Exception {
		MainMenuActivity menu = firstRun("s3cret", "Leeds");
		click(menu, R.id.menuButton_accountSettings);
		Activity settings = open(next(menu));
		// The settings screen opens read-only, filled from the stored account.
		Spinner question = (Spinner) settings.findViewById(R.id.secretQuestionField);
		assertEquals("s3cret", text(settings, R.id.passwordField));
		assertEquals("Leeds", text(settings, R.id.secretAnswerField));
		assertFalse(settings.findViewById(R.id.passwordField).isEnabled());
		assertFalse(question.isEnabled());

		// One button toggles between edit and save: the first click enables all three inputs, and
		// the second stores them and shows Edit again.
		click(settings, R.id.accountManagement_editSave);
		assertTrue(settings.findViewById(R.id.passwordField).isEnabled());
		assertTrue(question.isEnabled());
		assertTrue(settings.findViewById(R.id.secretAnswerField).isEnabled());
		type(settings, R.id.passwordField, "n3w");
		question.setSelection(3);
		// idle runs the main-thread work queued by the selection change before the next edit.
		idle();
		type(settings, R.id.secretAnswerField, "Rex");
		click(settings, R.id.accountManagement_editSave);
		assertEquals("Edit", text(settings, R.id.accountManagement_editSave));
		assertFalse(settings.findViewById(R.id.secretAnswerField).isEnabled());

		// The old password must now fail and the new one succeed, and recovery must show question
		// 3, so all three edits were saved.
		Activity login = logIn("s3cret");
		assertNull(next(login));
		login = logIn("n3w");
		assertEquals(MainMenuActivity.class.getName(), next(login).getComponent().getClassName());
		Activity recovery = open(new Intent(app(), PasswordRecoveryActivity.class));
		String[] questions = app().getResources().getStringArray(R.array.securityQuestionSpinnerChoices);
		assertEquals(questions[3], text(recovery, R.id.accountRecovery_question));
	}

	@Test
	public void accountSettingsSaveAfterAnInterruptionStoresTheEdits() throws Exception {
		MainMenuActivity menu = firstRun("s3cret", "Leeds");
		click(menu, R.id.menuButton_accountSettings);
		// The controller is kept so that the screen can go through pause, stop, restart, start and
		// resume while an edit is in progress.
		ActivityController<AccountActivity> screen = Robolectric.buildActivity(AccountActivity.class, next(menu)).setup();
		Activity settings = screen.get();
		click(settings, R.id.accountManagement_editSave);
		type(settings, R.id.passwordField, "n3w");
		// The save click after this cycle must still store the typed password, so the lifecycle
		// pass must keep both edit mode and the text.
		screen.pause().stop().restart().start().resume();
		click(settings, R.id.accountManagement_editSave);

		assertNull(next(logIn("s3cret")));
		assertEquals(MainMenuActivity.class.getName(), next(logIn("n3w")).getComponent().getClassName());
	}

	@Test
	public void wipeAsksFirstThenRelaunchesAsAFirstRun() throws Exception {
		MainMenuActivity menu = firstRun("s3cret", "Leeds");
		click(menu, R.id.menuButton_accountSettings);
		Activity settings = open(next(menu));
		click(settings, R.id.accountManagement_wipe);
		// Declining the wipe keeps the account, so the next launch still goes to login.
		answer(settings, DialogInterface.BUTTON_NEGATIVE);
		assertNull(next(settings));
		assertEquals(LoginActivity.class.getName(), launch().getComponent().getClassName());

		click(settings, R.id.accountManagement_wipe);
		// Accepting deletes the database, and the intent the settings screen starts, used as the
		// launch intent, leads to account creation.
		answer(settings, DialogInterface.BUTTON_POSITIVE);
		assertFalse(app().getDatabasePath("motodawg.db").exists());
		assertTrue(open(launch(next(settings))) instanceof AccountCreationActivity);
	}
}
