/*
 * Shows an animated logo while an interstitial ad loads, then opens ShoppingListActivity and
 * finishes itself. The ad listener shows the ad once it has loaded. It moves on when the ad is
 * closed, or when loading fails and the activity is not already finishing. A background thread is
 * the other way forward: after a four-second wait it moves on only when there is no network.
 */
package com.application.jobsingermany;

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
	private ImageView mAnimLogo;
	private boolean mStart;
	private InterstitialAd mInterstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_activity);


		mAnimLogo = (ImageView) findViewById(R.id.loading_image);
		// The drawable in loading_image must be an AnimationDrawable, or this cast throws.
		mAnimation = (AnimationDrawable) mAnimLogo.getDrawable();

		// mStart is false in a new instance, so the post branch runs. Posting defers start() until
		// the view is attached, where the animation can actually run.
		if (!mStart) {
			mAnimLogo.post(new Runnable() {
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

		mInterstitial = new InterstitialAd(SplashActivity.this);
		mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
		mInterstitial.loadAd(new AdRequest.Builder().build());
		mInterstitial.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				{
					if (mInterstitial.isLoaded()) {
						mInterstitial.show();
					}
				}
			}

			public void onAdClosed() {

				Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
				startActivity(i);
				finish();
			}

			public void onAdFailedToLoad(int errorCode) {
				// This check avoids starting ShoppingListActivity twice when the fallback thread
				// has already done so and called finish.
				if (isFinishing()) {
					return;
				}
				Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
				startActivity(i);
				finish();
			}
		});

		// Without a network, move on after the wait unless the ad listener already did.
		Thread splashThread = new Thread() {
			public void run() {
				try {
					int waited = 0;

					// The wait is four sleeps of one second each, 4000 ms in total. An interrupt
					// ends the wait early and goes straight to the check in finally.
					while (waited < 4000) {
						sleep(1000);
						waited += 1000;
					}

				} catch (InterruptedException e) {
				} finally {

					if (!JsonUtils.isNetworkAvailable(SplashActivity.this) && !isFinishing()) {
						Intent intent = new Intent(SplashActivity.this,
								ShoppingListActivity.class);
						startActivity(intent);
						finish();
					}
				}
			}
		};
		splashThread.start();
	}

}
