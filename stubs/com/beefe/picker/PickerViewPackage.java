// Stand-in for the React Native library react-native-picker: its Android code
// needs the real engine, so it adds no module.
package com.beefe.picker;

import com.facebook.react.ReactPackage;

public class PickerViewPackage implements ReactPackage {
}
