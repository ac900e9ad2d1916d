/*
 * Wires CallActivity's views after inflation: it finds the two required text views by id and
 * stores them in the activity's fields, then routes clicks on the cl view to onClick through a
 * debouncing listener. unbind() releases nothing.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pegkzu.iahauo.shkno.R;

public class CallActivity_ViewBinding implements Unbinder {
    public CallActivity_ViewBinding(final CallActivity target, View source) {
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        // A layout without the cl view fails here at bind time, not on the first click.
        Utils.findRequiredView(source, R.id.cl, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
