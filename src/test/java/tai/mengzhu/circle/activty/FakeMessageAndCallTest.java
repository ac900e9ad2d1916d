/*
 * Fills the form screen and takes the intent its start button sent. It then builds the message or
 * call screen from that intent and checks its texts, sound and vibration; type 1 of the form is
 * the call, type 2 the message. Media players are recorded as they are created, so their states
 * can be checked.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TextView;

import com.pegkzu.iahauo.shkno.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tai.mengzhu.circle.Ui;

@RunWith(RobolectricTestRunner.class)
public class FakeMessageAndCallTest {
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void registerMedia() {
        // Every media source reports a 1000 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // players is an instance field, so each test's list starts empty; index 0 is the first
        // player a screen created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void messageFormOpensTheMessageScreen() {
        Intent next = fillForm(2, "小王", "晚上一起吃饭");
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class, next).setup();
        MessageActivity message = controller.get();
        Date now = new Date();
        assertEquals("小王", text(message, R.id.tv_name));
        assertEquals("晚上一起吃饭", text(message, R.id.tv_message));
        assertEquals(new SimpleDateFormat("HH:mm").format(now), text(message, R.id.tv_time));
        // Locale.CHINA makes EEEE give a Chinese weekday name.
        assertEquals(new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA).format(now), text(message, R.id.tv_date));
        // The message screen starts its sound once it is set up.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        Ui.click(message.findViewById(R.id.cl));
        assertTrue(message.isFinishing());
    }

    @Test
    public void callFormOpensARingingScreenThatStopsWhenTapped() {
        Intent next = fillForm(1, "13800138000", "北京");
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, next).setup();
        CallActivity call = controller.get();
        assertEquals("13800138000", text(call, R.id.tv_name));
        assertEquals("北京", text(call, R.id.tv_number));
        MediaPlayer ring = players.get(0);
        // The ring plays and loops until the screen goes away.
        assertTrue(ring.isPlaying());
        assertTrue(ring.isLooping());
        Vibrator vibrator = (Vibrator) call.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // Repeat index 0 means the vibration pattern restarts from its beginning.
        assertEquals(0, shadowOf(vibrator).getRepeat());

        Ui.click(call.findViewById(R.id.cl));
        assertTrue(call.isFinishing());
        // Running the remaining lifecycle must end the player (state END) and stop the vibration.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void anEmptyFieldShowsATipAndOpensNothing() {
        EditActivity form = Robolectric.buildActivity(EditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("type", 2)).setup().get();
        ((EditText) form.findViewById(R.id.et1)).setText("小王");
        // With the second field left empty, the start button must open nothing and show the tip
        // 请填写完整信息.
        Ui.click(form.findViewById(R.id.qib_start));
        assertNull(Ui.nextStarted());
        assertTrue(Ui.dialogTexts().contains("请填写完整信息"));
    }

    private static Intent fillForm(int type, String first, String second) {
        EditActivity form = Robolectric.buildActivity(EditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("type", type)).setup().get();
        // The form's title text tells the two types apart: 模拟来电 for 1, 模拟短信 otherwise.
        assertTrue(Ui.texts(form.getWindow().getDecorView()).contains(type == 1 ? "模拟来电" : "模拟短信"));
        ((EditText) form.findViewById(R.id.et1)).setText(first);
        ((EditText) form.findViewById(R.id.et2)).setText(second);
        Ui.click(form.findViewById(R.id.qib_start));
        // Removes and returns the intent the start button sent, or null if nothing was started.
        return Ui.nextStarted();
    }

    private static String text(android.app.Activity activity, int id) {
        // Throws if the id is missing or its view is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
