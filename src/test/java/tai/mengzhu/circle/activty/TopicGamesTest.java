package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.widget.QMUIVerticalTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.entity.ZhutiContent;

@RunWith(RobolectricTestRunner.class)
public class TopicGamesTest {

    @Test
    public void theWheelSpinsAndShowsTheOptionItStopsOn() {
        ZhuanpanActivity wheel = Robolectric.buildActivity(ZhuanpanActivity.class).setup().get();
        Ui.click(wheel.findViewById(ViewIds.btn));
        // The 6000 passed here is more than the 4000 ms over which the TurntableView stub animates
        // a spin.
        Ui.idleFor(6000);
        List<String> shown = Ui.dialogTexts();
        assertTrue(shown.toString(), shown.contains("真心话/大冒险"));
        List<String> options = options("真心话");
        // The dialog must show the topic title and at least one of that topic's stored options.
        assertTrue(shown.toString(), shown.stream().anyMatch(options::contains));

        Ui.click(wheel.findViewById(R.id.topbar_right_btn));
        Intent editor = Ui.nextStarted();
        assertEquals(EditZhutiActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("真心话", editor.getStringExtra("title"));
    }

    @Test
    public void theEditorReplacesATopicsOptions() {
        EditZhutiActivity editor = openEditor("真心话");
        EditText content = editor.findViewById(ViewIds.etContent);
        // The editor fills its text box with one option per line; trim drops a trailing newline
        // before the split.
        assertEquals(options("真心话"), Arrays.asList(content.getText().toString().trim().split("\n")));
        // The blank middle line and the trailing newline must be dropped, and the old rows
        // replaced rather than appended, since exactly two options must remain.
        content.setText("唱歌\n\n跳舞\n");
        Ui.click(editor.findViewById(ViewIds.btnSave));
        assertTrue(editor.isFinishing());
        assertEquals(Arrays.asList("唱歌", "跳舞"), options("真心话"));
    }

    @Test
    public void theEditorRefusesAnEmptyTextAndASingleOption() {
        EditZhutiActivity editor = openEditor("你说我猜");
        EditText content = editor.findViewById(ViewIds.etContent);
        // Whitespace alone counts as empty text. A single option such as "西瓜" is refused next, and
        // the topic keeps its six stored options.
        content.setText("  ");
        Ui.click(editor.findViewById(ViewIds.btnSave));
        assertTrue(Ui.dialogTexts().contains("请输入内容选项"));
        content.setText("西瓜");
        Ui.click(editor.findViewById(ViewIds.btnSave));
        assertTrue(Ui.dialogTexts().contains("内容选项不能少于2个"));
        assertFalse(editor.isFinishing());
        assertEquals(6, options("你说我猜").size());
    }

    @Test
    public void youSayIGuessCountsDownAndStepsThroughTheOptions() throws Exception {
        CcyActivity game = Robolectric.buildActivity(CcyActivity.class).setup().get();
        List<String> options = options("你说我猜");
        TextView timer = game.findViewById(ViewIds.timerText);
        Ui.click(game.findViewById(ViewIds.qib1));
        Ui.waitFor(() -> "02:59".equals(timer.getText().toString()));
        assertEquals("02:59", timer.getText().toString());
        QMUIVerticalTextView content = game.findViewById(ViewIds.contentText);
        assertEquals(options.get(0), content.getText().toString());
        // Each press of qib2 shows the next option in stored order. The loop below reaches the
        // last option, and one extra press must keep it on screen and show the "already the last
        // one" toast.
        Ui.click(game.findViewById(ViewIds.qib2));
        assertEquals(options.get(1), content.getText().toString());
        for (int i = 2; i < options.size(); i++) {
            Ui.click(game.findViewById(ViewIds.qib2));
        }
        Ui.click(game.findViewById(ViewIds.qib2));
        assertEquals(options.get(options.size() - 1), content.getText().toString());
        assertEquals("已经最后一个了", ShadowToast.getTextOfLatestToast());

        // 02:59 is 179 seconds, so 178 manual ticks leave one second. After that the timer must
        // read 00:00 and both buttons must stop taking clicks.
        for (int i = 0; i < 178; i++) {
            CcyActivity.tick(game);
        }
        Ui.waitFor(() -> "00:00".equals(timer.getText().toString()));
        assertEquals("00:00", timer.getText().toString());
        assertFalse(game.findViewById(ViewIds.qib1).isClickable());
        assertFalse(game.findViewById(ViewIds.qib2).isClickable());

        Ui.click(game.findViewById(R.id.topbar_right_btn));
        assertEquals("你说我猜", Ui.nextStarted().getStringExtra("title"));
    }

    @Test
    public void leavingYouSayIGuessStopsTheCountdown() throws Exception {
        ActivityController<CcyActivity> controller = Robolectric.buildActivity(CcyActivity.class).setup();
        CcyActivity game = controller.get();
        Ui.click(game.findViewById(ViewIds.qib1));
        // Waiting for 59 seconds ensures the countdown has really started before the activity is
        // destroyed. The value read after destruction must then survive 1.5 s of real time
        // unchanged.
        Ui.waitFor(() -> CcyActivity.getSeconds(game) == 59);
        controller.pause().stop().destroy();
        Ui.idle();
        long seconds = CcyActivity.getSeconds(game);
        Thread.sleep(1500);
        Ui.idle();
        assertEquals(seconds, CcyActivity.getSeconds(game));
    }

    @Test
    public void theClockStepsDownAndStopsAtZero() {
        CcyActivity game = Robolectric.buildActivity(CcyActivity.class).setup().get();
        // One tick from the start gives 2:59, so the clock starts at 3:00. The 180 further ticks
        // overshoot the 179 seconds left, and the clock must stay at 0:00 without going negative
        // or wrapping.
        CcyActivity.tick(game);
        assertEquals(2, CcyActivity.getMinutes(game));
        assertEquals(59, CcyActivity.getSeconds(game));
        for (int i = 0; i < 180; i++) {
            CcyActivity.tick(game);
        }
        assertEquals(0, CcyActivity.getMinutes(game));
        assertEquals(0, CcyActivity.getSeconds(game));
        // Values below 10 get a leading zero; 10 and above are shown as they are.
        assertEquals("07", CcyActivity.formatTime(game, 7));
        assertEquals("09", CcyActivity.formatTime(game, 9));
        assertEquals("10", CcyActivity.formatTime(game, 10));
    }

    private static EditZhutiActivity openEditor(String title) {
        // Passes the topic through the "title" extra, the same key the wheel and the game screen
        // put on the intent they start.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditZhutiActivity.class).putExtra("title", title);
        return Robolectric.buildActivity(EditZhutiActivity.class, intent).setup().get();
    }

    private static List<String> options(String title) {
        List<String> contents = new ArrayList<>();
        // The title is bound as a query parameter, not pasted into the SQL. An unknown title gives
        // an empty list.
        for (ZhutiContent row : LitePal.where("title = ?", title).find(ZhutiContent.class)) {
            contents.add(row.getContent());
        }
        return contents;
    }
}
