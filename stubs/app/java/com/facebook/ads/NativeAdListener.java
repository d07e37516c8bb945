// Stand-in for the native-ad service's SDK (not rebuilt here). a(ad) tells that the ad has loaded.
package com.facebook.ads;

public interface NativeAdListener {
    void a(Ad ad);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);

    void onError(Ad ad, AdError adError);
}
