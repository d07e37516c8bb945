/*
 * Shows a message to the user as a toast on the given context: errors stay up for the long
 * duration and warnings for the short one.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user of errors and warnings.
 */
public class MessageUtils {
    public static void showError(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showWarning(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
