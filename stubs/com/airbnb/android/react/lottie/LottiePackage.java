// Stand-in for the React Native library lottie-react-native: its Android code needs the real engine, so it adds no module.
package com.airbnb.android.react.lottie;

import com.facebook.react.ReactPackage;

/**
 * Unlike the library, no view manager is registered.
 */
public class LottiePackage implements ReactPackage {
}
