/*
 * Splash screen that plays an animated logo, loads an interstitial and then moves on to
 * ShoppingListActivity. It leaves by one of three routes: the ad is closed, the ad fails to load
 * while the activity is not finishing, or a background wait of about four seconds ends with no
 * network. Each route calls finish(), so the splash is not left in the back stack.
 */
package com.application.acquistionlineinitalia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.util.JsonUtils;

public class SplashActivity extends Activity {

	 private AnimationDrawable mAnimation;
	 private InterstitialAd mInterstitial;
	 private ImageView mAnimLogo;
	 private boolean start;
	 
	 /** Called when the activity is first created. */
	 @Override
	 protected void onCreate(Bundle savedInstanceState) 
	 { 
		 // Window features must be requested before setContentView adds content.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.splash_activity);
		 
		 mAnimLogo = (ImageView)findViewById(R.id.loading_image);
		 // The cast requires the layout's loading image to hold an AnimationDrawable.
		 mAnimation = (AnimationDrawable) mAnimLogo.getDrawable();
		 
		 // start is a fresh field that defaults to false when onCreate runs, so this branch posts
		 // the start.
		 if (!start) {
				// Posted so the animation starts from the view's message queue instead of inside
				// onCreate.
				mAnimLogo.post(new Runnable() {
					@Override
					public void run() {
						mAnimLogo.setVisibility(View.VISIBLE);
						mAnimation.start();
						start = true;
					}
				});
			} else {
				mAnimation.stop();
				start = false;
			}

		 mInterstitial = new InterstitialAd(this);
	     mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
	     // Create ad request.
	     AdRequest adRequest = new AdRequest.Builder().build();

	     // Begin loading your interstitial.
	     mInterstitial.loadAd(adRequest);
	     mInterstitial.setAdListener(new AdListener() {
		 @Override
		 public void onAdLoaded() {
		 super.onAdLoaded();
		 // Shows the interstitial only if it reports itself loaded.
		 if(mInterstitial.isLoaded())
		 {
			 mInterstitial.show();
		 }
		 }
		 
		 @Override
		 public void onAdClosed() {
			 Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
			 startActivity(i);

			 finish();
			 
		 }
		 @Override
		 public void onAdFailedToLoad(int errorCode) {
			 // Skips the launch when the activity is already finishing.
			 if (isFinishing()) {
			 	return;
			 }
			 Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
			 startActivity(i);

			 finish();
		 }
		 });
	     Thread splashThread = new Thread() {
	         @Override
	         public void run() {
	             int waited = 0;
	             try {
	                 // Four 1000 ms sleeps make about 4000 ms before the check.
	                 while (waited < 4000) {
	                	 sleep(1000);
	                     waited += 1000;
	                 }
	             } catch (InterruptedException e) 
	             {
	             } 
	             finally 
	             {
	            	 // Without network no ad will arrive, so open the list directly
	            	 if(!JsonUtils.isNetworkAvailable(SplashActivity.this) && !isFinishing())
	            	 {
	            		 Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
	            	     startActivity(i);

	            	     finish();
	            	 }
	             }
	     }
	     };
	     splashThread.start();
	 }
}
