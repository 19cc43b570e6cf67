/*
 * Forwards tag and message unchanged to Log.v or Log.d, at the matching level.
 */
package com.obvizo.v2.utils;

import android.util.Log;

/** Logging over android.util.Log. */
public class GBLog {

	public static void v(String tag, String message) {
		Log.v(tag, message);
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
