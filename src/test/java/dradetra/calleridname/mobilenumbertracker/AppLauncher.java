/*
 * Drives the app end to end under Robolectric. It starts local HTTP services, opens the result
 * screen with the given number and country, follows the map intent if one was started, and then
 * taps the back word. For each screen it writes the text of every view with an id and the latest
 * toast to standard output, and draws the decor view into a PNG file. The services are stopped in
 * a finally block, so a step that throws still releases the server.
 */
package dradetra.calleridname.mobilenumbertracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import dradetra.calleridname.mobilenumbertracker.TopStudio_UI.TopStudio_JsonDataActivity;
import dradetra.calleridname.mobilenumbertracker.TopStudio_UI.TopStudio_MapActivity;
import standin.GazetteerGeocoder;

/**
 * Starts the app as its search screen would: the result screen for -Dnumber and -Dcountry, with
 * the stand-in services running. Prints what each screen shows, taps the map button, taps the
 * word "Back", and saves screenshots into target/. Run with: mvn -q test -Dtest=AppLauncher -Dnumber=... -Dcountry=...
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GazetteerGeocoder.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        HttpServer services = AppRun.startServices();
        try {
            // Without -Dnumber and -Dcountry, the run uses 9876543210 and 91.
            TopStudio_JsonDataActivity result = AppRun.openResult(System.getProperty("number", "9876543210"), System.getProperty("country", "91"));
            print("Result screen", result, "result-screen");

            result.findViewById(R.id.view_map_btn).performClick();
            // A null intent means the click started no activity, and the latest toast is printed
            // as the screen's own message about it.
            Intent mapIntent = shadowOf(result).getNextStartedActivity();
            if (mapIntent == null) {
                System.out.println("The map screen was not opened. Latest toast: " + ShadowToast.getTextOfLatestToast());
            } else {
                // setup() takes the map activity through create, start and resume, and settle then
                // lets its queued main-looper work finish before anything is printed.
                TopStudio_MapActivity map = Robolectric.buildActivity(TopStudio_MapActivity.class, mapIntent).setup().get();
                AppRun.settle(map);
                print("Map screen", map, "map-screen");
            }

            // The word is tapped through dispatchTouchEvent at its centre rather than by
            // performClick, so the touch reaches whichever view handles touches at that point.
            AppRun.tap(result, AppRun.backWord(result));
            AppRun.settle(result);
            System.out.println("After back, latest toast: " + ShadowToast.getTextOfLatestToast());
        } finally {
            services.stop(0);
        }
    }

    /**
     * Line breaks in a view's text are printed as " | " so that each view stays on one output
     * line.
     */
    private static void print(String title, Activity screen, String screenshot) throws IOException {
        System.out.println("== " + title);
        for (Map.Entry<String, String> view : AppRun.texts(screen).entrySet())
            System.out.println(view.getKey() + ": " + view.getValue().replace("\n", " | "));
        System.out.println("latest toast: " + ShadowToast.getTextOfLatestToast());
        View decor = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, and createBitmap throws if either
        // dimension is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/" + screenshot + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/" + screenshot + ".png");
    }
}
