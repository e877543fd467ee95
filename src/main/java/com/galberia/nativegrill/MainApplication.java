/*
 * Application class that builds the React Native host and its list of native packages. It keeps
 * one Facebook CallbackManager that both the FBSDK package and MainActivity's result forwarding
 * use, and it reads stored push-notification data as a JSON array. onCreate runs before any
 * activity and sets up an interceptor, crash reporting, SoLoader and the sandbox and production
 * keys through base-class setters.
 */
package com.galberia.nativegrill;

import android.text.TextUtils;

import com.BV.LinearGradient.LinearGradientPackage;
import com.RNFetchBlob.RNFetchBlobPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.airbnb.android.react.maps.MapsPackage;
import com.beefe.picker.PickerViewPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.cardio.RNCardIOPackage;
import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.reactnative.androidsdk.FBSDKPackage;
import com.facebook.soloader.SoLoader;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.oblador.vectoricons.VectorIconsPackage;
import com.galberia.app.AppContext;
import com.galberia.nativegrill.react.APIGuardPackage;
import com.galberia.nativegrill.react.BridgePackage;
import com.galberia.services.GalberiaInterceptor;
import com.react.rnspinkit.RNSpinkitPackage;
import com.reactNativeQuickActions.AppShortcutsPackage;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;

import io.fabric.sdk.android.Fabric;

import org.reactnative.camera.RNCameraPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends AppContext implements ReactApplication {

    /**
     * Static and created at class load, so it exists before getPackages runs. A single instance is
     * shared because results sent to one manager are not seen by another.
     */
    private static CallbackManager callbackManager = CallbackManager.Factory.create();

    /**
     * Returns an empty array when "pn_data" is missing or empty. Otherwise the stored text must be
     * a JSON array: malformed text makes the parser throw, and a non-array value makes
     * getAsJsonArray throw.
     */
    public static JsonArray getNotificationData() {
        String notificationData = AppContext.getInstance().getStore().getString("pn_data");
        if (!TextUtils.isEmpty(notificationData))
            return new JsonParser().parse(notificationData).getAsJsonArray();
        else
            return new JsonArray();
    }

    protected static CallbackManager getCallbackManager() {
        return callbackManager;
    }

    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, React Native loads the bundled JS instead of contacting
            // a dev server.
            return false;
        }

        @Override
        protected String getJSMainModuleName() {
            return "index";
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Each package's native modules and view managers become available to JS;
            // Arrays.asList returns a fixed-size list.
            return Arrays.asList(
                    new APIGuardPackage(),
                    new MainReactPackage(),
                    new RNCameraPackage(),
                    new RNSpinkitPackage(),
                    new AppShortcutsPackage(),
                    new RNGestureHandlerPackage(),
                    new BridgePackage(),
                    new LinearGradientPackage(),
                    new VectorIconsPackage(),
                    new RNFetchBlobPackage(),
                    new PickerPackage(),
                    new MapsPackage(),
                    new FBSDKPackage(callbackManager),
                    new com.gds.quickfirebase.a_2(),
                    new LottiePackage(),
                    new ReactVideoPackage(),
                    new PickerViewPackage(),
                    new RNCardIOPackage()
            );
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        com.facebook.react.modules.network.g.a(new GalberiaInterceptor());
        Fabric.with(this, new Crashlytics());
        // Must run before React Native loads its native libraries; false means no exopackage.
        SoLoader.init(this, /* native exopackage */ false);
        setSandboxKey("SANDBOX_KEY_PLACEHOLDER");
        setProductionKey("PRODUCTION_KEY_PLACEHOLDER");
    }
}
