/*
 * Builds the native-module list the React host asks for, holding at most one APIGuardModule.
 */
package com.galberia.nativegrill.react;

import android.util.Log;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the APIGuard module with the React host.
 */
public class APIGuardPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        try {
            modules.add(new APIGuardModule(reactContext));
        } catch (IllegalAccessException | NoSuchMethodException e) {
            // The constructor declares both checked exceptions; logging rather than rethrowing
            // hands the host an empty list, so it starts without APIGuard instead of failing.
            Log.e("APIGuardPackage", "APIGuard module not created", e);
        }
        return modules;
    }
}
