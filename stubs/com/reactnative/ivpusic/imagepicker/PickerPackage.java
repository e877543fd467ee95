// Stand-in for the React Native library react-native-image-crop-picker: its Android code
// needs the real engine, so it adds no module.
package com.reactnative.ivpusic.imagepicker;

import com.facebook.react.ReactPackage;

public class PickerPackage implements ReactPackage {
}
