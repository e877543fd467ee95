// Stand-in for the React Native library react-native-vector-icons: its Android code
// needs the real engine, so it adds no module.
package com.oblador.vectoricons;

import com.facebook.react.ReactPackage;

public class VectorIconsPackage implements ReactPackage {
}
