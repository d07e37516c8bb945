// Stand-in for the interstitial-ad service's SDK (not rebuilt here): hears that an ad has loaded.
package unnamed;

public interface AdEventListener {
    void onAdLoaded();
}
