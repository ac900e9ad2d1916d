/*
 * Robolectric tests for how WindowInsetHelper passes window insets to a parent's children. On the
 * API 21 path, a child that fits system windows receives only the insets of the parent sides it
 * touches, and a child that does not fit receives none. On the API 19 path, a keyboard-sized
 * bottom inset becomes the container's own padding and the container is tagged. A class marked
 * @IgnoreKeyboardInset instead hands the full bottom to its child and stays untagged.
 */
package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pegkzu.iahauo.shkno.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WindowInsetHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void childrenGetTheInsetsOfTheSidesTheyTouch() {
        FrameLayout parent = new FrameLayout(context);
        // -2 is WRAP_CONTENT and -1 is MATCH_PARENT. The corner child touches only the left and
        // top sides, while the full child touches all four.
        View corner = child(parent, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.LEFT), true);
        View full = child(parent, new FrameLayout.LayoutParams(-1, -1), true);
        View plain = child(parent, new FrameLayout.LayoutParams(-1, -1), false);
        Map<View, Rect> received = new HashMap<>();
        for (View view : new View[]{corner, full, plain}) {
            // Each listener records the insets its view was given and returns them unchanged. A
            // view that never gets insets has no entry, which the assertNull on plain relies on.
            view.setOnApplyWindowInsetsListener((v, insets) -> {
                received.put(v, new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                        insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
                return insets;
            });
        }
        // Insets.of takes left, top, right, bottom, so the sides are 10, 20, 30 and 40.
        WindowInsets insets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(10, 20, 30, 40)).build();
        new WindowInsetHelper(parent, null).applySystemWindowInsets21(parent, insets);
        assertEquals(new Rect(10, 20, 0, 0), received.get(corner));
        assertEquals(new Rect(10, 20, 30, 40), received.get(full));
        assertNull(received.get(plain));
        // The parent keeps no bottom padding on this path; the bottom 40 only reaches the full
        // child.
        assertEquals(0, parent.getPaddingBottom());
    }

    @Test
    public void aKeyboardSizedBottomStaysOnTheContainerUnlessItsClassSaysNo() {
        ConstraintLayout parent = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(-2, -2);
        // Constraining the child to the parent's left and top makes it touch only those two sides,
        // the same as the corner child in the first test.
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        View pinned = child(parent, params, true);
        // The Rect holds left, top, right, bottom. The 400 bottom stands for an open keyboard. On
        // this path the helper sets padding rather than calling listeners, so results are read
        // from padding.
        new WindowInsetHelper(parent, null).applySystemWindowInsets19(parent, new Rect(10, 20, 30, 400));
        assertEquals(400, parent.getPaddingBottom());
        assertEquals(new Rect(10, 20, 0, 0), padding(pinned));
        assertNotNull(parent.getTag(R.id.window_inset_tag));

        KeyboardFree free = new KeyboardFree(context);
        View full = child(free, new FrameLayout.LayoutParams(-1, -1), true);
        new WindowInsetHelper(free, null).applySystemWindowInsets19(free, new Rect(10, 20, 30, 400));
        assertEquals(0, free.getPaddingBottom());
        assertEquals(new Rect(10, 20, 30, 400), padding(full));
        // Because of the annotation, the container keeps no bottom padding, its child gets all
        // four sides including 400, and no tag is set.
        assertNull(free.getTag(R.id.window_inset_tag));
    }

    @IgnoreKeyboardInset
    static class KeyboardFree extends FrameLayout {
        KeyboardFree(Context context) {
            super(context);
        }
    }

    private View child(ViewGroup parent, ViewGroup.LayoutParams params, boolean fits) {
        View view = new View(context);
        // Set before the view is added, so the view already fits system windows when the helper
        // walks the parent.
        view.setFitsSystemWindows(fits);
        parent.addView(view, params);
        return view;
    }

    private static Rect padding(View view) {
        return new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }
}
