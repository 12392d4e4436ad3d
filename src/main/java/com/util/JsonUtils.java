/*
 * Checks whether the device has a connected network.
 */
package com.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class JsonUtils {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// With no active network, getActiveNetworkInfo returns null, so the result is false.
		return info != null && info.isConnected();
	}
}
