/*
 * Robolectric tests for the settings screen. The first test checks that the
 * personalised-recommendation switch flips its icon and toast, and that a newly built
 * SettingActivity sees the stored state. The second test checks that the feedback screen stays
 * open on empty text and finishes once text is entered. The third test checks that the
 * privacy-policy and user-agreement entries each lead to a PrivacyActivity that shows the matching
 * title and full string resource.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.pegkzu.iahauo.shkno.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import tai.mengzhu.circle.Ui;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void theRecommendationSwitchChangesAndIsKept() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The switch state is read back as the mipmap resource its drawable came from; a fresh
        // screen starts on the open icon.
        assertEquals(R.mipmap.icon_set_notice_open, switchIcon(settings));
        Ui.click(settings.findViewById(R.id.qib_user_notice));
        assertEquals(R.mipmap.icon_set_notice_close, switchIcon(settings));
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A second, separately built activity still shows the closed icon, so the setting must be
        // stored outside the first activity instance. Switching it back then checks the opposite
        // toast.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(R.mipmap.icon_set_notice_close, switchIcon(reopened));
        Ui.click(reopened.findViewById(R.id.qib_user_notice));
        assertEquals(R.mipmap.icon_set_notice_open, switchIcon(reopened));
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackRefusesAnEmptyTextAndAcceptsAWrittenOne() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.click(settings.findViewById(R.id.feedback));
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, Ui.nextStarted()).setup().get();
        Ui.click(feedback.findViewById(R.id.btn_submit));
        assertTrue(Ui.dialogTexts().contains("请输入反馈内容"));
        // An empty submission must leave the screen running; only after text is entered does
        // submit finish it.
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("希望多一些游戏");
        Ui.click(feedback.findViewById(R.id.btn_submit));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyPolicyAndUserAgreementShowTheirOwnTexts() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.click(settings.findViewById(R.id.layoutPrivacy));
        assertShows(Ui.nextStarted(), "隐私政策", settings.getString(R.string.privacy_policy));
        Ui.click(settings.findViewById(R.id.policy));
        assertShows(Ui.nextStarted(), "用户协议", settings.getString(R.string.user_agreement));
    }

    /**
     * The failure message is the list of shown texts, so a mismatch prints what the page actually
     * displayed. Both the title and the whole resource text must appear.
     */
    private static void assertShows(Intent intent, String title, String text) {
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        List<String> shown = Ui.texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(title) && shown.contains(text));
    }

    private static int switchIcon(SettingActivity settings) {
        ImageView icon = settings.findViewById(R.id.qib_user_notice);
        // isShown is true only when the view and all its ancestors are visible and it is attached
        // to a window.
        assertTrue(icon.isShown());
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }
}
