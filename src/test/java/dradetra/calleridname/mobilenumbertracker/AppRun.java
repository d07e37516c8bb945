package dradetra.calleridname.mobilenumbertracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import dradetra.calleridname.mobilenumbertracker.TopStudio_UI.TopStudio_JsonDataActivity;
import standin.Http;
import standin.StandInServer;

/**
 * What the launcher and the tests share: the stand-in services, opening the result screen, running
 * the main looper until the screens settle, taps and texts.
 */
public final class AppRun {
    private AppRun() {
    }

    /**
     * Starts the stand-in services and points the app at them: the validation URL through the
     * JVM's proxy settings, the name services through ApiConfig's properties.
     */
    public static HttpServer startServices() throws IOException {
        HttpServer server = StandInServer.start();
        String host = server.getAddress().getHostString(), port = String.valueOf(server.getAddress().getPort());
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", port);
        String base = "http://" + host + ":" + port;
        System.setProperty("api.primary", base + "/primary/");
        System.setProperty("api.secondary", base + "/secondary/");
        System.setProperty("api.tertiary", base + "/tertiary/");
        return server;
    }

    /**
     * Runs the stand-in services around each test, and fails the test if a thread died of an
     * uncaught exception, which on a device ends the app.
     */
    public static class Services extends ExternalResource {
        private HttpServer server;
        private Thread.UncaughtExceptionHandler before;
        private final List<Throwable> crashes = new CopyOnWriteArrayList<>();

        @Override
        protected void before() throws IOException {
            server = startServices();
            before = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
        }

        @Override
        protected void after() {
            stop();
            Thread.setDefaultUncaughtExceptionHandler(before);
            if (!crashes.isEmpty())
                throw new AssertionError("A thread died", crashes.get(0));
        }

        public void stop() {
            server.stop(0);
        }

        /** Has the service at the path answer every request with the body, as a faulty service would. */
        public void answer(String path, String body) {
            server.removeContext(path);
            server.createContext(path, exchange -> Http.answer(exchange, 200, body));
        }
    }

    /** Opens the result screen with the extras that the search screen gives it, and lets it settle. */
    public static TopStudio_JsonDataActivity openResult(String number, String country) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopStudio_JsonDataActivity.class)
                .putExtra("number_passed", number)
                .putExtra("selected-country", country);
        TopStudio_JsonDataActivity screen = Robolectric.buildActivity(TopStudio_JsonDataActivity.class, intent).setup().get();
        settle(screen);
        return screen;
    }

    /** The word laid over the back control's placeholder. */
    public static TextView backWord(Activity screen) {
        return (TextView) ((ViewGroup) screen.findViewById(R.id.back).getParent()).getChildAt(1);
    }

    /** Runs the main looper until the screens and the toasts have not changed for 1.5 s (20 s at most). */
    public static void settle(Activity... screens) throws InterruptedException {
        String last = null;
        long stableSince = System.currentTimeMillis(), limit = stableSince + 20000;
        while (System.currentTimeMillis() < limit) {
            shadowOf(Looper.getMainLooper()).idle();
            StringBuilder now = new StringBuilder(ShadowToast.shownToastCount() + " " + ShadowToast.getTextOfLatestToast());
            for (Activity screen : screens)
                now.append(texts(screen));
            if (!now.toString().equals(last)) {
                last = now.toString();
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 1500) {
                return;
            }
            Thread.sleep(10);
        }
    }

    /** Taps the middle of a view as a finger would: down and up through the screen's window. */
    public static void tap(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** The text of every TextView with an id, by the id's name. */
    public static Map<String, String> texts(Activity screen) {
        Map<String, String> texts = new LinkedHashMap<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, Map<String, String> texts) {
        if (view instanceof TextView && view.getId() > 0x7f000000)
            texts.put(view.getResources().getResourceEntryName(view.getId()), ((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
