/*
 * Robolectric tests of the helper classes: colour parsing, device and app facts, package lookup
 * and APK install intents, calls by method name, string sets, the saved status file and paint
 * caching.
 */
package co.cyvefen.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UtilTest {
	/**
	 * The Robolectric application on which the system-service shadows are set.
	 */
	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void parsesColours() {
		// Colours parse with or without a leading # and with surrounding spaces; empty, null and
		// non-hex input give null.
		assertEquals(Integer.valueOf(Color.RED), ColorParser.parseColor("#ff0000"));
		assertEquals(Integer.valueOf(Color.GREEN), ColorParser.parseColor("00ff00"));
		assertEquals(Integer.valueOf(Color.BLUE), ColorParser.parseColor(" #0000ff "));
		assertNull(ColorParser.parseColor(""));
		assertNull(ColorParser.parseColor(null));
		assertNull(ColorParser.parseColor("zz"));
	}

	@Test
	public void readsDeviceAndAppFacts() {
		ShadowBuild.setManufacturer("Acme");
		ShadowBuild.setBrand("acme");
		ShadowBuild.setModel("X1");
		// A brand that equals the manufacturer except for case comes out empty between the colons;
		// a different brand fills that slot.
		assertEquals("Acme::X1", DeviceInfo.getDeviceModel());
		ShadowBuild.setBrand("Zeta");
		assertEquals("Acme:Zeta:X1", DeviceInfo.getDeviceModel());

		// Without READ_PHONE_STATE the device id is empty; once the permission is granted, the
		// telephony id is returned.
		assertEquals("", DeviceInfo.getDeviceId2());
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("42");
		assertEquals("42", DeviceInfo.getDeviceId2());
		assertEquals(3, DeviceInfo.getAppVersionCode());

		ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(null);
		// No active network gives 0, wifi gives 1, and mobile gives 10 plus the telephony subtype.
		assertEquals(0, DeviceInfo.getNetworkType(app));
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
		assertEquals(1, DeviceInfo.getNetworkType(app));
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
				TelephonyManager.NETWORK_TYPE_LTE, true, true));
		assertEquals(10 + TelephonyManager.NETWORK_TYPE_LTE, DeviceInfo.getNetworkType(app));
	}

	@Test
	public void findsAndInstallsOtherApps() {
		PackageInfo info = new PackageInfo();
		ComponentName main = new ComponentName("com.other", "com.other.Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);

		info.packageName = "com.other";
		shadowOf(app.getPackageManager()).installPackage(info);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
		// A package counts as installed once the package manager knows it, and its launch intent
		// targets the activity with a MAIN and LAUNCHER filter; an unknown package gives false and
		// a null intent.
		assertTrue(DeviceInfo.isPackageInstalled("com.other"));
		assertEquals(main, DeviceInfo.getLaunchIntent("com.other").getComponent());
		assertFalse(DeviceInfo.isPackageInstalled("com.missing"));
		assertNull(DeviceInfo.getLaunchIntent("com.missing"));

		// Installing starts an ACTION_VIEW intent on the file URI with the package-archive MIME
		// type.
		DeviceInfo.installApk(app, new File("/sdcard/a.apk"));
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("file:///sdcard/a.apk", started.getDataString());
		assertEquals("application/vnd.android.package-archive", started.getType());
	}

	@Test
	public void invokesMethodsByName() {
		List<Object> list = new ArrayList<>();

		DeviceInfo.invokeMethodWithArgs(list, "add", DeviceInfo.typesOf(Object.class), "a");
		assertEquals(1, list.size());
		// Calling a method that does not exist must not throw.
		DeviceInfo.invokeMethod(list, "missing");
		DeviceInfo.invokeMethod(list, "clear");
		assertTrue(list.isEmpty());
	}

	@Test
	public void mapsStringSets() {
		StringSet set = new StringSet("a", null);

		// Equality compares the value arrays, nulls included; mapWithSuffix appends the suffix,
		// turning null into just the suffix, and sets the mode, which mapValues keeps.
		assertEquals(new StringSet("a", null), set);
		assertNotEquals(new StringSet("a", "b"), set);
		StringSet moved = set.mapWithSuffix(5, ".x");
		assertArrayEquals(new String[] { "a.x", ".x" }, moved.values);
		assertEquals(5, moved.mode);
		assertEquals(5, moved.mapValues("!").mode);
		assertArrayEquals(new String[] { "a.x!", ".x!" }, moved.mapValues("!").values);
	}

	@Test
	public void savesAndLoadsTheStatus() throws Exception {
		// With no file yet, load gives null; a saved status and its info round-trip, and a stored
		// code that matches no Status makes load return null.
		assertNull(StatusPayload.load());
		StatusPayload.save(Status.inactive, new JSONObject().put("user", "u1"));
		StatusPayload loaded = StatusPayload.load();
		assertEquals(Status.inactive, loaded.status);
		assertEquals("u1", loaded.info.getString("user"));

		JsonStore.write(Paths.statusFile(), new JSONObject("{status:99,info:{}}"));
		assertNull(StatusPayload.load());
	}

	@Test
	public void cachesPaints() {
		PaintCache cache = new PaintCache();
		TextStyle style = new TextStyle();
		ChapterStyle chapter = new ChapterStyle();

		style.textSize = 12;
		style.bold = true;
		chapter.color = Color.BLUE;
		// The same style object gets the same Paint back; a ChapterStyle's colour is applied, and
		// bold stays off unless it is set.
		Paint paint = cache.getPaint(style);
		assertSame(paint, cache.getPaint(style));
		assertEquals(12, paint.getTextSize(), 0);
		assertTrue(paint.isFakeBoldText());
		assertEquals(Color.BLUE, cache.getPaint(chapter).getColor());
		assertFalse(cache.getPaint(chapter).isFakeBoldText());
	}

	@Test
	public void loadsEncodedStrings() {
		assertEquals("", EncodedStrings.encodedFirst);
	}
}
