/*
 * Looks up one phone number passed in by intent and shows what is found on screen. Two independent
 * paths start in onCreate. lookupNumber matches the number's first four characters against the
 * bundled mobiletype.json, then chains up to three HTTP requests, each started from the previous
 * one's success callback, to find a name; showCarrierName displays that name and records it
 * through ResultRecorder. startLookup runs LookupTask, which fetches a validation answer on a
 * background thread and fills the country, carrier, line type, location and format fields. The map
 * button passes those shown fields to TopStudio_MapActivity, while native and interstitial ads
 * load alongside.
 */
package dradetra.calleridname.mobilenumbertracker.TopStudio_UI;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dradetra.calleridname.mobilenumbertracker.R;

import unnamed.AdIds;
import unnamed.ApiConfig;
import unnamed.BaseActivity;
import unnamed.MessageUtils;
import unnamed.NumberInfo;
import unnamed.ResponseCallback;
import unnamed.ResultRecorder;

public class TopStudio_JsonDataActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and outlives this screen. It is set to true on
     * each tap of the map button, including taps refused for missing data, and nothing in this
     * class resets it.
     */
    public static boolean mapClicked = false;
    LinearLayout viewMapButton, nativeAdContainer;
    TextView nameText, locationText, countryNameText, validDetailsText,
            carrierText, lineTypeText, localFormatText;
    ConnectivityManager connectivityManager;
    /**
     * phoneNumber and selectedCountry come from the launching intent in bindViews; lastUpdated
     * takes the current time each time startLookup sends its request.
     */
    String lastUpdated, phoneNumber, selectedCountry;
    /**
     * Written by parseValidation on the LookupTask background thread and read on the main thread
     * in onPostExecute; both stay unset until a complete answer has been parsed.
     */
    NumberInfo numberInfo;
    boolean isValid;
    ImageView backButton;
    InterstitialAd interstitialAd;

    /**
     * This screen's own ad, destroyed with the screen. The listener check in loadNativeAd drops
     * callbacks from any other ad.
     */
    private NativeAd nativeAd;
    private LinearLayout nativeAdView;
    /**
     * The three base addresses are read from ApiConfig in onCreate before lookupNumber runs, since
     * each request builds its URL from one of them. contactName holds the saved contact's name for
     * the current number, or is empty when no contact matches.
     */
    String primaryApiUrl, secondaryApiUrl, tertiaryApiUrl, contactName = "";
    /**
     * Last parsed bodies of the first and second requests; each is overwritten by the next answer.
     */
    JSONObject primaryResponse, secondaryResponse;
    /**
     * Second step of the name chain, reached from handleValidationResult when no saved contact
     * matched. It sends a GET to the second base address with the number appended and passes the
     * parsed body to handleSearchResult on success. The request is asynchronous, so the value
     * returned is whatever secondaryResponse held when the call was made, not this request's
     * answer; the caller does not use it. Unparsable JSON and failed requests show the same
     * network error message.
     */
    private JSONObject requestCarrierInfo(String phoneNumber, final JSONObject carrier) {

        if (isNetworkAvailable()) {

            String url = secondaryApiUrl + phoneNumber;
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            // The timeout is in milliseconds, so 90000 is 90 seconds.
            client.setTimeout(90000);
            client.get(url, new ResponseCallback() {
                @Override
                public void onSuccess(String data) {
                    try {
                        secondaryResponse = new JSONObject(data);
                        handleSearchResult(secondaryResponse, carrier);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        MessageUtils.showError(TopStudio_JsonDataActivity.this, "Network error, Please try again!");
                    }
                }

                @Override
                public void onFailure(int statuscode, Throwable error, String content) {
                    MessageUtils.showError(TopStudio_JsonDataActivity.this, "Network error, Please try again!");
                }
            });

        } else
            MessageUtils.showWarning(this, "Check your internet connection..");

        return secondaryResponse;
    }
    /**
     * Builds the ad's view from the ad_unit layout, appends it to adView and fills it from the
     * loaded ad. The ad's earlier view registration is cleared first, so only the new view is tied
     * to it. Only the title and the call-to-action button are registered as clickable. Called from
     * onAdLoaded, so the ad's fields are already filled.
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
        // Index 0 puts the AdChoices view before anything already in that container.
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
        // INVISIBLE keeps the button's space in the layout, so the ad's layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }



    /**
     * nameSource picks the name source. 1 uses "title" of the first element of number's "data"
     * array. 2 uses number's "name". Any other value uses contactName, and number is not read; it
     * is passed as null in that case. carrierData is the mobiletype.json entry for the prefix.
     */
    private void showCarrierName(JSONObject number, final JSONObject carrierData, int nameSource) throws JSONException {
        String name = "";
        if(nameSource == 1) {
            JSONArray dataArray = number.getJSONArray("data");

            // An empty array leaves name empty, which leads to "Not Found" below.
            if(dataArray.length()>0)
                name = ((JSONObject) dataArray.get(0)).getString("title");
        }else if(nameSource == 2) {
            name = number.getString("name");
        }else {
            name = contactName;
        }

        // The text "null", which org.json's getString returns for a JSON null, also counts as no
        // name.
        if (name != null && !name.equals("") && !name.equals("null"))
            nameText.setText(name.toString());
        else
            nameText.setText("Not Found");
        String expmessage = "Note: Location is based on sim registration, " +
                "To get exact location, Our app must be install with " + phoneNumber;
        // Builds the record handed to ResultRecorder: carrier and location come from the
        // mobiletype.json entry, phNumber is the looked-up number, and number is the found name,
        // or the phone number when the name is empty. A name that is the text "null" is shown as
        // Not Found but stored as it is. A missing key in carrierData skips the remaining puts,
        // and the partial record is still saved.
        JSONObject userData = new JSONObject();
        if (userData != null) {
            try {
                userData.put("carrier", carrierData.getString("name").toString());
                userData.put("phNumber", phoneNumber);
                if(name!= null && !name.equals("")) {
                    userData.put("number", name.toString());
                }else{
                    userData.put("number", phoneNumber);
                }
                userData.put("location", carrierData.getString("desc").toString());

            } catch (Exception e) {
                System.out.println("Exception : " + e);
            }
            // Runs once per call, so every route through showCarrierName records one result.
            ResultRecorder.getInstance().saveResult(userData,this);
        }

    }


    /**
     * Raw AsyncTask that takes the request URL as its single parameter. Its background step leaves
     * its result in the activity's numberInfo field, and onPostExecute then shows it on the main
     * thread.
     */
    public class LookupTask extends AsyncTask {
        /**
         * Fetches the body with httpGet and parses it into the activity's fields; returns
         * numberInfo, which is null if no answer has ever been parsed.
         */
        protected NumberInfo fetchNumberInfo(String... args) {
            parseValidation(httpGet(args[0]));

            return numberInfo;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute is given a String[], which the varargs call passes through as the params
            // array itself, so this cast holds.
            return fetchNumberInfo((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showNumberInfo((NumberInfo) result);
        }

        /**
         * Reads the numberInfo field, not result. Both refer to the same object from
         * fetchNumberInfo. Without a parsed answer it is null, and the details stay empty.
         */
        protected void showNumberInfo(NumberInfo result) {
            if (numberInfo == null)
                return;
            validDetailsText.setText(String.valueOf(numberInfo.isValid()));
            localFormatText.setText(numberInfo.getLocalFormat());
            countryNameText.setText(numberInfo.getCountryName());
            lineTypeText.setText(numberInfo.getLineType());
            carrierText.setText(numberInfo.getCarrier());
            locationText.setText(numberInfo.getLocation());
            // An empty location or carrier is shown as the text "null"; TopStudio_MapActivity
            // tests for that text to fall back to the country.
            if(locationText.getText().equals(""))
                locationText.setText("null");
            if(carrierText.getText().equals(""))
                carrierText.setText("null");

        }
    }

    /**
     * All six keys are required. Any missing key throws, leaving isValid possibly set while
     * numberInfo keeps its old value. A null body, httpGet's failure, leaves both as they are.
     * Runs on the task's background thread, and the fields are read later in onPostExecute.
     */
    private void parseValidation(String json) {
        if (json == null)
            return;
        try {
            JSONObject result = new JSONObject(json);

            isValid = result.getBoolean("valid");
            Log.e("valid checker", String.valueOf(isValid));
            numberInfo = new NumberInfo(result.getString("country_name"), result.getString("location"), result.getString("carrier"), result.getString("line_type"), isValid, result.getString("local_format"));

            Log.e("Acme_Info", numberInfo.getCountryName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Third step, reached when the second answer's "data" array is empty. It POSTs the number from
     * the phoneNumber field, the user id and token stored in the MobileLocator preferences (empty
     * strings if unset), and fixed CountryCode and Bearer values to the third base address plus
     * "search". On success the parsed body goes to handleInfoResponse. As with requestCarrierInfo,
     * the returned value is tertiaryResponse from before this request, and the caller does not use
     * it.
     */
    private JSONObject requestSearchInfo(String phoneNumber, final JSONObject carrierData) {

        if (isNetworkAvailable()) {
            String url = tertiaryApiUrl+"search";
            String userId = this.getSharedPreferences("MobileLocator", Activity.MODE_PRIVATE).getString("user_id", "");
            String userToken = this.getSharedPreferences("MobileLocator", Activity.MODE_PRIVATE).getString("user_token", "");
            RequestParams userData = new RequestParams();
            userData.put("Number", this.phoneNumber);
            userData.put("user_id", userId);
            userData.put("CountryCode", "91");
            userData.put("Bearer", "YOUR_BEARER_TOKEN");
            userData.put("token", userToken);
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.setTimeout(90000);
            client.post(url, userData, new ResponseCallback() {
                @Override
                public void onSuccess(String data) {
                    try {
                        tertiaryResponse = new JSONObject(data);
                        handleInfoResponse(tertiaryResponse, carrierData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MessageUtils.showError(TopStudio_JsonDataActivity.this, "Network error, Please try again!");
                    }
                }

                @Override
                public void onFailure(int statuscode, Throwable error, String content) {
                    MessageUtils.showError(TopStudio_JsonDataActivity.this, "Network error, Please try again!");
                }
            });
        } else
            MessageUtils.showWarning(this, "Check your internet connection..");

        return tertiaryResponse;
    }

    /**
     * Last parsed body of the third request.
     */
    JSONObject tertiaryResponse;

    /**
     * A null or empty body stops the chain with no name shown. A missing "data" key throws, and
     * the JSONException is caught in requestCarrierInfo, which shows the network error.
     */
    private void handleSearchResult(JSONObject info, JSONObject carrierData) throws JSONException {
        if (info != null && info.length() > 0) {
            JSONArray datajsonarray = info.getJSONArray("data");


            // A non-empty "data" array means the second service found a match, and the "title" of
            // its first element becomes the name; an empty array moves on to the third request.
            if (datajsonarray.length() >0){
                showCarrierName(info, carrierData, 1);
            }
            else {
                requestSearchInfo(phoneNumber, carrierData);
            }

        }

    }
    /**
     * Last step of the name chain. A name is read from info's "name" only when status_code is "1"
     * and the "info" object is non-empty. Any other answer builds an object whose name is the
     * phone number itself, so the number is shown in place of a name: for 9876543210 the object is
     * {"name":"9876543210"}, and nameText shows 9876543210. A missing status_code or info throws
     * into requestSearchInfo's catch, which shows the network error.
     */
    private void handleInfoResponse(JSONObject info, final JSONObject carrierData) throws JSONException {
        String status_code = info.getString("status_code");
        if(status_code.equals("1")){
            JSONObject infojsonobj = info.getJSONObject("info");
            if (infojsonobj.length() > 0) {
                showCarrierName(infojsonobj, carrierData, 2);
            }else {
                showCarrierName(new JSONObject("{\"name\":\""+phoneNumber+"\"}"), carrierData, 2);
            }
        }else {
            showCarrierName(new JSONObject("{\"name\":\""+phoneNumber+"\"}"), carrierData, 2);

        }
    }


    /**
     * Shows the interstitial only once it has loaded; it is called from the load listener, so it
     * normally shows right away.
     */
    private void showInterstitial() {
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();
        }

    }

    /**
     * Blocking GET used by LookupTask on its background thread. Lines are joined with no
     * separator, so a body of the two lines {"a": and 1} becomes {"a":1}. Returns the joined body,
     * or an empty string if the response has no lines. It returns null if the URL is malformed or
     * any I/O step fails, including an HTTP error status, for which getInputStream throws;
     * parseValidation treats null as no answer.
     */
    private String httpGet(String url) {
        String body = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            Log.e("http:", "run");
            body = "";
            while (true) {
                String readLine = reader.readLine();
                if (readLine == null) {
                    break;
                }
                body = body + readLine;
            }
            reader.close();
            connection.disconnect();
            Log.e("Httpe", "Data=" + body);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            body = null;
        } catch (IOException e) {
            e.printStackTrace();
            body = null;
        }
        return body;
    }

    /**
     * Starts the name chain. The first four characters of the number form the prefix looked up in
     * mobiletype.json, so 9876543210 gives 9876. A number shorter than four characters, or a
     * prefix with no entry carrying a "desc", ends the lookup with an error message. Otherwise the
     * saved contacts are searched for the number to fill contactName before requestValidation is
     * sent.
     */
    private void lookupNumber() {
        if (isNetworkAvailable()) {


            String prefix = "";
            if (phoneNumber.length() >= 4) {
                prefix = (String) phoneNumber.subSequence(0, 4);
            } else {
                MessageUtils.showError(this, "Enter valid mobile number");
                return;
            }

            //validate the number from json file.
            JSONObject carrierData = null;
            try {
                // Parsed again from its text form, so carrierData is a separate object holding the
                // matched entry's data.
                carrierData = new JSONObject(String.valueOf(loadMobileType(prefix)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            System.out.println(carrierData);

            // isNull is true both when "desc" is missing and when it is JSON null. The empty
            // object that loadMobileType returns when no prefix matched also ends here.
            if (carrierData.isNull("desc")) {
                MessageUtils.showError(this, "Enter valid mobile number or try another number");
                return;
            } else {
                // Reset so that a name from an earlier lookup cannot carry over.
                contactName = "";
                String contactsList = this.getSharedPreferences("MobileLocator", Activity.MODE_PRIVATE).getString("contactsList", "");
                String PhNumber;
                JSONObject ManageContact;
                // contactsList is a JSON array kept in the MobileLocator preferences; each entry
                // is read for "PhNumer" and "ContactName".
                if (contactsList != null && contactsList.length() > 0) {
                    JSONArray uContacts;
                    try {
                        uContacts = new JSONArray(contactsList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        uContacts = null;
                    }


                    for (int l = 0; l < uContacts.length(); l++) {
                        try {
                            ManageContact = uContacts.getJSONObject(l);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ManageContact = null;
                        }
                        PhNumber = "";
                        try {
                            // Spaces and "+91" are removed before comparing, so "+91 98765 43210"
                            // matches 9876543210.
                            PhNumber = ManageContact.getString("PhNumer").replace(" ", "").replace("+91", "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Every entry is checked, so when several entries match, the last one's
                        // name is kept.
                        if (PhNumber.equals(phoneNumber))
                            try {
                                this.contactName = ManageContact.getString("ContactName");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                    }

                } else {
                    this.contactName = "";
                }
                requestValidation(carrierData);
            }
        }else
            MessageUtils.showWarning(this, "Check your internet connection..");
    }

    /**
     * Reads the whole mobiletype.json asset as UTF-8 and parses it as a JSON array whose entries
     * have a "number" key. Returns an empty object when nothing matches and null when the asset
     * cannot be read. An entry without "number" makes getString throw JSONException to the caller.
     */
    public JSONObject loadMobileType(String prefix) throws JSONException {
        //find the entry for the number prefix in the json file; the last match wins.
        JSONObject city = new JSONObject();
        String json;
        try {
            InputStream is = getAssets().open("mobiletype.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        JSONArray obj = new JSONArray(json);
        for (int i = 0; i < obj.length(); i++)
        {
            JSONObject cityjsonobj = obj.getJSONObject(i);
            if(cityjsonobj.getString("number").equals(prefix)){
                city = cityjsonobj;
            }


        }
        return city;
    }
    /**
     * First request of the name chain. It POSTs the number as the "mobile[]" form field, with an
     * authorization header, to the first base address plus "search". On success the parsed body
     * goes to handleValidationResult; unparsable JSON or a failed request shows the network error.
     * carrierData is carried through every later step so that showCarrierName can record carrier
     * and location.
     */
    public void requestValidation(final JSONObject carrierData) {
        if (isNetworkAvailable()) {
            String url = primaryApiUrl + "search";

            RequestParams userData = new RequestParams();
            userData.put("mobile[]", phoneNumber);
            AsyncHttpClient client = new AsyncHttpClient();
            client.addHeader("authorization", "YOUR_AUTHORIZATION_KEY");
            client.addHeader("Content-Type", "application/x-www-form-urlencoded");
            client.setTimeout(90000);
            client.post(url, userData, new ResponseCallback() {
                @Override
                public void onSuccess(String data) {
                    try {
                        primaryResponse = new JSONObject(data);
                        handleValidationResult(primaryResponse, carrierData);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MessageUtils.showError(TopStudio_JsonDataActivity.this, "Network error, Please try again!");
                    }
                }

                @Override
                public void onFailure(int statuscode, Throwable error, String content) {
                    MessageUtils.showError(TopStudio_JsonDataActivity.this, "Network error, Please try again!");
                }
            });
        } else
            MessageUtils.showWarning(this, "Check your internet connection..");
    }

    /**
     * The answer must contain a "data" array, though its contents are not read; without it the
     * JSONException is only logged and the chain stops with no name shown. A saved contact name
     * then takes precedence over any remote lookup, and showCarrierName is called with source 0
     * and no number object. Otherwise the second request is sent.
     */
    public void handleValidationResult(JSONObject info, final JSONObject carrierData) {
        try {
            JSONArray infoarry = info.getJSONArray("data");
            if(contactName != null && !contactName.equals("")){
                showCarrierName(null, carrierData,0);
            }else {
                requestCarrierInfo(phoneNumber, carrierData);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates and loads a new interstitial on each call, replacing the field. The listener shows
     * it from onAdLoaded, so it appears as soon as it loads; load errors are ignored. Called from
     * onBackPressed.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdIds.INTERSTITIAL_AD_UNIT_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });

    }
    /**
     * Creates this screen's native ad and loads it; once it loads, inflateNativeAd fills
     * nativeAdContainer. Errors, clicks and impressions are ignored, so after a failed load the
     * container keeps its layout contents. nativeAdContainer must be found before this runs, as
     * onCreate does.
     */
    public void loadNativeAd() {

        nativeAd = new NativeAd(this, AdIds.NATIVE_AD_PLACEMENT_ID);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks from any ad other than the one held in the field at that
                // moment.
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
    /**
     * Checked by lookupNumber and by each request method before it sends; returns false when the
     * connectivity service is unavailable.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conMgr == null) {
            return false;
        } else {
            // Only these two transports count as connected; a device without one of them has no
            // info for it.
            NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED) || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED);
        }
    }

    /**
     * Must run before lookupNumber and startLookup. It sets the connectivity manager and the text
     * views they fill, and reads phoneNumber and selectedCountry from the intent extras
     * "number_passed" and "selected-country". The back arrow runs the same back handling as the
     * system back key, interstitial included.
     */
    @SuppressLint("WrongConstant")
    public void bindViews() {
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        validDetailsText = (TextView) findViewById(R.id.valid_details_tv);
        nameText = (TextView) findViewById(R.id.tv_name);
        localFormatText = (TextView) findViewById(R.id.local_format_details_tv);
        carrierText = (TextView) findViewById(R.id.carrier_details_tv);
        lineTypeText = (TextView) findViewById(R.id.line_type_details_tv);
        countryNameText = (TextView) findViewById(R.id.country_name_details_tv);
        locationText = (TextView) findViewById(R.id.location_details_tv);

        countryNameText = (TextView) findViewById(R.id.country_name_details_tv);


        viewMapButton = (LinearLayout) findViewById(R.id.view_map_btn);
        Intent mIntent = getIntent();
        phoneNumber = mIntent.getStringExtra("number_passed");
        selectedCountry = mIntent.getStringExtra("selected-country");
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }


    /**
     * Starts the detail lookup. Unlike isNetworkAvailable, this tests only the active network.
     * When it is connected, the method records the request time in lastUpdated and runs LookupTask
     * with a URL that ends in the country value followed directly by the number. Otherwise it
     * shows a toast, and nothing is fetched.
     */
    public void startLookup() {

        boolean isNetworkAvailable;
        NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            isNetworkAvailable = false;
        } else {
            isNetworkAvailable = true;
        }

        if (isNetworkAvailable) {
            this.lastUpdated = new Date().toString();
            new LookupTask().execute(new String[]{"http://apilayer.net/api/validate?access_key=YOUR_ACCESS_KEY&number=" + this.selectedCountry + this.phoneNumber});
            return;
        }
        Toast.makeText(this, "Please Press Refresh", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        loadInterstitialAd();

    }

    @Override
    protected void onDestroy() {
        // nativeAd is created in onCreate through loadNativeAd, so it is set here once onCreate
        // has completed.
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moonstar_jsondata);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // bindViews runs first because lookupNumber, startLookup and the map button all read the
        // views and intent values it sets.
        bindViews();

        // Set before lookupNumber, whose requests build their URLs from these base addresses.
        primaryApiUrl = ApiConfig.getInstance().getPrimaryApiUrl();
        secondaryApiUrl = ApiConfig.getInstance().getSecondaryApiUrl();
        tertiaryApiUrl = ApiConfig.getInstance().getTertiaryApiUrl();

        // The name chain and LookupTask run independently and fill different views, so either may
        // finish first.
        lookupNumber();

        this.viewMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapClicked = true;
                // In this class only showNumberInfo sets the country field's text; while that
                // field is empty, a tap shows a message instead of opening the map.
                if (countryNameText.getText().toString().equals("") || countryNameText.getText().toString() == null) {
                    Toast.makeText(TopStudio_JsonDataActivity.this, "Invalid number data", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent detailMap = new Intent(TopStudio_JsonDataActivity.this, TopStudio_MapActivity.class);
                // The extras carry the text as displayed, so a missing location arrives as "null"
                // and the map screen then falls back to the country.
                detailMap.putExtra("number", localFormatText.getText().toString());
                detailMap.putExtra("location", locationText.getText().toString());
                detailMap.putExtra("country", countryNameText.getText().toString());
                startActivity(detailMap);

            }
        });


        startLookup();

        // Found before loadNativeAd because onAdLoaded inflates the ad into it.
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        loadNativeAd();
    }
}
