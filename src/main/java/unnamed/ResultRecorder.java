/*
 * A single instance, created lazily under a lock, reads the stored array, adds the result at its
 * end and writes the whole array back, so each call rewrites the full list.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps every result shown, appended to the JSON array "resultsList" in the "MobileLocator"
 * preferences.
 */
public class ResultRecorder {
    private static ResultRecorder instance;

    public static synchronized ResultRecorder getInstance() {
        if (instance == null)
            instance = new ResultRecorder();
        return instance;
    }

    public void saveResult(JSONObject result, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("MobileLocator", Activity.MODE_PRIVATE);
        JSONArray results;
        try {
            // A missing key yields "[]" and so an empty array; stored text that does not parse is
            // dropped, and the new array then holds only this result.
            results = new JSONArray(preferences.getString("resultsList", "[]"));
        } catch (JSONException e) {
            results = new JSONArray();
        }
        results.put(result);
        // apply() updates the preferences in memory at once and writes them to disk in the
        // background.
        preferences.edit().putString("resultsList", results.toString()).apply();
    }
}
