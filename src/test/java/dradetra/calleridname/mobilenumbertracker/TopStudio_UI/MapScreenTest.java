/*
 * Tests the map screen reached from the result screen. Each test looks a number up with country
 * code 91 and clicks the map button. It then either builds the started map activity and reads its
 * texts, or checks that no activity was started. The Services rule runs the local HTTP services
 * around each test and fails the test if a thread died, and the map screen runs with the
 * GazetteerGeocoder shadow.
 */
package dradetra.calleridname.mobilenumbertracker.TopStudio_UI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import dradetra.calleridname.mobilenumbertracker.AppRun;
import dradetra.calleridname.mobilenumbertracker.R;
import standin.GazetteerGeocoder;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GazetteerGeocoder.class)
public class MapScreenTest {
    @Rule
    public final AppRun.Services services = new AppRun.Services();

    /** Looks the number up, taps the map button, and gives what the result screen started. */
    private static Intent tapMap(String number) throws InterruptedException {
        TopStudio_JsonDataActivity result = AppRun.openResult(number, "91");
        result.findViewById(R.id.view_map_btn).performClick();
        return shadowOf(result).getNextStartedActivity();
    }

    /**
     * The "map" entry holds text describing the marker and the camera, and the assertions compare
     * that text whole.
     */
    private static Map<String, String> openMap(String number) throws InterruptedException {
        TopStudio_MapActivity map = Robolectric.buildActivity(TopStudio_MapActivity.class, tapMap(number)).setup().get();
        AppRun.settle(map);
        return AppRun.texts(map);
    }

    @Test
    public void theNumberIsMarkedAtItsGeocodedLocation() throws Exception {
        // The marker title is the local format that the result screen shows for this number, and
        // the camera sits on the marker at zoom 5.0.
        assertEquals("Marker \"098765 43210\" at 19.076, 72.8777\nCamera at 19.076, 72.8777, zoom 5.0",
                openMap("9876543210").get("map"));
    }

    @Test
    public void withoutALocationTheCountryIsMarked() throws Exception {
        // Per the test name, a number with no location is marked at the country's coordinates
        // instead, with the same marker title style and zoom.
        assertEquals("Marker \"070031 23456\" at 20.5937, 78.9629\nCamera at 20.5937, 78.9629, zoom 5.0",
                openMap("7003123456").get("map"));
    }

    @Test
    public void withoutACountryNoMapIsOpened() throws Exception {
        // For 98765, which the result screen shows as not valid with an empty country, the click
        // starts no activity and only a toast appears.
        assertNull(tapMap("98765"));
        assertEquals("Invalid number data", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNativeAdFillsTheMapScreen() throws Exception {
        // The native ad views on the map screen carry the same sample texts as those on the result
        // screen.
        Map<String, String> texts = openMap("9876543210");

        assertEquals("Sample ad title", texts.get("native_ad_title"));
        assertEquals("Sample ad body text", texts.get("native_ad_body"));
        assertEquals("Install", texts.get("native_ad_call_to_action"));
    }
}
