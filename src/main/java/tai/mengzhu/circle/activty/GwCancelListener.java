/*
 * Shared stateless cancel handler: it closes the dialog without saving, leaving the stored count
 * and playerCount unchanged.
 */
package tai.mengzhu.circle.activty;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class GwCancelListener implements QMUIDialogAction.ActionListener {
    public static final GwCancelListener INSTANCE = new GwCancelListener();
    
    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
