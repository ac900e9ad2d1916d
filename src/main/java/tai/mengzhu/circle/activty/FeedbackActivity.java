/*
 * Validates the typed text and either keeps the screen open with an error tip or shows a success
 * tip and closes.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.widget.EditText;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdBaseActivity;

/**
 * Feedback form. The app has no feedback service, so a written text is thanked for and nothing is
 * sent.
 */
public class FeedbackActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_feedback);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The text is trimmed first, so a box holding only spaces counts as empty.
            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                showErrorTip(topBar, "请输入反馈内容");
                return;
            }
            showSuccessTip(topBar, "提交成功，感谢反馈");
            // finish() leads to onDestroy, where BaseActivity dismisses the tip, so the success
            // tip may close before its 1.5 seconds.
            finish();
        });
    }
}
