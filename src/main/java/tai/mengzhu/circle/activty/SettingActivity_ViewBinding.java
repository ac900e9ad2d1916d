/*
 * Built with the settings activity and its root view, it looks up two views into the activity's
 * fields. It then attaches one debounced listener to four views, and each click passes the tapped
 * view to viewClick.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the switch icon and top bar, and routes clicks on the four rows to viewClick(view).
 */
public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        // A missing id or a view of another type makes the lookup throw, with an error naming the
        // field from the text given.
        target.qib_user_notice = Utils.findRequiredViewAsType(source, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.viewClick(p0);
            }
        };
        Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'").setOnClickListener(listener);
        Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(listener);
        Utils.findRequiredView(source, R.id.policy, "method 'viewClick'").setOnClickListener(listener);
        // The switch icon is already bound, so its field is reused instead of a second lookup.
        target.qib_user_notice.setOnClickListener(listener);
    }

    @Override
    public void unbind() {
    }
}
