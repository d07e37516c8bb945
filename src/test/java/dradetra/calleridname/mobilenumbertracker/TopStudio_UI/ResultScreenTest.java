/*
 * Tests the result screen against the local services, opening it with country 91 for each number.
 * The checks cover: the details shown; the name found by the chain of name services or by a saved
 * contact; the rejection of short numbers and unknown prefixes; failures of the services and of
 * validation; lookup over Wi-Fi; the native ad; and leaving through the back word. Saved results
 * are read back from the same preferences and key that ResultRecorder writes.
 */
package dradetra.calleridname.mobilenumbertracker.TopStudio_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import dradetra.calleridname.mobilenumbertracker.AppRun;

@RunWith(RobolectricTestRunner.class)
public class ResultScreenTest {
    @Rule
    public final AppRun.Services services = new AppRun.Services();

    private static TopStudio_JsonDataActivity open(String number) throws InterruptedException {
        return AppRun.openResult(number, "91");
    }

    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MobileLocator", Context.MODE_PRIVATE);
    }

    /**
     * The "[]" default makes a store that was never written read as an empty array, so a length of
     * 0 means nothing was saved.
     */
    private static JSONArray savedResults() throws Exception {
        return new JSONArray(preferences().getString("resultsList", "[]"));
    }

    @Test
    public void looksUpAKnownNumberAndKeepsTheResult() throws Exception {
        Map<String, String> texts = AppRun.texts(open("9876543210"));

        assertEquals("true", texts.get("valid_details_tv"));
        assertEquals("098765 43210", texts.get("local_format_details_tv"));
        assertEquals("India", texts.get("country_name_details_tv"));
        assertEquals("mobile", texts.get("line_type_details_tv"));
        assertEquals("Airtel", texts.get("carrier_details_tv"));
        assertEquals("Mumbai", texts.get("location_details_tv"));
        assertEquals("Ravi Kumar", texts.get("tv_name"));
        // One lookup stores exactly one entry; the entry keeps the typed digits under phNumber and
        // the name that was found under number.
        JSONArray saved = savedResults();
        assertEquals(1, saved.length());
        JSONObject result = saved.getJSONObject(0);
        assertEquals("Airtel", result.getString("carrier"));
        assertEquals("9876543210", result.getString("phNumber"));
        assertEquals("Ravi Kumar", result.getString("number"));
        assertEquals("Mumbai", result.getString("location"));
    }

    @Test
    public void aSavedContactNamesTheNumberBeforeAnyService() throws Exception {
        // Contacts are stored as a JSON string under contactsList, with spaced numbers prefixed by
        // +91. The match for 9812345678 shows that the screen compares numbers without that
        // formatting. The matching contact is second, so the search goes past a non-matching first
        // entry. commit() writes the contacts synchronously, before the screen opens.
        preferences().edit().putString("contactsList",
                "[{\"PhNumer\":\"+91 77777 77777\",\"ContactName\":\"Other\"},"
                        + "{\"PhNumer\":\"+91 98123 45678\",\"ContactName\":\"Mom\"}]").commit();

        assertEquals("Mom", AppRun.texts(open("9812345678")).get("tv_name"));
    }

    @Test
    public void theTertiaryServiceNamesWhatTheSecondaryDoesNotKnow() throws Exception {
        // Without a saved contact, the same number 9812345678 is named by a service; per the test
        // name, this is the tertiary service, after the secondary has no name for it.
        assertEquals("Suresh Gupta", AppRun.texts(open("9812345678")).get("tv_name"));
    }

    @Test
    public void aNumberNoServiceKnowsIsShownAsItsOwnName() throws Exception {
        // When no service names the number, both the shown name and the saved number field fall
        // back to the typed digits.
        assertEquals("9443012345", AppRun.texts(open("9443012345")).get("tv_name"));
        assertEquals("9443012345", savedResults().getJSONObject(0).getString("number"));
    }

    @Test
    public void shortNumbersAndUnknownPrefixesAreRejectedBeforeAnyNameRequest() throws Exception {
        // An empty tv_name shows that no name request ran. The two toasts differ, so the short
        // number and the unknown prefix fail separate checks.
        assertEquals("", AppRun.texts(open("987")).get("tv_name"));
        assertEquals("Enter valid mobile number", ShadowToast.getTextOfLatestToast());

        assertEquals("", AppRun.texts(open("1234567890")).get("tv_name"));
        assertEquals("Enter valid mobile number or try another number", ShadowToast.getTextOfLatestToast());
        // Neither rejected lookup saved a result.
        assertEquals(0, savedResults().length());
    }

    @Test
    public void anInvalidNumberIsShownAsNotValid() throws Exception {
        Map<String, String> texts = AppRun.texts(open("98765"));

        // The country view is empty, but the location view holds the literal text "null", so the
        // two assertions pin different ways a missing field reaches the screen.
        assertEquals("false", texts.get("valid_details_tv"));
        assertEquals("", texts.get("country_name_details_tv"));
        assertEquals("null", texts.get("location_details_tv"));
    }

    @Test
    public void servicesDownGiveANetworkError() throws Exception {
        // Stopping the server before the screen opens makes the validation proxy and the name
        // services unreachable. The screen then shows the network error toast and no name.
        services.stop();

        assertEquals("", AppRun.texts(open("9876543210")).get("tv_name"));
        assertEquals("Network error, Please try again!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aValidationErrorLeavesTheDetailsEmptyAndTheNameChainRuns() throws Exception {
        // The validation path now answers 200 with an error body. The details stay empty, yet the
        // name chain still yields a name, so a validation failure does not stop the name lookup.
        services.answer("/api/validate", "{\"success\":false,\"error\":{\"code\":101,\"type\":\"invalid_access_key\"}}");
        Map<String, String> texts = AppRun.texts(open("9876543210"));

        assertEquals("", texts.get("valid_details_tv"));
        assertEquals("Ravi Kumar", texts.get("tv_name"));
    }

    @Test
    public void aDeviceWithoutAMobileRadioLooksUpOverWifi() throws Exception {
        ShadowConnectivityManager network = shadowOf((ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The mobile network info is removed and Wi-Fi is made the active network, so a lookup
        // that required a mobile radio would fail here; the test expects the country and name as
        // usual.
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        network.setActiveNetworkInfo(wifi);

        Map<String, String> texts = AppRun.texts(open("9876543210"));
        assertEquals("India", texts.get("country_name_details_tv"));
        assertEquals("Ravi Kumar", texts.get("tv_name"));
    }

    @Test
    public void theNativeAdFillsTheResultScreen() throws Exception {
        Map<String, String> texts = AppRun.texts(open("9876543210"));

        assertEquals("Sample ad title", texts.get("native_ad_title"));
        assertEquals("Sample ad body text", texts.get("native_ad_body"));
        assertEquals("Install", texts.get("native_ad_call_to_action"));
    }

    @Test
    public void tappingTheWordBackLeavesTheResultScreenAndShowsTheInterstitial() throws Exception {
        TopStudio_JsonDataActivity screen = open("9876543210");
        TextView word = AppRun.backWord(screen);
        assertEquals("Back", word.getText().toString());

        // The word is tapped with touch events at its centre, which reach the view that handles
        // touches there rather than a click on the word view itself.
        AppRun.tap(screen, word);
        AppRun.settle(screen);

        // isFinishing shows the screen called finish, and the interstitial is seen only as the
        // text of the latest toast.
        assertTrue(screen.isFinishing());
        assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());
    }
}
