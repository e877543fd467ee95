// Stand-in for React Native's ReactInstanceManager: builds the ReactApplicationContext with the
// native modules of the packages and "starts" the main component, which here only writes the start
// to the log, as no JS engine runs.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

public class ReactInstanceManager {

    public static final String TAG = "ReactNative";

    private final Context context;
    private final List<ReactPackage> packages;
    private ReactApplicationContext currentReactContext;

    ReactInstanceManager(Context context, List<ReactPackage> packages) {
        this.context = context;
        this.packages = packages;
    }

    public ReactContext getCurrentReactContext() {
        return currentReactContext;
    }

    void startReactApplication(Activity activity, String moduleName, Bundle launchOptions) {
        // The context is built synchronously on the first start and reused afterwards; the real
        // manager builds it on a background thread.
        if (currentReactContext == null) {
            ReactApplicationContext reactContext = new ReactApplicationContext(context);
            for (ReactPackage reactPackage : packages) {
                for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                    reactContext.addNativeModule(module);
                    Log.i(TAG, "Created native module " + module.getName());
                }
            }
            currentReactContext = reactContext;
        }
        currentReactContext.onHostResume(activity);
        Log.i(TAG, "Running application " + moduleName + " with launch options " + launchOptions);
    }
}
