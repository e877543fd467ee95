/*
 * Exposes a request-guard library to JS under the module name "APIGuard". initialize loads a
 * config from res/raw once. getRequestHeaders runs a URL through the guard's request transform and
 * returns the resulting headers, and parseResponseHeaders feeds response headers back into the
 * guard. The guard's log messages reach JS as "APIGuardLogEvent" events, and all three methods
 * share the one guard instance made in the constructor.
 */
package com.galberia.nativegrill.react;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.talradex.AGRequest;
import com.talradex.AGResponse;
import com.talradex.APIGuard;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class APIGuardModule extends ReactContextBaseJavaModule {

  public final String TAG = "ReactNativeAndroid";
  APIGuard apiGuard;
  /**
   * Set only after the guard's initialize returns. Because the method is synchronized, two
   * concurrent calls cannot both get past the check.
   */
  private boolean initialized = false;
  private final ReactApplicationContext reactContext;
  /**
   * Emits each log message from the guard to JS as an "APIGuardLogEvent" event when a React
   * context is present.
   */
  private APIGuard.Callback apiGuardCallback = new APIGuard.Callback() {
    @Override
    public void log(String message) {
      if (reactContext != null) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("APIGuardLogEvent", message);
      }
    }

    @Override
    public void checkCertificates(List<Certificate> chain, String hostname) {

    }
  };

  public static final String RES_DIR_RAW = "raw/";

  public APIGuardModule(ReactApplicationContext reactContext) throws IllegalAccessException, NoSuchMethodException {
    super(reactContext);
    this.reactContext = reactContext;
    apiGuard = new APIGuard();
  }

  /**
   * Returns null when no activity is attached. initialize then does nothing and leaves the flag
   * false, so a later call can retry.
   */
  private ReactApplication getApplication() {
    Activity currentActivity = reactContext.getCurrentActivity();
    ReactApplication application = null;
    if (currentActivity != null) {
      application = (ReactApplication) currentActivity.getApplication();
    }
    return application;
  }

  @Override
  public String getName() {
    return "APIGuard";
  }

  @ReactMethod
  public synchronized void initialize(String configName, String apiKey) {
    Log.d(TAG, "Initialize called with  " + configName);
    // A repeat call returns at once, even if it names a different config.
    if (initialized) return;
    ReactApplication application = getApplication();
    if (application != null) {
      Context context = ((Application) application).getApplicationContext();
      if (context == null) {
        Log.e(TAG, "Error getting context from application");
        return;
      }
      // Resolves "raw/<configName>" within this package, e.g. "guard_config" looks up
      // res/raw/guard_config; getIdentifier returns 0 when no such resource exists.
      int configResId = context.getResources().getIdentifier(RES_DIR_RAW + configName, null, context.getPackageName());
      if (configResId == 0) {
        Log.e(TAG, "Invalid resource id");
        return;
      }
      apiGuard.initialize((Application) application, apiGuardCallback, configResId, Log.VERBOSE, apiKey);
      initialized = true;
      Log.d(TAG, "Done initializing ");
    }
  }

  @ReactMethod
  public void getRequestHeaders(String url, Callback successCallback) throws Throwable {
    try {
      AGRequest request = new AGRequest.Builder().url(url)
        .build();
      this.apiGuard.transformRequest(request);
      WritableMap guardHeaders = new WritableNativeMap();
      // Reads the headers after transformRequest has applied the guard's changes to the request.
      for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
        guardHeaders.putString(entry.getKey(), entry.getValue());
      }
      successCallback.invoke(guardHeaders);
    } catch (Exception e) {
      Log.d(TAG, "Exception while getting request headers: " + e.getMessage());
      successCallback.invoke("APIGuard getRequestHeaders error: " + e.toString());
    }
  }

  @ReactMethod
  public void parseResponseHeaders(ReadableMap response, Promise promise) throws Throwable {
    // Passes the JS response map's entries in as headers. The promise resolves with "Success", or
    // rejects with the exception's message.
    HashMap responseMap = response.toHashMap();
    if (responseMap != null) {
      try {
        AGResponse agResponse = new AGResponse.Builder().headers(responseMap)
          .build();

        this.apiGuard.parseResponse(agResponse);
        promise.resolve("Success");
      } catch (Exception e) {
        e.printStackTrace();
        promise.reject(new Throwable(e.getMessage()));
      }
    }
  }
}
