/*
 * Hosts a DuckView game in the main layout's top container and surrounds it with StartApp ad
 * calls. onCreate initializes the ad SDK before inflating the layout, then adds the game view and
 * wires the button to show an ad and begin a game. onPause passes the pause to the ad object and
 * stops the duck view.
 */
package com.quanoria.gangstersim;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class TargetPracticeActivity extends Activity {
	private DuckView duck;
	/**
	 * Built during field initialization, before onCreate runs, with this activity as its context.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
		
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

        setContentView(R.layout.main);
        startAppAd.showAd();
		startAppAd.loadAd();
		StartAppAd.showSlider(this);

        LinearLayout topContainer = findViewById(R.id.topcontainer);
        duck = new DuckView(this);
        // Fill-parent layout parameters make the game view take up the whole top container.
        duck.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT)); 
        topContainer.addView(duck); 
        Button start = findViewById(R.id.button1);
        start.setOnClickListener(new OnClickListener() 
        {
            public void onClick(View view) {
            	startAppAd.showAd();
        		startAppAd.loadAd();
                duck.beginGame();
            }
        });
        
        
        // The hardware volume keys adjust the music stream while this activity is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        TextView lvl = findViewById(R.id.level);
        lvl.setText("Start");
    }
    
    @Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
		duck.stop();
	}
    
    @Override
	public void onBackPressed() {
		// The ad object sees the back press before the superclass call closes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	
}
