/*
 * Base of the Robolectric tests. The backend is started once per test class, and after every test
 * the application's static Volley queue is cancelled, stopped and cleared. Helpers drive the main
 * looper until asynchronous answers arrive, and they read toasts and started activities from
 * Robolectric's shadows.
 */
package com.lanretec;

import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.lanretec.stub.Backend;
import com.lanretec.ui.MyApplication;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Runs the app under Robolectric against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@BeforeClass
	public static void startBackend() throws Exception {
		Backend.start();
	}

	/** Each test gets a fresh application, so the shared request queue starts anew too. */
	@After
	public void dropRequestQueue() throws Exception {
		// The queue lives in a private static field of MyApplication, so reflection is used to
		// reach it.
		Field field = MyApplication.class.getDeclaredField("mRequestQueue");
		field.setAccessible(true);
		RequestQueue queue = (RequestQueue) field.get(null);
		if (queue != null) {
			// Cancelling every request first stops Volley from delivering late responses from a
			// finished test; stop then ends the queue's threads.
			queue.cancelAll(request -> true);
			queue.stop();
		}
		field.set(null, null);
	}

	/** Runs the main looper until the condition holds: the backend answers on other threads. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// There is a fixed 15-second wall-clock deadline, and the AssertionError fails the test
		// instead of letting it hang.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			shadowOf(Looper.getMainLooper()).idle();
			// The sleep gives time to the threads answering requests; idle only runs work already
			// due and does not move the looper clock.
			Thread.sleep(20);
		}
		// One more idle after the condition holds runs work posted together with the change that
		// satisfied it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long millis) {
		// Unlike idle, this moves the looper clock forward, so posts delayed up to that time run
		// too.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Binds a row that shows a picture to the next item, which has none: the picture goes. */
	protected static void assertPictureDropped(AdapterView<?> list, int position, int image) {
		// A null convert view makes the adapter build a fresh row, and passing that row back for
		// position + 1 exercises the recycling path. Position + 1 must exist and must have no
		// picture.
		View row = list.getAdapter().getView(position, null, list);
		ImageView picture = row.findViewById(image);
		picture.setImageResource(R.drawable.icon_first);
		Drawable shown = picture.getDrawable();
		list.getAdapter().getView(position + 1, row, list);
		// assertNotSame compares identity, so the check passes only if rebinding replaced or
		// cleared the drawable set above.
		assertNotSame(shown, picture.getDrawable());
	}

	protected static String latestToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
