/*
 * Process-wide static settings and string constants shared by the core classes: the Android
 * context, device id, verify URL, key material, audio and purchase flags, and fixed keys and
 * labels. Loading this class runs CommonFunction's static initializer, which loads the native
 * library, because ENCRYPT_KEY and LOCAL_CER_APPEND are computed from native data when the class
 * initializes.
 */
package com.briroza.core;

import android.content.Context;

import java.util.Map;

public class CommonConstant {
	
	/**
	 * Held statically for code that has no Context of its own; it is null until something assigns
	 * it.
	 */
	public static Context gameContext;
	
	public static String DEVICE_ID;
	
	// The game's purchase-verify server (PurchaseVerifyTask); a setting, on this machine by default.
	public static String VERIFY_URL = "http://localhost:8080/verify";
	
	/*****************************************
	 * Const
	 *****************************************/
	public static final String STRING_EMAIL 			= "EMAIL";
	public static final String STRING_EXTRA_INFO 		= "extra_info";
	public static final String STRING_EMAIL_INFO 		= "email_info";
	public static final String STRING_IS_ROOTED 		= "is_rooted";
	public static final String STRING_ANDROID_ID 		= "android_id";	
	public static final String STRING_DEVICE_ID 		= "DEVICE_ID";
	public static final String STRING_SPACE 			= " ";
	public static final String STRING_ANDROID_DEVICE_TYPE = "0";
	public static final String STRING_USER_PHONE_NUMBER = "phoneNumber";
	public static final String STRING_PHONE_IMEI = "IMEI";
	public static final String STRING_ERROR = "Error";
	public static final String STRING_INFORMATION = "Information";
	public static final String STRING_WARNING = "Warning";
	public static final String STRING_OK = "OK";
	public static final String STRING_CANCEL = "Cancel";
	public static final String STRING_EMPTY = "";
	
	/**
	 * These values spell the field names of android.os.Build and Build.VERSION.
	 */
	public static final String STRING_MODEL = "MODEL";
	public static final String STRING_MANUFACTURER = "MANUFACTURER";
	public static final String STRING_BOARD = "BOARD";
	public static final String STRING_BRAND = "BRAND";
	public static final String STRING_DEVICE = "DEVICE";
	public static final String STRING_DISPLAY = "DISPLAY";
	public static final String STRING_FINGERPRINT = "FINGERPRINT";
	public static final String STRING_HOST = "HOST";
	public static final String STRING_INCREMENTAL = "INCREMENTAL";
	public static final String STRING_PRODUCT = "PRODUCT";
	public static final String STRING_TAGS = "TAGS";
	public static final String STRING_TYPE = "TYPE";
	public static final String STRING_USER = "USER";
	public static final String STRING_SDK = "SDK";
	public static final String STRING_SDK_INT = "SDK_INT";
	public static final String STRING_BOOTLOADER = "BOOTLOADER";
	public static final String STRING_CPU_ABI = "CPU_ABI";
	public static final String STRING_CPU_ABI2 = "CPU_ABI2";
	public static final String STRING_HARDWARE = "HARDWARE";
	public static final String STRING_ID = "ID";
	public static final String STRING_RADIO = "RADIO";
	public static final String STRING_SERIAL = "SERIAL";
	public static final String STRING_CODENAME = "CODENAME";
	public static final String STRING_RELEASE = "RELEASE";
	public static final String STRING_TIME = "TIME";
	/**
	 * These values match field names of android.util.DisplayMetrics.
	 */
	public static final String STRING_XDPI = "xdpi";
	public static final String STRING_YDPI = "ydpi";
	public static final String STRING_DENSITY = "density";
	public static final String STRING_DENSITYDPI = "densityDpi";
	public static final String STRING_SCALEDDENSITY = "scaledDensity";
	public static final String STRING_HEIGHTPIXELS = "heightPixels";
	public static final String STRING_WIDTHPIXELS = "widthPixels";
	
	
	public static final String SMS_SENT = "SMS_SENT";
	public static final String SMS_DELIVERED = "SMS_DELIVERED";
	
	public static boolean isPause = false;
	/**
	 * Fixed at class load from native bytes decoded as UTF-16LE; it is null when those bytes are
	 * not valid UTF-16LE and is never updated afterwards.
	 */
	public static final String ENCRYPT_KEY = CommonFunction.getGlobalKey();
	/**
	 * Mutable, unlike ENCRYPT_KEY; it keeps this literal until reassigned.
	 */
	public static String dynamicKey = "DYNAMIC_KEY_PLACEHOLDER";
	
	public static final String LOCAL_CER_APPEND = CommonFunction.getLocalCerAppend();
	
	/**
	 * Null until assigned; no map is created here.
	 */
	public static Map<String, String> listDeviceProperties;
	
	public static boolean isHardControl;
	
	/**
	 * Starts false; as a plain static field, every part of the process reads and writes the same
	 * flag.
	 */
	public static boolean isPurchasing = false;
	
	public static boolean isSoundOn;
	
	/**
	 * The volume fields default to 0.0f and the boolean flags to false until assigned.
	 */
	public static float backgroundMusicVolume;
	
	public static float effectMusicVolume;
	
	public static boolean isBackgroundMusicOn;
}
