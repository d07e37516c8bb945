// Stand-in for the native-ad service's SDK (not rebuilt here). It answers like a network that has
// an ad to serve: the listener hears onAdLoaded on the main thread after loadAd returns.
// The texts are plain placeholders.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onAdLoaded(this);
        });
    }

    /** Drops the views of an earlier registration. */
    public void unregisterView() {
    }

    public String getAdvertiserName() {
        return "Sample ad title";
    }

    public String getAdBodyText() {
        return "Sample ad body text";
    }

    public String getAdSocialContext() {
        return "Sample social context";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    /** Releases the ad; its listener hears nothing more. */
    public void destroy() {
        listener = null;
    }

    public void registerViewForInteraction(View adView, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        for (View view : clickableViews)
            view.setClickable(true);
    }
}
