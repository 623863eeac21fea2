// Stand-in for the StartApp ad SDK: shows no ads.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {}
	public static void showSlider(Context context) {}
	public void showAd() {}
	public void loadAd() {}
	public void onPause() {}
	public void onBackPressed() {}
}
