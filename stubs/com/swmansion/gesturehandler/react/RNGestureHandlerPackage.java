// Stand-in for the React Native library react-native-gesture-handler: its Android code
// needs the real engine, so it adds no module.
package com.swmansion.gesturehandler.react;

import com.facebook.react.ReactPackage;

public class RNGestureHandlerPackage implements ReactPackage {
}
