/*
 * Static helpers for Android system queries, taking a Context argument or using the app context
 * from BaseApp. Several of them catch every Throwable and fall back to an empty string, null,
 * false or 0, so callers get a default instead of an exception when a service, permission or
 * package is unavailable. The class also opens the package installer for an APK file and calls
 * public methods by name through reflection.
 */
package co.cyvefen.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DeviceInfo extends BaseApp {
	private static String readDeviceId(Context context) {
		String deviceId = "";

		try {
			// A missing service, a denied permission or any other failure lands in the catch and
			// leaves the empty-string default.
			deviceId = StringUtil.orEmpty(((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
		} catch (Throwable ignored) {
		}

		return deviceId;
	}

	public static Intent getLaunchIntent(String pkg) {
		Intent result = null;

		try {
			result = getAppContext().getPackageManager()
					.getLaunchIntentForPackage(pkg);
		} catch (Throwable ignored) {
		}

		return result;
	}

	public static String getDeviceId2() {
		return readDeviceId(BaseApp.getAppContext());
	}

	public static int getAppVersionCode() {
		return readVersionCode(BaseApp.getAppContext());
	}

	/**
	 * Encodes the network as a number: 0 for no network, an unavailable one or a failure; 1 for
	 * Wi-Fi; 2 for any other type; and 10 plus the subtype for mobile. For example, mobile subtype
	 * 13 gives 23. A negative subtype is clamped to 0, so mobile codes start at 10.
	 */
	public static int getNetworkType(Context context) {
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (cm != null) {
				NetworkInfo ni = cm.getActiveNetworkInfo();

				if (ni != null && ni.isAvailable()) {
					switch (ni.getType()) {
					case ConnectivityManager.TYPE_WIFI:
						return 1;

					case ConnectivityManager.TYPE_MOBILE:
						int subtype = ni.getSubtype();

						return 10 + (subtype >= 0 ? subtype : 0);
					}

					return 2;
				}
			}
		} catch (Throwable ignored) {
		}

		return 0;
	}

	public static void installApk(Context context, File apkFile) {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.setDataAndType(Uri.fromFile(apkFile),
				"application/vnd.android.package-archive");
		// NEW_TASK is required when the context passed in is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void invokeMethod(Object obj, String methodName) {
		invokeMethodWithArgs(obj, methodName, new Class[] {});
	}

	/**
	 * Looks up a public method, inherited ones included, by its exact parameter types and invokes
	 * it, dropping the return value. Lookup failures, mismatched args and exceptions thrown by the
	 * method itself are all swallowed.
	 */
	public static void invokeMethodWithArgs(Object obj, String methodName,
			Class[] paramsTypes, Object... args) {
		try {
			Method method = obj.getClass()
					.getMethod(methodName, paramsTypes);

			method.invoke(obj, args);
		} catch (NoSuchMethodException | SecurityException
				| IllegalAccessException | IllegalArgumentException
				| InvocationTargetException ignored) {
		}
	}

	public static boolean isPackageInstalled(String pkg) {
		boolean installed = false;

		try {
			// An unknown package throws NameNotFoundException, which the catch turns into false.
			if (getAppContext().getPackageManager().getPackageInfo(pkg, 0) != null) {
				installed = true;
			}
		} catch (Throwable ignored) {
		}

		return installed;
	}

	/**
	 * Varargs shorthand for building the paramsTypes array for invokeMethodWithArgs; it returns
	 * the array it was given.
	 */
	public static Class[] typesOf(Class... classObjs) {
		return classObjs;
	}

	private static int readVersionCode(Context context) {
		int versionCode = 0;

		try {
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (Throwable ignored) {
		}

		return versionCode;
	}
	
	public static String getDeviceModel() {

		String manufacturer = StringUtil.orEmpty(Build.MANUFACTURER);
		String brand = StringUtil.orEmpty(Build.BRAND);
		String model = StringUtil.orEmpty(Build.MODEL);

		// When brand equals manufacturer ignoring case, the brand is omitted and the double colon
		// keeps the model in third position. For example, A, a and M give A::M, while A, B and M
		// give A:B:M.
		if (brand.equalsIgnoreCase(manufacturer)) {
			return manufacturer + "::" + model;
		}

		return manufacturer + ":" + brand + ":" + model;
	}
}
