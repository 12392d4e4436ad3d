/*
 * Shows an animated logo and an interstitial ad, then opens ShoppingListActivity and finishes
 * itself. Navigation normally comes from the ad listener, once the ad is closed or fails to load.
 * A background thread waits about four seconds and, only when no network is available, navigates
 * on its own. That covers devices where the ad callbacks do not lead anywhere. The isFinishing
 * checks keep the failure callback and the thread from starting ShoppingListActivity after the
 * activity is already finishing.
 */
package com.application.jobsinusa;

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
    private AnimationDrawable mAnimation;
    private InterstitialAd mInterstitial;
    private boolean mStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        this.mAnimLogo = (ImageView) findViewById(R.id.loading_image);
        // The cast requires the loading_image view's drawable to be an AnimationDrawable.
        this.mAnimation = (AnimationDrawable) this.mAnimLogo.getDrawable();
        // mStart is false on a fresh instance, so the first branch runs. The start is posted to
        // the view so it runs after the view is attached rather than during onCreate.
        if (!this.mStart) {
            this.mAnimLogo.post(new Runnable() {
                @Override
                public void run() {
                    SplashActivity.this.mAnimLogo.setVisibility(View.VISIBLE);
                    SplashActivity.this.mAnimation.start();
                    SplashActivity.this.mStart = true;
                }
            });
        } else {
            this.mAnimation.stop();
            this.mStart = false;
        }
        this.mInterstitial = new InterstitialAd(this);
        this.mInterstitial.setAdUnitId(getResources().getString(R.string.admob_intertestial_id));
        this.mInterstitial.loadAd(new AdRequest.Builder().build());
        this.mInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad is shown only after its load has actually succeeded.
                if (SplashActivity.this.mInterstitial.isLoaded()) {
                    SplashActivity.this.mInterstitial.show();
                }
            }

            @Override
            public void onAdClosed() {
                Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
                SplashActivity.this.startActivity(i);
                SplashActivity.this.finish();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Skips navigation when the activity is already finishing, so ShoppingListActivity
                // is not started twice.
                if (SplashActivity.this.isFinishing()) {
                    return;
                }
                Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
                SplashActivity.this.startActivity(i);
                SplashActivity.this.finish();
            }
        });
        // Without a network, move on after the wait unless the ad callbacks already did
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                int waited = 0;
                while (true) {
                    try {
                        // Four one-second sleeps: waited goes 1000, 2000, 3000, 4000 and then the
                        // loop breaks, about four seconds in total.
                        if (waited >= 4000) {
                            break;
                        }
                        sleep(1000L);
                        waited += 1000;
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait early. The thread navigates only if offline,
                        // and returns either way.
                        if (!JsonUtils.isNetworkAvailable(SplashActivity.this)) {
                            Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
                            SplashActivity.this.startActivity(i);
                            SplashActivity.this.finish();
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        if (!JsonUtils.isNetworkAvailable(SplashActivity.this)) {
                            Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
                            SplashActivity.this.startActivity(i);
                            SplashActivity.this.finish();
                        }
                        // The error is rethrown after the offline navigation has had its chance.
                        throw th;
                    }
                }
                // With a network available, the thread does nothing and leaves navigation to the
                // ad callbacks. When offline, isFinishing guards against a second launch.
                if (!JsonUtils.isNetworkAvailable(SplashActivity.this) && !SplashActivity.this.isFinishing()) {
                    Intent i = new Intent(SplashActivity.this, ShoppingListActivity.class);
                    SplashActivity.this.startActivity(i);
                    SplashActivity.this.finish();
                }
            }
        };
        splashThread.start();
    }
}
