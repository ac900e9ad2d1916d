/*
 * Collects two text fields for a fake call or fake message screen and forwards them. launch stores
 * the mode in the "type" extra, and initViews reads it back to set the title and hints, with 1
 * meaning call and 2 meaning message. The bound button's onClick checks that both fields are
 * filled, then starts CallActivity or MessageActivity with the entered text as extras.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdBaseActivity;

public class EditActivity extends AdBaseActivity {


    @BindView(R.id.et1)
    EditText et1;
    @BindView(R.id.et2)
    EditText et2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Mode from the launching intent: 1 for call, 2 for message. Any other value, including the
     * default 0, leaves the title and hints unset and makes onClick start nothing.
     */
    private int type;

    private void onBackClick(View v) {
        finish();
    }

    private void showIncompleteTip() {
        showTip(topbar, "请填写完整信息");
    }

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, EditActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initViews() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 2:
                topbar.setTitle("模拟短信");
                et1.setHint("消息人名称");
                et2.setHint("信息内容");
                break;
            case 1:
                topbar.setTitle("模拟来电");
                et1.setHint("来电号码");
                et2.setHint("电话归属地");
                break;
        }

    }

    /**
     * EditActivity_ViewBinding wires this to the qib_start view through a debounced listener.
     */
    @OnClick
    public void onClick() {
        if (TextUtils.isEmpty(et1.getText().toString()) || TextUtils.isEmpty(et2.getText().toString())) {
            // Shown through the top bar's message queue instead of directly inside the click.
            topbar.post(this::showIncompleteTip);
            return;
        }
        Intent intent;
        switch (type) {
            case 2:
                intent = new Intent(context, MessageActivity.class);
                // Type is forwarded so MessageActivity picks message_bg (2) instead of its default
                // (1).
                intent.putExtra("type", type);
                intent.putExtra("name", et1.getText().toString());
                intent.putExtra("message", et2.getText().toString());
                break;
            case 1:
                intent = new Intent(context, CallActivity.class);
                intent.putExtra("number", et1.getText().toString());
                // CallActivity receives the second field, the location, under the "name" key.
                intent.putExtra("name", et2.getText().toString());
                break;
            default:
                return;
        }
        startActivity(intent);
    }

}
