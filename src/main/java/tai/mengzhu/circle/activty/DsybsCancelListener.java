/*
 * Shared stateless cancel handler: it closes the dialog without saving, so the stored count and
 * playerCount stay unchanged.
 */
package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DsybsCancelListener implements QMUIDialogAction.ActionListener {
    public static final DsybsCancelListener INSTANCE = new DsybsCancelListener();
    
    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
