/*
 * Walks the screens the app opens at launch: each pass builds the activity its last intent named,
 * lets it run, prints the text of its visible views and follows the next intent it started,
 * stopping when none was started or after ten screens.
 */
package com.lanretec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanretec.ui.LoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: starts the app from its launcher with the backend stand-in running,
 * follows the screens that it opens and prints what each one shows.
 */
public class StartApp extends AppTest {

	@Test
	public void start() throws Exception {
		Intent next = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class);
		for (int screen = 0; next != null && screen < 10; screen++) {
			Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			idleFor(2500);
			// About two seconds of real time pass here, as idleFor(100) steps with 50 ms sleeps,
			// so results from other threads can land before printing.
			long end = System.currentTimeMillis() + 2000;
			while (System.currentTimeMillis() < end) {
				idleFor(100);
				Thread.sleep(50);
			}
			System.out.println("== " + activity.getClass().getSimpleName());
			print(activity.getWindow().getDecorView(), "");
			next = shadowOf(activity).getNextStartedActivity();
		}
	}

	/**
	 * A hidden view hides its whole subtree, and indent is passed down unchanged, so every line
	 * prints flat.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
		}
	}
}
