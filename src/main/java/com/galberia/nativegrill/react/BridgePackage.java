/*
 * Gives the React host a new OloRNBridge and a new GalberiaNativeBridge on every call, both tied
 * to the context passed in.
 */
package com.galberia.nativegrill.react;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/**
 * Registers the app's own bridge modules with the React host.
 */
public class BridgePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list, so callers can read it but not add to it.
        return Arrays.<NativeModule>asList(new OloRNBridge(reactContext), new GalberiaNativeBridge(reactContext));
    }
}
