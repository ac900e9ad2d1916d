package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Wires the fields and the start button to EditActivity; unbind leaves the references in place.
 */
public class EditActivity_ViewBinding implements Unbinder {
    public EditActivity_ViewBinding(final EditActivity target, View source) {
        /** 从 source 中绑定 id 为 R.id.et1 的 View 的属性 et1{EditText} **/
        target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditText.class);
        /** 从 source 中绑定 id 为 R.id.et2 的 View 的属性 et2{EditText} **/
        target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditText.class);
        // The topbar must be bound before any click arrives, because the empty-field tip is posted
        // through it.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.qib_start, "method 'onClick'");
        // The debouncing listener drops rapid repeat taps, so one press opens the next screen only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                /** 调用 target 的 onClick 方法 **/
                target.onClick();
            }
            
        });
    }
    
    @Override
    public void unbind() {
    }
}
