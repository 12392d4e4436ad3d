/*
 * Stand-in for the OneSignal 3.x push SDK: no registry serves it, and its push service
 * cannot be reached here. It holds only what the apps call, and init() logs that push is set up.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

	public static Builder startInit(Context context) {
		return new Builder(context);
	}

	public static class Builder {

		private Context context;

		Builder(Context context) {
			this.context = context;
		}

		public void init() {
			Log.i("OneSignal", "push set up for " + context.getPackageName());
		}
	}
}
