// Stand-in for the React Native library rn-fetch-blob: its Android code needs the real engine, so it adds no module.
package com.RNFetchBlob;

import com.facebook.react.ReactPackage;

public class RNFetchBlobPackage implements ReactPackage {
}
