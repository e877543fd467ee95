/*
 * Exercises OloRNBridge through its host-created instance. getOloConfig must build its map from
 * the app_configurations and app_dashboard JSON in AppContext's store, with empty strings where
 * values are missing or empty. The static event helpers must reach JS and skip a null context. The
 * location and settings calls must show a dialog, answer a permission check or start the
 * app-details screen. Results are read right after each call, so the bridge has to answer
 * synchronously.
 */
package com.galberia.nativegrill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.galberia.app.AppContext;
import com.galberia.nativegrill.react.OloRNBridge;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The OloRNBridge module as the React host created it, with MainActivity as the current activity. */
@RunWith(RobolectricTestRunner.class)
public class OloRNBridgeTest {

    private OloRNBridge bridge;

    @Before
    public void launch() {
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        bridge = JsResult.reactContext().getNativeModule(OloRNBridge.class);
    }

    /**
     * Reads result.value without await, so getOloConfig must settle before it returns; an
     * unsettled promise gives null, and the later getString calls would then throw
     * NullPointerException.
     */
    private WritableMap oloConfig() {
        JsResult result = new JsResult();
        bridge.getOloConfig(result);
        return (WritableMap) result.value;
    }

    @Test
    public void oloConfigComesFromConfigurationsAndDashboard() {
        // BASE_URL, OLO_KEY and OLO_PROVIDER come from the configuration's oloBaseUrl,
        // olo_api_key_android and oloProviderKey; USER_NAME and ACCESS_TOKEN come from the
        // dashboard's firstName and accessToken.
        AppContext.getInstance().getStore().putString("app_configurations", "{\"oloBaseUrl\":\"https://olo.test/\","
                + "\"olo_api_key_android\":\"olo-key\",\"oloProviderKey\":\"provider\"}");
        AppContext.getInstance().getStore().putString("app_dashboard", "{\"accessToken\":\"token\",\"firstName\":\"Ann\"}");
        WritableMap config = oloConfig();

        assertEquals("https://olo.test/", config.getString("BASE_URL"));
        assertEquals("provider", config.getString("OLO_PROVIDER"));
        assertEquals("olo-key", config.getString("OLO_KEY"));
        assertEquals("Ann", config.getString("USER_NAME"));
        assertEquals("token", config.getString("ACCESS_TOKEN"));
        // TAB_HEADER is "0" even though neither stored object names it.
        assertEquals("0", config.getString("TAB_HEADER"));
    }

    @Test
    public void oloConfigFallsBackToTheFields() {
        // Taken before this test stores anything, to cover both JSON strings being absent.
        WritableMap none = oloConfig();
        // Here oloBaseUrl is empty and the other configuration keys are missing, while the
        // dashboard fields are present but empty; every value must still come out as an empty
        // string.
        AppContext.getInstance().getStore().putString("app_configurations", "{\"oloBaseUrl\":\"\"}");
        AppContext.getInstance().getStore().putString("app_dashboard", "{\"accessToken\":\"\",\"firstName\":\"\"}");
        WritableMap empty = oloConfig();

        for (WritableMap config : Arrays.asList(none, empty)) {
            // TAB_HEADER is not checked here.
            for (String key : Arrays.asList("BASE_URL", "OLO_PROVIDER", "OLO_KEY", "USER_NAME", "ACCESS_TOKEN")) {
                assertEquals(key, "", config.getString(key));
            }
        }
    }

    @Test
    public void appEventsReachJs() {
        ReactContext reactContext = JsResult.reactContext();
        // Each helper emits its event with a null payload, and the null-context calls add nothing,
        // which is why the last three JS calls are exactly these three.
        OloRNBridge.loginUser(reactContext);
        OloRNBridge.userLoggedOut(reactContext);
        OloRNBridge.viewWillAppear(reactContext);
        OloRNBridge.loginUser(null);
        OloRNBridge.userLoggedOut(null);
        OloRNBridge.viewWillAppear(null);

        assertEquals(Arrays.asList("RCTDeviceEventEmitter.emit [UserLoggedIn, null]",
                "RCTDeviceEventEmitter.emit [UserLoggedOut, null]",
                "RCTDeviceEventEmitter.emit [ViewWillAppear, null]"),
                JsResult.jsCalls().subList(JsResult.jsCalls().size() - 3, JsResult.jsCalls().size()));
    }

    @Test
    public void locationChecks() {
        Application application = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        // With GPS turned on through the location manager's shadow, no alert dialog may appear;
        // with GPS off, the bridge must show one.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        bridge.isLocationProviderEnabled();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        bridge.isLocationProviderEnabled();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        JsResult permission = new JsResult();
        bridge.isLocationPermissionEnable(permission);
        // Robolectric grants no location permission by default, and the bridge then answers the
        // callback with 2.
        assertEquals(2, permission.value);
    }

    @Test
    public void openSettingsShowsTheAppDetails() {
        bridge.openSettings();
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.galberia.nativegrill", intent.getDataString());
        // Masking checks FLAG_ACTIVITY_NEW_TASK alone, whatever other flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
