// Stand-in for the React Native library react-native-quick-actions: its Android code
// needs the real engine, so it adds no module.
package com.reactNativeQuickActions;

import com.facebook.react.ReactPackage;

public class AppShortcutsPackage implements ReactPackage {
}
