// Stand-in for react-native-video's package (named b_2 in the build the app uses): its Android code
// needs the real engine, so it adds no module.
package com.brentvatne.a;

import com.facebook.react.ReactPackage;

public class b_2 implements ReactPackage {
}
