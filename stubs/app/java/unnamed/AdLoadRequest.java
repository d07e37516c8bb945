// Stand-in for the interstitial-ad service's SDK (not rebuilt here): a request for an ad.
package unnamed;

public class AdLoadRequest {
    public static class Builder {
        public AdLoadRequest build() {
            return new AdLoadRequest();
        }
    }
}
