/*
 * JS module "OloRNBridge" that supplies ordering config values, sends login, logout and
 * view-appear events from native code to JS, and answers location-service and location-permission
 * queries. Each config getter prefers a non-empty value from the application's configuration or
 * dashboard object and falls back to the matching field. Several methods take the call and do
 * nothing, or only log.
 */
package com.galberia.nativegrill.react;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.PermissionChecker;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.galberia.nativegrill.MainApplication;

@ReactModule(name = "OloRNBridge")
public class OloRNBridge extends ReactContextBaseJavaModule {
    /**
     * Fallbacks used when the configuration or dashboard value is absent or empty. These fields
     * start as "" and nothing in this class assigns them, so "" is what JS then receives.
     */
    String BASE_URL = "";
    String OLO_PROVIDER = "";
    String OLO_KEY = "";
    String USER_NAME="";
    String ACCESS_TOKEN = "";
    /**
     * Sent unchanged as "0" by getOloConfig.
     */
    String TAB_HEADER="0";
    ProgressDialog mProgressDialog=null;

    public OloRNBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Needs both a non-null dashboard and a non-empty token. Example: a dashboard token "abc"
     * returns "abc"; a null dashboard returns ACCESS_TOKEN.
     */
    private String getAccessToken(){
        if (MainApplication.getInstance().getAppDashboard() != null
                && !TextUtils.isEmpty(MainApplication.getInstance().getAppDashboard().getAccessToken())) {
            return MainApplication.getInstance().getAppDashboard().getAccessToken();
        }
        return ACCESS_TOKEN;
    }

    /**
     * Same pattern as getAccessToken, but reads the configuration object; the next two getters
     * repeat it.
     */
    private String getBaseUrl(){
        if (MainApplication.getInstance().getAppConfigurations() != null
                && !TextUtils.isEmpty(MainApplication.getInstance().getAppConfigurations().getOloBaseUrl())) {
            return MainApplication.getInstance().getAppConfigurations().getOloBaseUrl();
        }
        return BASE_URL;
    }
    private String getOloApiKeyAndroid(){
        if (MainApplication.getInstance().getAppConfigurations() != null
                && !TextUtils.isEmpty(MainApplication.getInstance().getAppConfigurations().getOlo_api_key_android())) {
            return MainApplication.getInstance().getAppConfigurations().getOlo_api_key_android();
        }
        return OLO_KEY;
    }

    private String getOloProviderKey(){
        if (MainApplication.getInstance().getAppConfigurations() != null
                && !TextUtils.isEmpty(MainApplication.getInstance().getAppConfigurations().getOloProviderKey())) {
            return MainApplication.getInstance().getAppConfigurations().getOloProviderKey();
        }
        return OLO_PROVIDER;
    }
    /**
     * Uses the dashboard's first name as the user name.
     */
    private String getOloUser(){
        if (MainApplication.getInstance().getAppDashboard() != null
                && !TextUtils.isEmpty(MainApplication.getInstance().getAppDashboard().getFirstName())) {
            return MainApplication.getInstance().getAppDashboard().getFirstName();
        }
        return USER_NAME;
    }
    @Override
    public String getName() {
        return "OloRNBridge";
    }

    @ReactMethod
    public void getOloConfig(Callback successCallback) {
        WritableMap oloConfigMap = Arguments.createMap();
        oloConfigMap.putString("BASE_URL", getBaseUrl());
        oloConfigMap.putString("OLO_PROVIDER", getOloProviderKey());
        oloConfigMap.putString("OLO_KEY", getOloApiKeyAndroid());
        oloConfigMap.putString("USER_NAME", getOloUser());
        oloConfigMap.putString("ACCESS_TOKEN", getAccessToken());
        oloConfigMap.putString("TAB_HEADER", TAB_HEADER);
        successCallback.invoke(oloConfigMap);
    }

    /**
     * Static so native code can fire the event without a module instance. It emits "UserLoggedIn"
     * with a null payload, does nothing on a null context, and prints any exception instead of
     * throwing.
     */
    public static void loginUser(ReactContext reactContext) {
        try {
            Log.e("loginUser","loginUser OloRNBridge");
            if (reactContext != null) {
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("UserLoggedIn", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as loginUser, but emits "UserLoggedOut".
     */
    public static void userLoggedOut(ReactContext reactContext) {
        try {
            Log.e("userLoggedOut","userLoggedOut OloRNBridge");
            if (reactContext != null) {
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("UserLoggedOut", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void userFavLocations( Callback successCallback){
        // Always answers with an empty string.
        successCallback.invoke("");
    }


    @ReactMethod
    public void isLocationProviderEnabled(){
        try {
            LocationManager lm = (LocationManager) getReactApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            boolean gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!gps_enabled) {
                new AlertDialog.Builder(getCurrentActivity())
                        .setMessage("PLease Enable Location Service")
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @ReactMethod
    public void isLocationPermissionEnable(Callback callback){
        int targetSdkVersion = 0;
        int result = 1;
        try {
            if (getCurrentActivity() != null) {
                targetSdkVersion = getCurrentActivity().getApplicationInfo().targetSdkVersion;
                if (targetSdkVersion < Build.VERSION_CODES.M) {
                    result = PermissionChecker.checkSelfPermission(getCurrentActivity(), "android.permission.ACCESS_FINE_LOCATION");
                }
            }
        }catch (Exception e){
            // Reset to 1 so a failed check counts as not granted.
            result = 1;
            e.printStackTrace();
        }
        int locationAuthStatus;
        if( targetSdkVersion >= Build.VERSION_CODES.M )
        {
            locationAuthStatus  = 2;
        }
        else
        {
            if(result ==PackageManager.PERMISSION_GRANTED) {
                locationAuthStatus = 1;
            } else  {
                locationAuthStatus = 0;
            }
        }
        callback.invoke(locationAuthStatus);
    }
    /**
     * hud, hideTabBar and showLoginPage accept the call and do nothing, and ssoFailure only logs.
     */
    @ReactMethod
    public void hud(boolean show, String text, String description){
    }

    @ReactMethod
    public void hideTabBar(boolean hide, boolean animate){

    }

    @ReactMethod
    public void ssoFailure(){
        Log.e("ssoFailure","ssoFailure");
    }
    @ReactMethod
    public void showLoginPage(){

    }

    @ReactMethod
    public void openSettings() {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + "com.galberia.nativegrill"));
            // Started from the application context, so it needs its own task
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getReactApplicationContext().startActivity(intent);
        }catch(Exception e){
             e.printStackTrace();
        }
    }

    /**
     * Emits "ViewWillAppear" to JS with a null payload, with the same null-context and exception
     * handling as loginUser.
     */
    public static void viewWillAppear(ReactContext reactContext) {
        try {
        Log.e("viewWillAppear","viewWillAppear OloRNBridge");
            if (reactContext != null) {
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("ViewWillAppear", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
