/*
 * Keeps a static reference to the running application, set in onCreate, and sends analytics events
 * through one tracker that is created on first use from the ga_trackingId string.
 */
package com.application.jobsinusa;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class MyApplication extends Application {

    private static MyApplication mInstance;
    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    public synchronized void trackEvent(String category, String action, String label) {
        // The tracker is built on the first call and then reused; because the method is
        // synchronized, concurrent first calls create only one tracker.
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId));
        }
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category).setAction(action).setLabel(label).build());
    }
}
