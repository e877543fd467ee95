// Stand-in for a React Native library's package (named a_2 in the build the app uses): its Android code
// needs the real engine, so it adds no module.
package com.gds.quickfirebase;

import com.facebook.react.ReactPackage;

public class a_2 implements ReactPackage {
}
