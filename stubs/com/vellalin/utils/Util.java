package com.vellalin.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the SDK's helpers: an alert, and the SDK's shared preferences.
 */
public class Util {
	public static void alert(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
	}

	public static String getValueFromSharedPreferencesSave(String key, Context context) {
		return preferences(context).getString(key, null);
	}

	public static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences("vellalin_sdk", Context.MODE_PRIVATE);
	}
}
