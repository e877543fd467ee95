// Stand-in for react-native-video's package: its Android code needs the real engine, so it adds no
// module.
package com.brentvatne.react;

import com.facebook.react.ReactPackage;

/**
 * Unlike the library, no video view manager is registered.
 */
public class ReactVideoPackage implements ReactPackage {
}
