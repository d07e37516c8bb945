// Stand-in for the native-ad service's SDK (not rebuilt here). It answers like a network that has
// an ad to serve: j() loads, and the listener hears a(ad) on the main thread after j() returns.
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

    /** Loads the ad. */
    public void j() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.a(this);
        });
    }

    /** Drops the views of an earlier registration. */
    public void A() {
    }

    /** Title. */
    public String q() {
        return "Sample ad title";
    }

    /** Body. */
    public String r() {
        return "Sample ad body text";
    }

    /** Social context. */
    public String t() {
        return "Sample social context";
    }

    /** Whether the ad has a call to action. */
    public boolean n() {
        return true;
    }

    /** Call to action. */
    public String s() {
        return "Install";
    }

    /** Sponsored label. */
    public String u() {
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
