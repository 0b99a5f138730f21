/*
 * Base of the screen tests. put writes strings into the shared in-memory database. open signs a
 * test player in, starts the manifest's launcher activity with Match Key and Key extras, and runs
 * the main looper. text, shown, rows and texts then read what the screen shows. The stub delivers
 * database events by posting them to the main looper, so every change must be followed by idle or
 * later before views are read, and read does the same for data.
 */
package com.taltefen.ludoclub;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Puts data in the database, starts the screen as the launcher does and reads it back. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

	/**
	 * The node names are used as they stand, spaces included. ref passes them unchanged to
	 * getReference.
	 */
	static final String USERS = " Kestrel_Users  ", MATCHES = " Kestrel_FreeFire  ", JOINERS = " Kestrel_Joiners  ",
			HISTORY = " Kestrel_History  ", RULES = " Kestrel_Rules  ", ADMIN = " Kestrel_Admin  ";
	/**
	 * This counter is shared by every test instance. Each instance takes the next number in its
	 * field initialisers.
	 */
	private static int next = 0;

	/** Keys of their own for each test, as the one database lives on between tests. */
	final String matchKey = "match" + (++next);
	/**
	 * Field initialisers run in order, so matchKey has already raised next and user gets the same
	 * number, for example match3 and player3.
	 */
	final String user = "player" + next;
	Activity screen;

	static DatabaseReference ref(String node) {
		return FirebaseDatabase.getInstance().getReference(node);
	}

	static void put(DatabaseReference ref, String... keysAndValues) {
		HashMap<String, Object> map = new HashMap<>();
		// The arguments are read as key and value pairs, so an odd count fails with
		// ArrayIndexOutOfBoundsException on the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		// This merges, so children that are not named keep their values.
		ref.updateChildren(map);
	}

	/** The node's children as the screen would read them. */
	static HashMap<String, HashMap<String, Object>> read(String node) {
		HashMap<String, HashMap<String, Object>> out = new HashMap<>();
		// The callback is posted to the main looper, so out is filled only by the idle below.
		// Without it, read would return an empty map.
		ref(node).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				for (DataSnapshot child : snapshot.getChildren()) {
					// Every child is taken as a map, which fits only nodes whose children are
					// themselves maps.
					out.put(child.getKey(), child.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {}));
				}
			}

			@Override
			public void onCancelled(DatabaseError error) {
			}
		});
		idle();
		return out;
	}

	String addJoiner(String match, String name) {
		// The push key becomes both the child's name and its Join Key field.
		String key = ref(JOINERS).push().getKey();
		put(ref(JOINERS).child(key), "Name", name, "Match Key", match, "Join Key", key);
		return key;
	}

	/**
	 * Stores this test's player address in the APP_DATA preferences, committed at once, before
	 * open starts the screen.
	 */
	void signIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("APP_DATA", Context.MODE_PRIVATE).edit()
				.putString(new Object () { int t; public String toString() { t = -1691027566; byte[] bytes = {(byte)(807487674 >>> 5), (byte)(-1917364672 >>> 21), (byte)(816990475 >>> 23), (byte)(1839554228 >>> 18), (byte)(-1691027566 >>> 22)}; return new String(bytes); } }.toString(), user + "@gmail.com")
				.commit();
	}

	/** Starts the app's launcher activity from the manifest, with the storage permission held or not. */
	Activity open(boolean permission, String rulesKey) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		if (permission) {
			// The permission is granted on the application, which the activity's permission check
			// sees. Without it, the screen asks for the permission.
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		}
		signIn();
		// The activity class is read from the launcher intent, so the tests follow whatever
		// activity the manifest names.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		launch.putExtra("Match Key", matchKey);
		launch.putExtra("Key", rulesKey);
		Class<Activity> type = (Class<Activity>) Class.forName(launch.getComponent().getClassName());
		// setup takes the activity from creation through to visible. idle then delivers the
		// database events that were posted meanwhile.
		screen = Robolectric.buildActivity(type, launch).setup().get();
		idle();
		return screen;
	}

	Activity open() throws Exception {
		return open(true, null);
	}

	static void idle() {
		// Runs every task due now on the main looper, without moving its clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the screen's timers (real time) and animations (the looper's clock) run for ms. */
	static void later(long ms) throws InterruptedException {
		// The sleep lets timers based on the real clock come due. idleFor then advances the
		// looper's clock by the same amount and runs whatever became due.
		Thread.sleep(ms);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	String text(int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	boolean shown(int id) {
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static void click(View v) {
		v.performClick();
		idle();
	}

	void click(int id) {
		click(screen.findViewById(id));
	}

	/** Taps Join, picks the entry type, fills the names, taps the dialog's Join and waits out its loader. */
	Dialog joinWith(String type, String... names) throws Exception {
		click(R.id.Join);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Any type other than Solo or Duo picks Squad.
		click(dialog.findViewById(type.equals("Solo") ? R.id.Solo : type.equals("Duo") ? R.id.Duo : R.id.Squad));
		int[] fields = {R.id.Name1, R.id.Name2, R.id.Name3, R.id.Name4};
		// Names fill Name1 onward, and fields not given stay empty.
		for (int i = 0; i < names.length; i++) {
			((EditText) dialog.findViewById(fields[i])).setText(names[i]);
		}
		click(dialog.findViewById(R.id.Join));
		later(500);
		return dialog;
	}

	/** The texts of every TextView in a dialog, joined by "|". */
	static String texts(Dialog dialog) {
		List<String> out = new ArrayList<>();
		collect(dialog.getWindow().getDecorView(), out);
		return String.join("|", out);
	}

	private static void collect(View v, List<String> out) {
		// Only visible views count. EditText and Button are TextViews too, so their texts are
		// included.
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
		}
	}

	/** The joiners list as shown: "position name" for each row that is visible. */
	List<String> rows() {
		RecyclerView list = screen.findViewById(R.id.JoinersView);
		// A RecyclerView makes rows only when it is laid out. Measuring it 1080 wide with
		// unlimited height, then laying it out, makes every row a child.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		list.layout(0, 0, 1080, list.getMeasuredHeight());
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Rows whose Bg1 is hidden are left out.
			if (row.findViewById(R.id.Bg1).getVisibility() == View.VISIBLE) {
				// The trimmed position and the name are joined by one space, so the first row
				// gives "1" followed by its name.
				out.add(((TextView) row.findViewById(R.id.Position)).getText().toString().trim() + " "
						+ ((TextView) row.findViewById(R.id.Name)).getText());
			}
		}
		return out;
	}
}
