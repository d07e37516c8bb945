// Stand-in for the interstitial-ad service's SDK (not rebuilt here): hears that an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
