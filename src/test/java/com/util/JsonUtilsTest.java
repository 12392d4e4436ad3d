/*
 * Checks JsonUtils.isNetworkAvailable against the connectivity manager's active network in three
 * states: the default, a disconnected Wi-Fi network, and no network at all.
 */
package com.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void aNetworkIsAvailableOnlyWhenTheActiveOneIsConnected() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The test environment's default active network is connected, so the check must pass
        // before anything is changed.
        assertTrue(JsonUtils.isNetworkAvailable(context));

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(JsonUtils.isNetworkAvailable(context));

        // With no active network at all, the check must return false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(JsonUtils.isNetworkAvailable(context));
    }
}
