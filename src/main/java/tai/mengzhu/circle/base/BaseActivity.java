/*
 * Runs a fixed start-up order for its subclasses and keeps at most one tip dialog. Each new tip
 * dismisses the previous one, and a delayed call or onDestroy dismisses the one held.
 */
package tai.mengzhu.circle.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;

/**
 * Sets the layout of getLayoutId(), binds its views, then runs initViews() and initData(); the
 * tips show a word that closes after a moment.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected BaseActivity activity;
    private QMUITipDialog tipDialog;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These are set before the layout and the init hooks, so those hooks can use them.
        context = this;
        activity = this;
        setContentView(getLayoutId());
        // Binding needs the content view set just above, or the annotated views are not found.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    protected void showTip(View view, String word) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, word);
    }

    protected void showSuccessTip(View view, String word) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, word);
    }

    protected void showErrorTip(View view, String word) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, word);
    }

    private void showTip(View view, int iconType, String word) {
        // Clears any tip still open, so tipDialog only ever holds one tip.
        hideLoading();
        tipDialog = new QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(word).create();
        tipDialog.show();
        // After 1500 ms the call dismisses whichever tip is held at that moment.
        view.postDelayed(this::hideLoading, 1500);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    protected void hideLoading() {
        // The null check lets this run again, from the delayed call and from onDestroy, without
        // effect.
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }
}
