// Stand-in for React Native's ReactActivityDelegate: asks the application's ReactNativeHost for the
// ReactInstanceManager and starts the main component with the launch options.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {

    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected Bundle getLaunchOptions() {
        return null;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
    }

    void onCreate() {
        // Unlike the real delegate, no ReactRootView is made, and a null component name still
        // starts the host.
        getReactInstanceManager().startReactApplication(activity, mainComponentName, getLaunchOptions());
    }
}
