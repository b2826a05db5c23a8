/*
 * Initializes the HDManager SDK when the application process is created, after the base setup
 * runs.
 */
package org.cocos2dx.cpp;

import android.app.Application;

import com.quarovo.manager.HDManager;

public class Applications extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		HDManager.initSDK(this);
	}
}
