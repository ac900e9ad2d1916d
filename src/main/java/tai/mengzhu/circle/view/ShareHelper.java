/*
 * Builds and shows a message dialog whose only action, 确定, dismisses it, and returns the dialog
 * already shown.
 */
package tai.mengzhu.circle.view;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class ShareHelper {

    /** Shows the wheel's result under the given title. */
    public static QMUIDialog showResult(Activity activity, String title, String prize) {
        return new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(title)
                .setMessage(prize)
                .addAction("确定", (dialog, index) -> dialog.dismiss())
                .show();
    }
}
