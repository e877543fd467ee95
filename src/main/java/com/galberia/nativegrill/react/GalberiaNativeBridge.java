/*
 * Stateless link between JS and MainActivity: tokenizeCard passes the card map and the promise on
 * unchanged, so MainActivity alone settles the promise. The static emitter needs no module
 * instance, only some ReactContext, so native code can signal JS from anywhere it holds one.
 */
package com.galberia.nativegrill.react;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.galberia.nativegrill.MainActivity;

/**
 * React Native module registered as "GalberiaNativeBridge". Card tokenization is handed on to the
 * current MainActivity, and device id changes reach JS as events.
 */
public class GalberiaNativeBridge extends ReactContextBaseJavaModule {

    public GalberiaNativeBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        // JS and the host find the module by this exact string, and MainActivityTest checks it.
        return "GalberiaNativeBridge";
    }

    /**
     * A missing current activity, or one that is not a MainActivity, throws here before the
     * promise is settled.
     */
    @ReactMethod
    public void tokenizeCard(ReadableMap cardObj, Promise promise) {
        ((MainActivity) getCurrentActivity()).tokenizeCard(cardObj, promise);
    }

    /**
     * Emits DeviceIdUpdated with no payload. A null context skips the emit, and exceptions are
     * printed, not thrown.
     */
    public static void emitDeviceIdUpdateEvent(ReactContext reactContext) {
        try {
            if (reactContext != null) {
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("DeviceIdUpdated", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
