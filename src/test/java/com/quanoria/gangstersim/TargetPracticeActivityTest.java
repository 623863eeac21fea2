/*
 * Starts TargetPracticeActivity under Robolectric, plays two rounds by tapping a vertical column
 * of points, and checks the level and score labels.
 */
package com.quanoria.gangstersim;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TargetPracticeActivityTest {
	private final ActivityController<TargetPracticeActivity> app = Robolectric.buildActivity(TargetPracticeActivity.class).setup();

	private String text(int id) {
		return ((TextView) app.get().findViewById(id)).getText().toString();
	}

	private void play(int x) {
		app.get().findViewById(R.id.button1).performClick();
		// Runs only the tasks already due, so the first step places the duck but delayed steps
		// wait until the clock advances.
		ShadowLooper.idleMainLooper();
		// Taps every 8 px from 0 to 992, so a duck at least 8 px tall is hit at any height in that
		// range.
		for (int y = 0; y < 1000; y += 8)
			app.get().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void playsAGame() {
		assertEquals("Start", text(R.id.level));
		// After one step the duck is at x = 6 - width, so a tap at 200 gives dx = 194 + width,
		// which is outside the duck: a miss.
		play(200);
		assertEquals("Score 0", text(R.id.score));
		app.pause();
		ShadowLooper.idleMainLooper(60000);
		assertEquals("Level 1", text(R.id.level));
		app.resume();
		// At x=0, dx = width - 6, which falls inside the duck.
		play(0);
		assertEquals("Score 1", text(R.id.score));
		// The shot duck leaves, a fresh unshot duck is launched, and its exit ends the game.
		ShadowLooper.idleMainLooper(60000);
		assertEquals("Game over", text(R.id.level));
	}
}
