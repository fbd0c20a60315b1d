// Stand-in for the push SDK's PushManager, which no package registry serves. It registers nothing:
// it only logs, so that SplashActivity runs. Pushed messages reach the app as the
// "PUSH_RECEIVE_EVENT" extra of the intent that starts SplashActivity.
package com.arellomobile.android.push;

import android.content.Context;
import android.util.Log;

public class PushManager {
	private final String appId;

	public PushManager(Context context, String appId, String projectId) {
		this.appId = appId;
	}

	public void onStartup(Context context) {
		Log.i("PushManager", "push stand-in: no registration for app " + appId);
	}
}
