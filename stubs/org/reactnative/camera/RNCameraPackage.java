// Stand-in for the React Native library react-native-camera: its Android code
// needs the real engine, so it adds no module.
package org.reactnative.camera;

import com.facebook.react.ReactPackage;

public class RNCameraPackage implements ReactPackage {
}
