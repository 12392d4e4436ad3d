package com.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;

import com.application.jobsinusa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/** The README's start command: each app starts from its SplashActivity and reaches its shop list. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void eachSplashOpensItsOwnShopListOnceTheInterstitialFails() throws Exception {
        // All six splashes run at once, so their interstitial failures and started intents
        // interleave.
        List<Activity> splashes = new ArrayList<>();
        for (String app : Apps.PACKAGES) {
            splashes.add(Robolectric.buildActivity(Apps.activity(app, "SplashActivity")).setup().get());
        }
        // A splash finishes once it has opened its list; 40 s of real time covers the slowest.
        Apps.waitFor(() -> splashes.stream().allMatch(Activity::isFinishing), 40);

        // The ad SDK here now and then reports one failure twice, so a list may be opened twice
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // A TreeSet drops doubles and sorts, which is why PACKAGES must be alphabetical for the
        // final compare.
        Set<String> opened = new TreeSet<>();
        for (Intent next; (next = application.getNextStartedActivity()) != null; ) {
            Class<? extends Activity> shopList = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Each started intent is built into its own activity, so a broken intent fails here
            // rather than only in the compare.
            GridView shops = (GridView) Robolectric.buildActivity(shopList, next).setup().get().findViewById(R.id.lsv_cat);
            // Four shops, as the asset lists.
            assertEquals(4, shops.getAdapter().getCount());
            opened.add(shopList.getName());
        }
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < Apps.PACKAGES.length; i++) {
            assertTrue(Apps.PACKAGES[i], splashes.get(i).isFinishing());
            expected.add("com.application." + Apps.PACKAGES[i] + ".ShoppingListActivity");
        }
        assertEquals(expected, new ArrayList<>(opened));
    }

    @Test
    public void offlineEachSplashOpensItsShopListOnlyOnce() throws Exception {
        // Ad loads of earlier tests hold the SDK's workers for up to 10 s, and a new load waits for them
        Apps.waitFor(() -> false, 11);
        Context context = RuntimeEnvironment.getApplication();
        // A null active network is what isNetworkAvailable reads as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        for (String app : Apps.PACKAGES) {
            Robolectric.buildActivity(Apps.activity(app, "SplashActivity")).setup();
        }
        // Offline the interstitial fails at once; the splash threads then look at the network after their 4 s
        Apps.waitFor(() -> false, 7);

        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // A list, not a set: offline, each splash must open its list exactly once, so a double
        // start fails the compare.
        List<String> opened = new ArrayList<>();
        for (Intent next; (next = application.getNextStartedActivity()) != null; ) {
            opened.add(next.getComponent().getClassName());
        }
        // Sorted to match PACKAGES, which is alphabetical.
        Collections.sort(opened);
        List<String> expected = new ArrayList<>();
        for (String app : Apps.PACKAGES) {
            expected.add("com.application." + app + ".ShoppingListActivity");
        }
        assertEquals(expected, opened);
    }
}
