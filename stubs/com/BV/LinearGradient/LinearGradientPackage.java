// Stand-in for the React Native library react-native-linear-gradient: its Android code
// needs the real engine, so it adds no module.
package com.BV.LinearGradient;

import com.facebook.react.ReactPackage;

/**
 * Unlike the library, no view manager is registered.
 */
public class LinearGradientPackage implements ReactPackage {
}
