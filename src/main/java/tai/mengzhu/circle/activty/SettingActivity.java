/*
 * Settings screen with links to feedback and the two privacy pages, plus a switch for personalised
 * recommendations. initViews sets the switch icon from NoticeSettings and hides the switch unless
 * the channel string matches one build channel. viewClick dispatches on the clicked view's id. Its
 * switch branch flips the stored setting, swaps the icon and confirms with a toast.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.ad.NoticeSettings;

public class SettingActivity extends AdBaseActivity {
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("我的");
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        qib_user_notice.setImageResource(NoticeSettings.isEnabled() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // Only that one channel value shows the switch; every other build hides it with GONE, so
        // it takes no space.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(context, FeedbackActivity.class));
                break;
            case R.id.layoutPrivacy:
                // The second argument selects the page: 0 here and 1 for the policy row.
                PrivacyActivity.launch(context, 0);
                break;
            case R.id.policy:
                PrivacyActivity.launch(context, 1);
                break;
            case R.id.qib_user_notice:
                // Read once, then every step uses the opposite: if it is true, the icon turns to
                // closed, false is stored and the "closed" toast shows.
                boolean enabled = NoticeSettings.isEnabled();
                qib_user_notice.setImageResource(enabled ?
                        R.mipmap.icon_set_notice_close : R.mipmap.icon_set_notice_open);
                NoticeSettings.setEnabled(!enabled);
                Toast.makeText(context, !enabled ? "个性化推荐已开启" : "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                break;
            default:
                // Any other id falls through and does nothing.
                break;
        }
    }
}
