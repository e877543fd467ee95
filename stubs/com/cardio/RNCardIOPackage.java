// Stand-in for the React Native library react-native-awesome-card-io: its Android code
// needs the real engine, so it adds no module.
package com.cardio;

import com.facebook.react.ReactPackage;

public class RNCardIOPackage implements ReactPackage {
}
