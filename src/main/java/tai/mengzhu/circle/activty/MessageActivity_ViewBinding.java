/*
 * Butter Knife binding that fills MessageActivity's view fields from the inflated layout and sends
 * taps on the cl view to onClick, which closes the screen.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pegkzu.iahauo.shkno.R;

public class MessageActivity_ViewBinding implements Unbinder {
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        /** 从 source 中绑定 id 为 R.id.tv_name 的 View 的属性 tv_name{TextView} **/
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout.
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.view_mesg_bg = Utils.findRequiredView(source, R.id.view_mesg_bg, "field 'view_mesg_bg'");
        View view;
        view = Utils.findRequiredView(source, R.id.cl, "method 'onClick'");
        // The debouncing listener drops taps that arrive before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                /** 调用 target 的 onClick 方法 **/
                target.onClick();
            }
            
        });
    }
    
    /**
     * Nothing is released here, and the bound fields stay set.
     */
    @Override
    public void unbind() {
    }
}
