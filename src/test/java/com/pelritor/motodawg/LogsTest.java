/*
 * One scenario, exercise, runs against both log screens, set up by a Screen that holds their view
 * ids and their database readers. For each of the three forms it checks the empty counter and a
 * first save whose field values are the fields' own resource names. It then adds a second record
 * and browses with the arrow buttons and with swipes. Finally it reopens the screen for the same
 * bike, checks that another bike has no logs, and presses the Deals button.
 */
package com.pelritor.motodawg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.pelritor.motodawg.activities.ModificationsActivity;
import com.pelritor.motodawg.activities.ServiceLogsActivity;
import com.pelritor.motodawg.activities.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

/** The two log screens, each with three forms, and their deals button. */
public class LogsTest extends AppTest {

	/** The ids of one log screen, and how to read the first stored log of a form for a bike. */
	private static class Screen {
		Class<? extends Activity> type;
		String idPrefix;
		/**
		 * View ids of the form spinner, the edit/save button, the two arrows and the three labels
		 * that make up the record counter.
		 */
		int spinner, save, left, right, current, slash, maximum;
		int[] forms;
		/**
		 * One reader per form, in spinner order: given a bike and a column name, it returns that
		 * column of the bike's first stored log.
		 */
		List<BiFunction<Integer, String, String>> stored = new ArrayList<>();
	}

	private static Screen serviceLogs() {
		Screen s = new Screen();
		s.type = ServiceLogsActivity.class;
		s.idPrefix = "serviceLogs_";
		s.spinner = R.id.serviceLogs_formSelectionSpinner;
		s.save = R.id.servicelogs_save;
		s.left = R.id.serviceLogs_leftButton;
		s.right = R.id.serviceLogs_rightButton;
		s.current = R.id.serviceLogs_currentLogNumber;
		s.slash = R.id.serviceLogs_outOfLabel;
		s.maximum = R.id.serviceLogs_maximumLogNumber;
		s.forms = new int[] {R.id.serviceLogs_service, R.id.serviceLogs_tireBrake, R.id.serviceLogs_oil};
		// Each reader builds a new helper on every call, so it reads what the screen has just
		// written.
		s.stored.add((bike, column) -> db().getServiceLogs(bike).get(0).getField(column));
		s.stored.add((bike, column) -> db().getTireBrakeLogs(bike).get(0).getField(column));
		s.stored.add((bike, column) -> db().getOilLogs(bike).get(0).getField(column));
		return s;
	}

	private static Screen repairsAndModifications() {
		Screen s = new Screen();
		s.type = ModificationsActivity.class;
		s.idPrefix = "repairsModifications_";
		s.spinner = R.id.repairsModifications_formSelectionSpinner;
		s.save = R.id.repairsModifications_save;
		s.left = R.id.modifications_leftButton;
		s.right = R.id.modifications_rightButton;
		s.current = R.id.modifications_currentLogNumber;
		s.slash = R.id.modifications_outOfLabel;
		s.maximum = R.id.modifications_maximumLogNumber;
		s.forms = new int[] {R.id.modificationLogs_generalScrollView, R.id.modificationLogs_warrantyScrollView,
			R.id.modificationLogs_modificationsScrollView};
		s.stored.add((bike, column) -> db().getGeneralLogs(bike).get(0).getField(column));
		s.stored.add((bike, column) -> db().getWarrantyBrakeLogs(bike).get(0).getField(column));
		s.stored.add((bike, column) -> db().getModificationLogs(bike).get(0).getField(column));
		return s;
	}

	private static MySQLiteHelper db() {
		return new MySQLiteHelper(RuntimeEnvironment.getApplication());
	}

	/**
	 * Collects every EditText under view, depth first in child order, so index 0 is the first
	 * field of the form.
	 */
	private static List<EditText> fields(View view, List<EditText> into) {
		if (view instanceof EditText) {
			into.add((EditText) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				fields(((ViewGroup) view).getChildAt(i), into);
			}
		}
		return into;
	}

	/**
	 * Finds the first Button, depth first, whose text equals text exactly; returns null if there
	 * is none.
	 */
	private static View byText(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = byText(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A finger flung across the form from its edge (outside the fields); negative dx moves right to left. */
	private static void swipe(Activity screen, View form, float dx) {
		int[] at = new int[2];
		form.getLocationInWindow(at);
		// The finger starts 5 pixels inside the form's right edge for a leftward fling, otherwise
		// inside its left edge, 40 pixels below its top. With dx -250 on a form at x 0 and width
		// 480, it moves from 475 to 225.
		float x = dx < 0 ? at[0] + form.getWidth() - 5 : at[0] + 5;
		float y = at[1] + 40;
		View window = screen.getWindow().getDecorView();
		long t = SystemClock.uptimeMillis();
		// The events go to the decor view, so they take the normal dispatch path to whatever
		// handles the gesture.
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Four moves 10 ms apart each cover a quarter of dx, then the finger lifts at 50 ms,
		// giving a 250-pixel move in 50 ms.
		for (int step = 1; step <= 4; step++) {
			window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * step, MotionEvent.ACTION_MOVE, x + dx * step / 4, y, 0));
		}
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
		idle();
	}

	private static String counter(Activity a, Screen s) {
		// trim drops the spaces left by empty labels, so the result can be compared with a single
		// message such as "No Logs Yet!", or with a count such as "1 / 2".
		return (text(a, s.current) + " " + text(a, s.slash) + " " + text(a, s.maximum)).trim();
	}

	private static Activity open(Screen s, int bike) {
		return open(new Intent(RuntimeEnvironment.getApplication(), s.type).putExtra("activeBike", bike));
	}

	private static void exercise(Screen s) throws Exception {
		firstRun("pw", "a");
		// Bike 1 is used throughout, so bike 2 can be checked for separation at the end.
		Activity screen = open(s, 1);
		Spinner spinner = (Spinner) screen.findViewById(s.spinner);
		for (int form = 0; form < s.forms.length; form++) {
			spinner.setSelection(form);
			idle();
			assertEquals("No Logs Yet!", counter(screen, s));
			List<EditText> fields = fields(screen.findViewById(s.forms[form]), new ArrayList<>());
			assertFalse(fields.get(0).isEnabled());

			click(screen, s.save);
			assertEquals("Save", text(screen, s.save));
			assertTrue(screen.findViewById(s.forms[form]).getVisibility() == View.VISIBLE);
			for (EditText field : fields) {
				assertTrue(field.isEnabled());
				// Each field gets its own resource entry name as text, so every column can be
				// checked against a distinct value.
				field.setText(screen.getResources().getResourceEntryName(field.getId()));
			}
			click(screen, s.save);
			assertEquals("1 / 1", counter(screen, s));
			// each field is stored in the column its id names
			for (EditText field : fields) {
				String name = screen.getResources().getResourceEntryName(field.getId());
				// The column is the entry name minus idPrefix and the trailing Field: with the
				// prefix serviceLogs_, a name such as serviceLogs_costField gives the column cost.
				String column = name.substring(s.idPrefix.length(), name.length() - "Field".length());
				assertEquals(name, s.stored.get(form).apply(1, column));
			}

			// Clicking edit again starts a new blank record instead of editing the saved one.
			click(screen, s.save);
			assertEquals("", text(screen, fields.get(0).getId()));
			fields.get(0).setText("second");
			click(screen, s.save);
			assertEquals("2 / 2", counter(screen, s));
			// The arrows stop at the ends: right on the last record and left on the first leave
			// the counter unchanged.
			click(screen, s.right);
			assertEquals("2 / 2", counter(screen, s));
			click(screen, s.left);
			assertEquals("1 / 2", counter(screen, s));
			assertEquals(screen.getResources().getResourceEntryName(fields.get(0).getId()), fields.get(0).getText().toString());
			click(screen, s.left);
			assertEquals("1 / 2", counter(screen, s));
			// A leftward swipe moves to the next record and a rightward one moves back, as the
			// arrow buttons do.
			swipe(screen, screen.findViewById(s.forms[form]), -250);
			assertEquals("2 / 2", counter(screen, s));
			assertEquals("second", fields.get(0).getText().toString());
			swipe(screen, screen.findViewById(s.forms[form]), 250);
			assertEquals("1 / 2", counter(screen, s));
		}

		// A new screen instance must open at the first of the two records in each form.
		Activity again = open(s, 1);
		Spinner spinnerAgain = (Spinner) again.findViewById(s.spinner);
		for (int form = 0; form < s.forms.length; form++) {
			spinnerAgain.setSelection(form);
			idle();
			assertEquals("1 / 2", counter(again, s));
			EditText first = fields(again.findViewById(s.forms[form]), new ArrayList<>()).get(0);
			assertEquals(again.getResources().getResourceEntryName(first.getId()), first.getText().toString());
		}
		Activity otherBike = open(s, 2);
		assertEquals("No Logs Yet!", counter(otherBike, s));

		// The Deals button is found by its label and must open the web screen.
		byText(otherBike.getWindow().getDecorView(), "Deals").performClick();
		assertEquals(WebActivity.class.getName(), next(otherBike).getComponent().getClassName());
	}

	@Test
	public void serviceLogsStoreBrowseAndSeparateEachForm() throws Exception {
		exercise(serviceLogs());
	}

	@Test
	public void repairsAndModificationsStoreBrowseAndSeparateEachForm() throws Exception {
		exercise(repairsAndModifications());
	}
}
