/*
 * Drives the main screen under Robolectric by tapping tabs and buttons. It then checks which
 * activity each tap asked to start, reading the intents the shadow application records instead of
 * starting them. assertOpens only peeks at the head of that queue, so each check is followed by
 * Ui.nextStarted() to remove the intent before the next tap.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pegkzu.iahauo.shkno.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import tai.mengzhu.circle.activty.CaiquanActivity;
import tai.mengzhu.circle.activty.CcyActivity;
import tai.mengzhu.circle.activty.DsybsActivity;
import tai.mengzhu.circle.activty.EditActivity;
import tai.mengzhu.circle.activty.GbActivity;
import tai.mengzhu.circle.activty.GwActivity;
import tai.mengzhu.circle.activty.SettingActivity;
import tai.mengzhu.circle.activty.ZhuanpanActivity;
import tai.mengzhu.circle.activty.ZjlpActivity;
import tai.mengzhu.circle.entity.ArticleModel;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new test instance per test, so every test starts from its own freshly set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void opensOnHomeWithItsTabsAndNothingElse() {
        // Runs tasks posted during start-up before the texts are read.
        Ui.idle();
        List<String> texts = Ui.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("首页", "游戏", "更多", "我的")));
        // In depth-first order, the first non-empty text shown must be 首页.
        assertEquals("首页", texts.get(0));
        assertNull(Ui.nextStarted());
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        // qib1 and qib3 open the same form screen and are told apart by the type extra: 2 for
        // qib1, 1 for qib3.
        assertOpens(R.id.qib1, EditActivity.class);
        assertEquals(2, Ui.nextStarted().getIntExtra("type", 0));
        assertOpens(R.id.qib3, EditActivity.class);
        assertEquals(1, Ui.nextStarted().getIntExtra("type", 0));
        assertOpens(R.id.qib4, ZhuanpanActivity.class);
        Ui.nextStarted();

        // qib2 starts nothing. It shows a preview dialog whose image must hold a bitmap, and
        // tapping the image closes it.
        Ui.click(activity.findViewById(R.id.qib2));
        Dialog preview = Ui.latestDialog();
        assertTrue(preview.isShowing());
        ImageView image = Ui.find(preview.getWindow().getDecorView(), ImageView.class);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        Ui.click(image);
        assertFalse(preview.isShowing());
    }

    @Test
    public void gameButtonsOpenTheirScreens() {
        // The game tab's fragment is added with commitNow, so its buttons can be found right after
        // the click.
        Ui.click(activity.findViewById(R.id.tab_game));
        int[] buttons = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3, R.id.imageButton4};
        Class<?>[] screens = {ZjlpActivity.class, CcyActivity.class, ZhuanpanActivity.class, CaiquanActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertOpens(buttons[i], screens[i]);
            Ui.nextStarted();
        }
    }

    @Test
    public void moreTabOpensTheCardGamesAndListsTheArticles() {
        Ui.click(activity.findViewById(R.id.tab_more));
        assertOpens(R.id.btn_gb, GbActivity.class);
        Ui.nextStarted();
        assertOpens(R.id.btn_gw, GwActivity.class);
        Ui.nextStarted();
        assertOpens(R.id.btn_dsybs, DsybsActivity.class);
        Ui.nextStarted();
        RecyclerView list = activity.findViewById(R.id.rv);
        // There are two rows for each entry of the first list plus one per entry of the second:
        // with 3 and 5 entries the list would hold 11 items.
        assertEquals(2 * ArticleModel.getlistgl1().size() + ArticleModel.getlist2().size(), list.getAdapter().getItemCount());
        List<String> shown = Ui.texts(list);
        assertTrue(shown.toString(), shown.contains(ArticleModel.getlistgl1().get(0).title));
        // Scrolling past the first block and idling for layout brings later rows on screen, so
        // their texts can be read.
        list.scrollToPosition(ArticleModel.getlistgl1().size());
        Ui.idle();
        shown = Ui.texts(list);
        assertTrue(shown.toString(), shown.contains(ArticleModel.getlist2().get(0).title));
        assertTrue(shown.toString(), shown.contains("聚会时人多热闹，几个简单的小游戏就能让大家很快熟络起来。"));
    }

    @Test
    public void mineTabOpensTheSettings() {
        Ui.click(activity.findViewById(R.id.tab_mine));
        assertEquals(SettingActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }

    private void assertOpens(int button, Class<?> screen) {
        Ui.click(activity.findViewById(button));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // On failure the message names the button by its resource entry name.
        assertNotNull("nothing opened for " + activity.getResources().getResourceEntryName(button), started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }
}
