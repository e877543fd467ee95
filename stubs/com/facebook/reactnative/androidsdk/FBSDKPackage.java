// Stand-in for the React Native library react-native-fbsdk: its Android code needs the real engine,
// so it adds no module. It takes the CallbackManager that MainActivity.onActivityResult feeds.
package com.facebook.reactnative.androidsdk;

import com.facebook.CallbackManager;
import com.facebook.react.ReactPackage;

public class FBSDKPackage implements ReactPackage {

    private final CallbackManager callbackManager;

    public FBSDKPackage(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }
}
