// Stand-in for the map renderer (not rebuilt here). It draws no map: it shows, as plain text, the
// markers and the camera that its GoogleMap is given. Like the real renderer it hands the map
// to the callback later, on the main thread, once the caller's onCreate has finished.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class MapView extends TextView {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(this)));
    }
}
