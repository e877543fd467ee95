// Stand-in for the React Native library react-native-maps: its Android code
// needs the real engine, so it adds no module.
package com.airbnb.android.react.maps;

import com.facebook.react.ReactPackage;

/**
 * The library's map view managers are absent too.
 */
public class MapsPackage implements ReactPackage {
}
