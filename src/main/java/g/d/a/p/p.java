package g.d.a.p;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUINotchHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.IWindowInsetKeyboardConsumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Gives each child of a container the window insets minus the sides it does not touch. A bottom
 * inset of at least a is kept on the container and not passed down.
 */
public class p {
    private static final Object d = new Object();
    private final WeakReference<com.qmuiteam.qmui.widget.c> b;
    /**
     * Extra container classes that k() treats like CoordinatorLayout and DrawerLayout. The list is
     * static, so a class added through b() applies to every instance. isInstance also matches
     * subclasses.
     */
    private static ArrayList<Class<? extends ViewGroup>> e_4 = new ArrayList<>();

    public static void b(Class<? extends ViewGroup> c){
        e_4.add(c);
    }

    /**
     * Nesting depth of f(). Only the outermost call (depth 1) walks the tree with j().
     */
    private int c = 0;
    private final int a;

    /**
     * The listener is held weakly, so this object never keeps it alive. Once it is gone, insets
     * pass through unchanged.
     */
    public p(ViewGroup viewGroup, com.qmuiteam.qmui.widget.c listener){
        b = new WeakReference<>(listener);
        // Bottom insets at least this large stay on the container, and its children get 0 at the
        // bottom (see f, g, i).
        a = QMUIDisplayHelper.dp2px(viewGroup.getContext(), 100);
        if(QMUINotchHelper.isNotchOfficialSupport()){
            m(viewGroup);
        }else {
            ViewCompat.setOnApplyWindowInsetsListener(viewGroup, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        // Insets are consumed only when the listener's e() accepts them. Otherwise
                        // they are returned unchanged.
                        if (p.this.b.get() != null && p.this.b.get().e(insets)) {
                            if (insets.isConsumed()) {
                                return insets;
                            }
                            insets = insets.consumeSystemWindowInsets();
                            if (insets.isConsumed()) {
                                return insets;
                            }
                            return insets.consumeStableInsets();
                        }
                    }
                    return insets;
                }
            });
        }
    }


    /**
     * Depth-first walk that does not descend into a view of type a whose a() returns true.
     */
    private void j(View child){
        if(child instanceof com.qmuiteam.qmui.widget.a && ((com.qmuiteam.qmui.widget.a) child).a()){
            return;
        }
        if(child instanceof  ViewGroup){
            ViewGroup g = (ViewGroup) child;
            int c = g.getChildCount();
            for(int i = 0; i < c; i ++ ){
                j(g.getChildAt(i));
            }
        }
    }

    // Containers that receive insets by dispatch instead of padding.
    public static boolean k(View v){
        if (v instanceof com.qmuiteam.qmui.widget.c || v instanceof CoordinatorLayout || v instanceof DrawerLayout){
            return true;
        }
        for(Class clazz : e_4){
            if(clazz.isInstance(v)){
                return true;
            }
        }
        return false;
    }

    // True for children that take no insets at all.
    @TargetApi(19)
    public static boolean l(View child){
        // Skipped children in f, g and i keep whatever padding they already had.
        if(!child.getFitsSystemWindows() && !k(child)){
            return true;
        }
        return false;
    }

    @TargetApi(28)
    private void m(final ViewGroup viewGroup){
        viewGroup.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                if (p.this.b.get() != null && p.this.b.get().e(insets)) {
                    // System window insets are consumed first and the cutout only if one exists.
                    // Stable insets are consumed only when something is still left.
                    insets = insets.consumeSystemWindowInsets();
                    if (insets.getDisplayCutout() != null) {
                        insets = insets.consumeDisplayCutout();
                    }
                    if (insets.isConsumed()) {
                        return insets;
                    }
                    return insets.consumeStableInsets();
                }
                return insets;
            }
        });
    }

    // Groups annotated with a do not take the keyboard inset.
    private boolean n(ViewGroup viewGroup){
        return viewGroup.getClass().getAnnotation(a.class) == null;
    }




    public void c(View child, Rect childRect){
        android.view.ViewGroup.LayoutParams lp = child.getLayoutParams();
        // ConstraintLayout children are trimmed by their constraints, all others by gravity.
        if(lp instanceof ConstraintLayout.LayoutParams){
            d(child, childRect, (ConstraintLayout.LayoutParams)lp);
        }else {
            e(child, childRect, lp);
        }
    }

    // A wrap-content child pinned to one parent edge drops the inset on the opposite side.
    public void d(View child, Rect childRect, ConstraintLayout.LayoutParams lp){
        // Only wrap-content dimensions are trimmed. Match-parent and fixed sizes keep all four
        // sides.
        if(lp.width == ViewGroup.LayoutParams.WRAP_CONTENT){
            if(lp.leftToLeft == 0){
                childRect.right = 0;
            }else if(lp.rightToRight == 0){
                childRect.left = 0;
            }
        }
        if(lp.height == ViewGroup.LayoutParams.WRAP_CONTENT){
            if(lp.topToTop == 0){
                childRect.bottom = 0;
            }else if(lp.bottomToBottom == 0){
                childRect.top = 0;
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    public void e(View child, Rect childRect, android.view.ViewGroup.LayoutParams lp){
        // -1 means no gravity. FrameLayout's own default is also -1, so both fall back to
        // top-left.
        int gravity = -1;
        if(lp instanceof FrameLayout.LayoutParams){
            gravity = ((FrameLayout.LayoutParams) lp).gravity;
        }
        if(gravity == -1){
            gravity = Gravity.TOP | Gravity.LEFT;
        }
        if(lp.width != ViewGroup.LayoutParams.MATCH_PARENT){
            // Example: BOTTOM|RIGHT with a wrap-content size clears left and top. Centered gravity
            // clears nothing on that axis.
            int h =  gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            switch (h){
                case Gravity.LEFT :
                    childRect.right = 0;
                    break;
                case Gravity.RIGHT :
                    childRect.left = 0;
                    break;
            }
        }

        if(lp.height != ViewGroup.LayoutParams.MATCH_PARENT){
            int v =  gravity & Gravity.VERTICAL_GRAVITY_MASK;
            switch (v){
                case Gravity.TOP :
                    childRect.bottom = 0;
                    break;
                case Gravity.BOTTOM :
                    childRect.top = 0;
                    break;
            }
        }
    }


    @TargetApi(28)
    public boolean f(ViewGroup viewGroup, WindowInsets insets){
        c ++;
        if(QMUINotchHelper.isNotchOfficialSupport()){
            if(c == 1){
                j(viewGroup);
            }
            // The cutout is removed before children see the insets.
            insets = insets.consumeDisplayCutout();
        }
        boolean hasBottomInset;
        // Both branches write the container's bottom value and the tag, so a pass without a large
        // bottom inset clears what an earlier pass set.
        if(insets.getSystemWindowInsetBottom() >= a && n(viewGroup)){
            hasBottomInset = true;
            if(viewGroup instanceof IWindowInsetKeyboardConsumer){
                ((IWindowInsetKeyboardConsumer) viewGroup).onHandleKeyboard(insets.getSystemWindowInsetBottom());
            }else {
                QMUIViewHelper.setPaddingBottom(viewGroup, insets.getSystemWindowInsetBottom());
            }
            // The tag holds the shared marker d while the large bottom inset is applied, and null
            // otherwise.
            viewGroup.setTag(R.id.window_inset_tag, d);
        }else {
            hasBottomInset = false;
            if(viewGroup instanceof IWindowInsetKeyboardConsumer){
                ((IWindowInsetKeyboardConsumer) viewGroup).onHandleKeyboard(0);
            }else {
                QMUIViewHelper.setPaddingBottom(viewGroup, 0);
            }
            viewGroup.setTag(R.id.window_inset_tag, null);
        }
        boolean consumed = false;
        for(int i = 0; i < viewGroup.getChildCount(); i++){
            View child = viewGroup.getChildAt(i);
            if(l(child)){
                continue;
            }

            // A fresh Rect per child, because c() trims it in place. Bottom is 0 when the
            // container already took it, so it is not applied twice.
            Rect childRect = new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(),
                    hasBottomInset ? 0 : insets.getSystemWindowInsetBottom());
            c(child, childRect);
            // True if any child consumed its insets.
            consumed |= (child.dispatchApplyWindowInsets(insets.replaceSystemWindowInsets(childRect)).isConsumed());
        }
        c --;
        return consumed;
    }


    @TargetApi(19)
    public boolean g(ViewGroup viewGroup, Rect insets) {
        if (insets.bottom >= a && n(viewGroup)) {
            if(viewGroup instanceof IWindowInsetKeyboardConsumer){
                ((IWindowInsetKeyboardConsumer)viewGroup).onHandleKeyboard(insets.bottom);
            }else {
                QMUIViewHelper.setPaddingBottom(viewGroup, insets.bottom);
            }
            viewGroup.setTag(R.id.window_inset_tag, d);
            // This zeroes the bottom in the caller's own Rect, so every child below sees 0.
            insets.bottom = 0;
        } else {
            viewGroup.setTag(R.id.window_inset_tag, null);
            if(viewGroup instanceof IWindowInsetKeyboardConsumer){
                ((IWindowInsetKeyboardConsumer)viewGroup).onHandleKeyboard(0);
            }else {
                QMUIViewHelper.setPaddingBottom(viewGroup, 0);
            }
        }
        boolean consumed = false;
        for(int i = 0 ; i < viewGroup.getChildCount(); i++){
            View child = viewGroup.getChildAt(i);
            if(l(child)){
                continue;
            }
            // Copied so the trimming for one child does not affect its siblings.
            Rect childRect = new Rect(insets);
            c(child, childRect);
            if (!k(child))  {
                child.setPadding(childRect.left, childRect.top, childRect.right, childRect.bottom);
            } else {
                if (child instanceof com.qmuiteam.qmui.widget.c) {
                    consumed |= ((com.qmuiteam.qmui.widget.c) child).d(childRect);
                } else {
                    // Any view that passes k() and is not of type c is a ViewGroup
                    // (CoordinatorLayout, DrawerLayout or a registered class), so the cast holds.
                    consumed |= g((ViewGroup) child, childRect);
                }
            }
        }
        return consumed;
    }

    @TargetApi(21)
    public boolean h(ViewGroup viewGroup, Object insets){
        if(QMUINotchHelper.isNotchOfficialSupport()){
            return f(viewGroup, (WindowInsets) insets);
        }else {
            return i(viewGroup, (WindowInsetsCompat)insets);
        }
    }

    @TargetApi(21)
    public boolean i(ViewGroup viewGroup, WindowInsetsCompat insets){
        boolean hasBottomInset;
        if(insets.getSystemWindowInsetBottom() >= a && n(viewGroup)){
            hasBottomInset = true;
            if(viewGroup instanceof IWindowInsetKeyboardConsumer){
                ((IWindowInsetKeyboardConsumer) viewGroup).onHandleKeyboard(insets.getSystemWindowInsetBottom());
            }else {
                QMUIViewHelper.setPaddingBottom(viewGroup, insets.getSystemWindowInsetBottom());
            }
            viewGroup.setTag(R.id.window_inset_tag, d);
        }else {
            hasBottomInset = false;
            if(viewGroup instanceof IWindowInsetKeyboardConsumer){
                ((IWindowInsetKeyboardConsumer) viewGroup).onHandleKeyboard(0);
            }else {
                QMUIViewHelper.setPaddingBottom(viewGroup, 0);
            }
            viewGroup.setTag(R.id.window_inset_tag, null);
        }
        boolean consumed = false;
        for(int i = 0; i < viewGroup.getChildCount(); i++){
            View child = viewGroup.getChildAt(i);
            if(l(child)){
                continue;
            }
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            // In landscape, make room for a notch on either side.
            if(QMUINotchHelper.hasNotch(viewGroup) && viewGroup.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                // Max keeps the larger value per side, for example 0 and 80 gives 80.
                left = Math.max(left, QMUINotchHelper.getSafeInsetLeft(viewGroup));
                right = Math.max(right, QMUINotchHelper.getSafeInsetRight(viewGroup));
            }
            Rect childRect = new Rect(left, insets.getSystemWindowInsetTop(), right,
                    hasBottomInset ? 0 : insets.getSystemWindowInsetBottom());
            c(child, childRect);
            WindowInsetsCompat newInsets = ViewCompat.dispatchApplyWindowInsets(child, insets.replaceSystemWindowInsets(childRect));
            // A null result from dispatchApplyWindowInsets counts as not consumed.
            consumed |= newInsets != null && newInsets.isConsumed();
        }
        return consumed;
    }
}
