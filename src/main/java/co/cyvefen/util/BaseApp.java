/*
 * Holds the running Application in a static field so code without a Context can reach it.
 */
package co.cyvefen.util;

import android.app.Application;
import android.content.Context;

public class BaseApp extends Application {
	private static BaseApp instance;

	/**
	 * Returns null until onCreate has stored the instance.
	 */
	public static Context getAppContext() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
