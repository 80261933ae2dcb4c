package org.OpenUDID;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Small working replacement for the OpenUDID library (not served): sync gives the device a
 * persistent id, the one kept in the app's preferences, else a new random one that it keeps.
 */
public class OpenUDID_manager {
	private static final String PREFS_NAME = "openudid_prefs";
	private static final String PREF_KEY = "openudid";

	private static String OpenUDID;
	private static boolean mInitialized = false;

	public static void sync(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String id = prefs.getString(PREF_KEY, null);
		if (id == null) {
			id = new BigInteger(64, new SecureRandom()).toString(16);
			prefs.edit().putString(PREF_KEY, id).commit();
		}
		OpenUDID = id;
		mInitialized = true;
	}

	public static boolean isInitialized() {
		return mInitialized;
	}

	public static String getOpenUDID() {
		return OpenUDID;
	}
}
