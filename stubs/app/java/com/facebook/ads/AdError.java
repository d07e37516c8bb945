// Stand-in for the native-ad service's SDK (not rebuilt here): why an ad failed to load.
package com.facebook.ads;

public class AdError {
}
