// Stand-in for the React Native library react-native-spinkit: its Android code
// needs the real engine, so it adds no module.
package com.react.rnspinkit;

import com.facebook.react.ReactPackage;

public class RNSpinkitPackage implements ReactPackage {
}
