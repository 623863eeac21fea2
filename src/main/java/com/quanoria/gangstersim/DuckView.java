/*
 * Runs a duck-shooting game inside a view hosted by an Activity. beginGame resets the state and
 * starts step, which reposts itself every 40 ms to move the duck and redraw. A tap on the duck
 * marks it shot and raises score and level. A shot duck leaving the right edge is replaced; an
 * unshot one ends the game.
 */
package com.quanoria.gangstersim;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** The game board: ducks cross the pond and a tap shoots them. */
public class DuckView extends View {
	private final Bitmap duck, dead;
	private final SoundPool sounds = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
	private final int startgame, quack, endgame;
	/**
	 * Kept as one instance so removeCallbacks in stop cancels exactly what beginGame and step
	 * posted.
	 */
	private final Runnable step = this::step;
	private float x, y;
	private boolean shot, running;
	private int score, level;

	public DuckView(Context context) {
		super(context);
		setBackgroundResource(R.drawable.pond);
		duck = BitmapFactory.decodeResource(getResources(), R.drawable.duck);
		dead = BitmapFactory.decodeResource(getResources(), R.drawable.dead);
		startgame = sounds.load(context, R.raw.startgame, 1);
		quack = sounds.load(context, R.raw.quack, 1);
		endgame = sounds.load(context, R.raw.endgame, 1);
	}

	public void beginGame() {
		// Cancels any running loop first, so a restart never leaves two step chains posted.
		stop();
		score = 0;
		level = 1;
		show();
		sounds.play(startgame, 1, 1, 0, 0, 1);
		launch();
		running = true;
		post(step);
	}

	public void stop() {
		running = false;
		removeCallbacks(step);
	}

	private void launch() {
		shot = false;
		x = -duck.getWidth();
		y = (float) Math.random() * (getHeight() - duck.getHeight());
	}

	// Moves the duck; past the edge the next comes or the game ends
	private void step() {
		// Speed grows with level: level 1 moves 6 px per tick, level 3 moves 10.
		x += 4 + 2 * level;
		if (x > getWidth()) {
			if (!shot) {
				stop();
				sounds.play(endgame, 1, 1, 0, 0, 1);
				text(R.id.level, "Game over");
				return;
			}
			launch();
		}
		invalidate();
		postDelayed(step, 40);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float dx = event.getX() - x, dy = event.getY() - y;
		// Hit when the tap's offset from the duck's top-left lies inside the bitmap: duck at
		// x=100, width 50, tap at 120 gives dx=20, a hit.
		if (event.getAction() == MotionEvent.ACTION_DOWN && running && !shot
				&& dx >= 0 && dx < duck.getWidth() && dy >= 0 && dy < duck.getHeight()) {
			shot = true;
			sounds.play(quack, 1, 1, 0, 0, 1);
			score++;
			// Integer division: scores 0–4 give level 1, score 5 gives level 2.
			level = 1 + score / 5;
			show();
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (running) canvas.drawBitmap(shot ? dead : duck, x, y, null);
	}

	private void show() {
		text(R.id.level, "Level " + level);
		text(R.id.score, "Score " + score);
	}

	private void text(int id, String s) {
		((TextView) ((Activity) getContext()).findViewById(id)).setText(s);
	}
}
