// Stand-in for the map renderer (not rebuilt here). It draws no map: it shows, as plain text, the
// markers and the camera that its MapController is given. Like the real renderer it hands the
// controller to the callback later, on the main thread, once the caller's onCreate has finished.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.MapController;
import unnamed.MapReadyCallback;

public class MapView extends TextView {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** onCreate. */
    public void a(Bundle savedInstanceState) {
    }

    /** onResume. */
    public void a() {
    }

    /** Asks for the map's controller. */
    public void a(MapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new MapController(this)));
    }
}
