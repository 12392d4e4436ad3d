/*
 * Plays an animated logo, requests an interstitial ad and moves on to ShoppingListActivity once
 * that ad is closed or fails to load. A background thread waits about four seconds and then
 * launches the list itself only when no network is available. The isFinishing checks in the
 * failure callback and in the thread skip a second launch once another path has already finished
 * the activity.
 */
package com.application.luxuryhomesforsale;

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

	 private InterstitialAd mInterstitial;
	 private AnimationDrawable mAnimation;
	 private ImageView mAnimLogo;
	 private boolean mStart;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before any content is set, which requestWindowFeature requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);
		
		mAnimLogo = (ImageView) findViewById(R.id.loading_image);
        mAnimation = (AnimationDrawable) mAnimLogo.getDrawable();

        // mStart is false on every new instance, so this branch runs; post delays starting the
        // animation until the view is attached.
        if (!mStart) {
            mAnimLogo.post(new Runnable() {
                @Override
                public void run() {
                    mAnimLogo.setVisibility(View.VISIBLE);
                    mAnimation.start();

                    mStart = true;
                }
            });
            
        } else {
            mAnimation.stop();
            mStart = false;
        }

       
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));

		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitial.loadAd(adRequest);
		// The listener is attached after loadAd, so loading is already under way when the
		// callbacks are registered.
		mInterstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				if (mInterstitial.isLoaded()) {
					mInterstitial.show();
				}
			}

			public void onAdClosed() {
				// Continue to the shopping list.
				Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
				startActivity(i);
				finish();
			}

			public void onAdFailedToLoad(int errorCode) {
				// Skips the launch when the activity is already finishing, for example after the
				// no-network branch of the thread has run.
				if (isFinishing()) {
					return;
				}
				Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
				startActivity(i);
				finish();
			}
		});

		// Thread for displaying the SplashScreen
		Thread splashThread = new Thread() {
			int waited = 0;

			public void run() {
				try {
					// Four passes of 1000 ms give a wait of about 4000 ms before the network
					// check.
					while (waited < 4000) {
						sleep(1000);
						waited += 1000;
					}
				} catch (InterruptedException e) {
					// An interruption ends the wait early
				} finally {
					// Without network, move on unless the ad's failure callback already did
					if (!JsonUtils.isNetworkAvailable(SplashActivity.this) && !isFinishing()) {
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
