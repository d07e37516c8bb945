/*
 * Shows a map marker for a number at a place named by TopStudio_JsonDataActivity. onCreate reads
 * the number, location and country extras and starts the map's asynchronous setup. It then
 * geocodes the location name, or the country when the location is the text "null", into the
 * latitude and longitude fields. onMapReady later places a marker titled with the number at those
 * coordinates and zooms in. A native ad loads into its container the same way as on the lookup
 * screen.
 */
package dradetra.calleridname.mobilenumbertracker.TopStudio_UI;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dradetra.calleridname.mobilenumbertracker.R;

import unnamed.AdIds;
import unnamed.BaseActivity;

public class TopStudio_MapActivity extends BaseActivity implements OnMapReadyCallback {
    MapView mapView;
    String phoneNumber, locationName, country;
    GoogleMap googleMap;
    /**
     * These stay 0.0 when geocoding finds nothing or fails, which puts the marker at latitude 0,
     * longitude 0.
     */
    double latitude, longitude;
    Geocoder geocoder;
    /**
     * This screen's own ad, destroyed with the screen. The check in loadNativeAd drops callbacks
     * from any other ad.
     */
    private NativeAd nativeAd;
    LinearLayout  nativeAdContainer;
    private LinearLayout nativeAdView;

    /**
     * Works like the lookup screen's ad inflation. It clears the ad's earlier registration,
     * appends the ad_unit layout to adView and fills its text. The call-to-action button is hidden
     * when the ad has none, and the title and button are registered as clickable.
     */
    private void inflateNativeAd(NativeAd nativeAd, LinearLayout adView) {
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(this);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        width = width / 2;
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.ad_unit, adView, false);
        adView.addView(nativeAdView);
        LinearLayout container = (LinearLayout) nativeAdView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        container.addView(adChoicesView, 0);
        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Creates and loads this screen's ad; only a load event for the ad held in nativeAd reaches
     * inflateNativeAd. Errors and other events are ignored. Must run after nativeAdContainer is
     * found.
     */
    public void loadNativeAd() {

        nativeAd = new NativeAd(this, AdIds.NATIVE_AD_PLACEMENT_ID);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateNativeAd(nativeAd, nativeAdContainer);
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moonstar_mapview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.mapView = (MapView) findViewById(R.id.map);
        if (this.mapView != null) {
            // MapView needs its lifecycle calls forwarded; here it gets only create and resume
            // before the map is requested. getMapAsync calls back on the main thread, so
            // onMapReady runs after this method, including the geocoding below, has finished.
            this.mapView.onCreate(null);
            this.mapView.onResume();
            this.mapView.getMapAsync(this);
        }
        Intent mIntent = getIntent();
        this.phoneNumber = mIntent.getStringExtra("number");
        this.locationName = mIntent.getStringExtra("location");
        Log.e("location data", locationName);
        this.country = mIntent.getStringExtra("country");
        this.geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // Asks for at most one match; the first result, if there is one, gives the
            // coordinates.
            List<Address> places = this.geocoder.getFromLocationName(this.locationName, 1);
            Address address = null;
            if (places != null && places.size() > 0) {
                address = places.get(0);
            }
            if (address != null) {
                this.latitude = address.getLatitude();
                this.longitude = address.getLongitude();
            }
            // Without a known location, fall back to the country.
            if (this.locationName.equals("null")) {
                // When the location is "null", the lookup above searched for that word. A country
                // match replaces any coordinates it found; if the country also finds nothing,
                // those coordinates remain.
                List<Address> countryPlaces = this.geocoder.getFromLocationName(this.country, 1);
                Address countryAddress = null;
                if (countryPlaces != null && countryPlaces.size() > 0) {
                    countryAddress = countryPlaces.get(0);
                }
                if (countryAddress != null) {
                    this.latitude = countryAddress.getLatitude();
                    this.longitude = countryAddress.getLongitude();
                }
            }

        } catch (IOException e) {
            // After a geocoder I/O failure, the coordinates keep whatever values were set before
            // it.
            e.printStackTrace();
        }
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        loadNativeAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // nativeAd is set in onCreate by loadNativeAd.
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Reads the coordinates that onCreate's geocoding left in the fields.
        LatLng location = new LatLng(latitude, longitude);
        this.googleMap.addMarker(new MarkerOptions().position(location).title(this.phoneNumber));
        // The camera centres on the marker first, then zooms to level 5 around that centre.
        googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
        this.googleMap.moveCamera(CameraUpdateFactory.zoomTo(5.0F));
    }
}
