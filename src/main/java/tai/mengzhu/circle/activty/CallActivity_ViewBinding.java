package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.pegkzu.iahauo.shkno.R;

/**
 * Binds the two text views and routes clicks on R.id.cl to onClick(), which closes the screen.
 */
public class CallActivity_ViewBinding implements Unbinder {
    public CallActivity_ViewBinding(final CallActivity target, View source) {
        target.tv_number = c.c(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.tv_name = c.c(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        c.b(source, R.id.cl, "method 'onClick'").setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick();
            }
        });
    }
}
