/*
 * Taps the third shop in each app's shop grid and checks that the activity starts Web_Activity
 * with the shop's address in the URL extra. It then builds Web_Activity from that same intent and
 * checks that the address is loaded into its WebView.
 */
package com.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import com.application.jobsinusa.R;
import com.application.jobsinusa.Web_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tap on a shop records the click and opens the shop's page in Web_Activity. */
@RunWith(RobolectricTestRunner.class)
public class OpenShopTest {

    @Test
    public void aTapOnAShopOpensItsPageInWebActivity() throws Exception {
        // As on a device, where the manifest's permissions let Analytics send the click
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE);
        for (String app : Apps.PACKAGES) {
            Activity activity = Robolectric.buildActivity(Apps.activity(app, "ShoppingListActivity")).setup().get();
            GridView grid = (GridView) activity.findViewById(R.id.lsv_cat);
            // Position 2 is the third shop in asset order, the one whose address the asserts below
            // expect; the position also serves as the row id.
            grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);

            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(app, Web_Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(app, "https://www.etsy.com", intent.getStringExtra("URL"));

            // Building Web_Activity from the captured intent hands it the URL extra just as the
            // real start would.
            Activity web = Robolectric.buildActivity(Web_Activity.class, intent).setup().get();
            WebView page = (WebView) web.findViewById(R.id.webView);
            assertEquals("https://www.etsy.com", shadowOf(page).getLastLoadedUrl());
        }
    }
}
