/*
 * Vibrates the device for the given number of milliseconds through the system vibrator service.
 */
package tai.mengzhu.circle.util;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

public class VibrationHelper {

    public static void vibrate(Activity context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);

    }
}
