/*
 * Shows an animated loading image and tries to show an interstitial ad before moving on to
 * ShoppingListActivity. The ad listener opens the list when the ad is closed or fails to load.
 * Meanwhile, a background thread waits about four seconds and opens the list itself only when no
 * network is available. Each of these paths calls finish, so the splash screen is removed once the
 * list starts.
 */
package com.application.jobsinbelgium;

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
    private ImageView mAnimLogo;
    private boolean mStart;
    private AnimationDrawable mAnimation;
    private InterstitialAd mInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to run before setContentView adds any content, so it comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_activity);
        //progress
        mAnimLogo = (ImageView) findViewById(R.id.loading_image);
        // The cast requires the loading image's drawable to be an AnimationDrawable.
        mAnimation = (AnimationDrawable) mAnimLogo.getDrawable();
        if (!mStart) {
            // Starting the animation is posted to the view's queue, so it runs on a later turn of
            // the UI thread rather than inside onCreate.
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
        mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the ad only when it reports itself as loaded.
                if (mInterstitial.isLoaded()) {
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
                // Returns early when the activity is already finishing, for example after the
                // timer thread took the offline path, so the list is not started twice.
                if (isFinishing()) {
                    return;
                }
                Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
                startActivity(i);
                finish();
            }
        });
        //Thread for displaying the SplashActivity
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Four one-second sleeps give a delay of about 4000 ms. An interrupt ends the
                    // wait early and still falls through to the finally block.
                    while (waited < 4000) {
                        sleep(1000);
                        waited += 1000;
                    }
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    //checking wether network is available or not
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
