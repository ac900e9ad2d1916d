/*
 * Robolectric tests for the rock-paper-scissors screen. The first test installs a shadow
 * accelerometer and then presses start. It checks that the hand animation runs, the button is
 * disabled with the shake prompt, and a 300 ms vibration happens. It then checks that a gentle
 * reading keeps the round going and a stronger one stops it and restores the button. The second
 * test leaves the screen mid-round and expects the thread that runs the vibration loop to end.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Arrays;

import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class RockPaperScissorsTest {

    @Test
    public void startAnimatesAndBuzzesUntilAShake() throws Exception {
        ActivityController<CaiquanActivity> controller = Robolectric.buildActivity(CaiquanActivity.class);
        // The accelerometer is added to the shadow SensorManager before setup() takes the activity
        // through its lifecycle, so the sensor is already present whenever the activity looks it
        // up.
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        CaiquanActivity activity = controller.setup().get();
        TextView start = activity.findViewById(ViewIds.btnStart);
        AnimationDrawable animation = (AnimationDrawable) activity.findViewById(ViewIds.iv).getBackground();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);

        Ui.click(start);
        assertTrue(animation.isRunning());
        assertFalse(start.isEnabled());
        assertEquals("摇一摇停止", start.getText().toString());
        Ui.waitFor(() -> shadowOf(vibrator).isVibrating());
        assertEquals(300, shadowOf(vibrator).getMilliseconds());

        // The two readings differ only in x, 0 and then 14, so the stop threshold lies between
        // them. The first reading must leave the animation running.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, 9.8f, 3}).build());
        assertTrue(animation.isRunning());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{14, 9.8f, 3}).build());
        assertFalse(animation.isRunning());
        assertTrue(start.isEnabled());
        assertEquals("开始", start.getText().toString());
    }

    @Test
    public void leavingMidRoundEndsTheBuzzing() throws Exception {
        ActivityController<CaiquanActivity> controller = Robolectric.buildActivity(CaiquanActivity.class).setup();
        Ui.click(controller.get().findViewById(ViewIds.btnStart));
        Ui.waitFor(RockPaperScissorsTest::buzzing);
        assertTrue(buzzing());
        // Ending the lifecycle with pause, stop and destroy is what must end the vibration loop.
        controller.pause().stop().destroy();
        Ui.waitFor(() -> !buzzing());
        assertFalse(buzzing());
    }

    /** Whether a thread still runs the screen's vibration loop. */
    private static boolean buzzing() {
        // Scans the stack of every live thread. A prefix match on the class name also catches
        // CaiquanActivity's nested, anonymous and lambda classes, whose names begin with the outer
        // class name.
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(frame -> frame.getClassName().startsWith(CaiquanActivity.class.getName()));
    }
}
