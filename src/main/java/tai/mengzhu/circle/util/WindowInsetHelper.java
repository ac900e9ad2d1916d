/*
 * Splits system window insets between a container and its children. The constructor installs an
 * apply-insets listener on the container, the platform one when QMUINotchHelper reports official
 * notch support and the compat one otherwise; it hands the insets to the weakly held
 * IWindowInsetLayout and consumes them only when that returns true. The apply methods, one per API
 * path, first set the container's bottom padding or keyboard callback and the window_inset_tag,
 * then copy the insets into a Rect per child, trim it with trimInsets(), and either pad the child
 * or dispatch to it. applySystemWindowInsets21() picks the API 28 or compat path with the same
 * notch check as the constructor.
 */
package tai.mengzhu.circle.util;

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
import com.qmuiteam.qmui.widget.INotchInsetConsumer;
import com.qmuiteam.qmui.widget.IWindowInsetKeyboardConsumer;
import com.qmuiteam.qmui.widget.IWindowInsetLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Gives each child of a container the window insets minus the sides it does not touch. A bottom
 * inset of at least keyboardHeightBoundary is kept on the container and not passed down.
 */
public class WindowInsetHelper {
    /**
     * Used only as a tag value under R.id.window_inset_tag; only its identity matters.
     */
    private static final Object KEYBOARD_CONSUMER = new Object();
    /**
     * Held weakly, so the helper does not keep the layout reachable. Each listener checks get()
     * and, once it returns null, passes insets through untouched.
     */
    private final WeakReference<IWindowInsetLayout> windowInsetLayout;
    /**
     * Extra container classes that isHandleContainer() treats like CoordinatorLayout and
     * DrawerLayout. The list is static, so a class added through addHandleContainer() applies to
     * every instance. isInstance also matches subclasses.
     */
    private static ArrayList<Class<? extends ViewGroup>> customContainerClasses = new ArrayList<>();

    /**
     * Registration is global and permanent; adding a class twice just repeats the same check.
     */
    public static void addHandleContainer(Class<? extends ViewGroup> c){
        customContainerClasses.add(c);
    }

    /**
     * Nesting depth of applySystemWindowInsets28(). Only the outermost call (depth 1) walks the
     * tree with notifyInsetMaybeChanged().
     */
    private int applyDepth = 0;
    /**
     * Pixel value of 100 dp, fixed at construction from the container's context; at a density of
     * 3.0 that is 300 px.
     */
    private final int keyboardHeightBoundary;

    public WindowInsetHelper(ViewGroup viewGroup, IWindowInsetLayout listener){
        windowInsetLayout = new WeakReference<>(listener);
        // Bottom insets at least this large stay on the container, and its children get 0 at the
        // bottom (see the applySystemWindowInsets methods).
        keyboardHeightBoundary = QMUIDisplayHelper.dp2px(viewGroup.getContext(), 100);
        // Picks the platform listener, which delivers WindowInsets, or the compat one, which
        // delivers WindowInsetsCompat; applySystemWindowInsets21() branches on the same check when
        // casting its Object argument.
        if(QMUINotchHelper.isNotchOfficialSupport()){
            setWindowInsetsListener28(viewGroup);
        }else {
            ViewCompat.setOnApplyWindowInsetsListener(viewGroup, new OnApplyWindowInsetsListener() {
                @Override
                public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                    // Below API 21 the compat listener returns the insets unchanged.
                    if (Build.VERSION.SDK_INT >= 21) {
                        // Insets are consumed only when the listener's applySystemWindowInsets21()
                        // accepts them. Otherwise they are returned unchanged.
                        if (windowInsetLayout.get() != null && windowInsetLayout.get().applySystemWindowInsets21(insets)) {
                            // Once the layout accepts them, stop as soon as nothing is left: first
                            // the system window insets are consumed, then, if anything remains,
                            // the stable insets.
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
     * Depth-first walk that does not descend into a view whose notifyInsetMaybeChanged() returns
     * true.
     */
    private void notifyInsetMaybeChanged(View child){
        if(child instanceof INotchInsetConsumer && ((INotchInsetConsumer) child).notifyInsetMaybeChanged()){
            return;
        }
        if(child instanceof  ViewGroup){
            ViewGroup g = (ViewGroup) child;
            int c = g.getChildCount();
            for(int i = 0; i < c; i ++ ){
                notifyInsetMaybeChanged(g.getChildAt(i));
            }
        }
    }

    // Containers that receive insets by dispatch instead of padding.
    public static boolean isHandleContainer(View v){
        if (v instanceof IWindowInsetLayout || v instanceof CoordinatorLayout || v instanceof DrawerLayout){
            return true;
        }
        for(Class clazz : customContainerClasses){
            if(clazz.isInstance(v)){
                return true;
            }
        }
        return false;
    }

    // True for children that take no insets at all.
    @TargetApi(19)
    public static boolean takesNoInsets(View child){
        // Skipped children keep whatever padding they already had.
        if(!child.getFitsSystemWindows() && !isHandleContainer(child)){
            // A plain FrameLayout without fitsSystemWindows is skipped, while a CoordinatorLayout
            // is handled even without the flag.
            return true;
        }
        return false;
    }

    @TargetApi(28)
    private void setWindowInsetsListener28(final ViewGroup viewGroup){
        viewGroup.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                // The platform path also consumes the display cutout when one is present, which
                // the compat listener does not.
                if (windowInsetLayout.get() != null && windowInsetLayout.get().applySystemWindowInsets21(insets)) {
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

    // Groups annotated with IgnoreKeyboardInset do not take the keyboard inset.
    private boolean canHandleKeyboard(ViewGroup viewGroup){
        // The annotation is read from the container's runtime class by reflection on every call.
        return viewGroup.getClass().getAnnotation(IgnoreKeyboardInset.class) == null;
    }




    /**
     * Edits childRect in place, so callers pass a fresh copy per child. ConstraintLayout params
     * are trimmed by constraints, any other params by gravity.
     */
    public void trimInsets(View child, Rect childRect){
        android.view.ViewGroup.LayoutParams lp = child.getLayoutParams();
        if(lp instanceof ConstraintLayout.LayoutParams){
            trimInsetsByConstraints(child, childRect, (ConstraintLayout.LayoutParams)lp);
        }else {
            trimInsetsByGravity(child, childRect, lp);
        }
    }

    // A wrap-content child pinned to one parent edge drops the inset on the opposite side.
    public void trimInsetsByConstraints(View child, Rect childRect, ConstraintLayout.LayoutParams lp){
        // Example: insets (40, 60, 40, 0) on a wrap-content-width child pinned left to the parent
        // become (40, 60, 0, 0). The left constraint is tested first, so a child pinned on both
        // sides loses the right inset. Fixed and match-constraint sizes are left alone.
        if(lp.width == ViewGroup.LayoutParams.WRAP_CONTENT){
            if(lp.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID){
                childRect.right = 0;
            }else if(lp.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID){
                childRect.left = 0;
            }
        }
        if(lp.height == ViewGroup.LayoutParams.WRAP_CONTENT){
            if(lp.topToTop == ConstraintLayout.LayoutParams.PARENT_ID){
                childRect.bottom = 0;
            }else if(lp.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID){
                childRect.top = 0;
            }
        }
    }

    @SuppressLint("RtlHardcoded")
    public void trimInsetsByGravity(View child, Rect childRect, android.view.ViewGroup.LayoutParams lp){
        // Params that are not FrameLayout.LayoutParams, and FrameLayout params with no gravity,
        // count as top-left, so a wrap-content child in such a parent loses its right and bottom
        // insets.
        int gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY;
        if(lp instanceof FrameLayout.LayoutParams){
            gravity = ((FrameLayout.LayoutParams) lp).gravity;
        }
        if(gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY){
            gravity = Gravity.TOP | Gravity.LEFT;
        }
        // Any width other than MATCH_PARENT is trimmed here, fixed sizes included, unlike the
        // constraint path, which trims only WRAP_CONTENT.
        if(lp.width != ViewGroup.LayoutParams.MATCH_PARENT){
            // The mask reduces START and END to LEFT and RIGHT, so trimming ignores layout
            // direction; a horizontally centred child keeps both sides.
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
            // Likewise vertically: TOP drops the bottom inset, BOTTOM drops the top, and
            // CENTER_VERTICAL keeps both.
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
    public boolean applySystemWindowInsets28(ViewGroup viewGroup, WindowInsets insets){
        applyDepth ++;
        if(QMUINotchHelper.isNotchOfficialSupport()){
            if(applyDepth == 1){
                notifyInsetMaybeChanged(viewGroup);
            }
            // The cutout is consumed before the children are dispatched, so none of them receives
            // it from this call.
            insets = insets.consumeDisplayCutout();
        }
        boolean hasBottomInset;
        // Example with a 300 px boundary: a bottom inset of 840 px pads the container by 840 and
        // gives children 0 at the bottom, while 126 px resets the container padding to 0 and
        // passes 126 to the children.
        if(insets.getSystemWindowInsetBottom() >= keyboardHeightBoundary && canHandleKeyboard(viewGroup)){
            hasBottomInset = true;
            if(viewGroup instanceof IWindowInsetKeyboardConsumer){
                ((IWindowInsetKeyboardConsumer) viewGroup).onHandleKeyboard(insets.getSystemWindowInsetBottom());
            }else {
                QMUIViewHelper.setPaddingBottom(viewGroup, insets.getSystemWindowInsetBottom());
            }
            // The tag holds the shared marker KEYBOARD_CONSUMER while the large bottom inset is
            // applied, and null otherwise.
            viewGroup.setTag(R.id.window_inset_tag, KEYBOARD_CONSUMER);
        }else {
            hasBottomInset = false;
            // Resetting to 0 clears padding left by an earlier pass that took a large bottom
            // inset.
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
            if(takesNoInsets(child)){
                continue;
            }

            // A fresh Rect per child, because trimInsets() trims it in place. Bottom is 0 when the
            // container already took it, so it is not applied twice.
            Rect childRect = new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(),
                    hasBottomInset ? 0 : insets.getSystemWindowInsetBottom());
            trimInsets(child, childRect);
            // Each child gets a new insets object holding its trimmed rect. The |= keeps
            // dispatching to every child and reports true if any one consumed.
            consumed |= (child.dispatchApplyWindowInsets(insets.replaceSystemWindowInsets(childRect)).isConsumed());
        }
        applyDepth --;
        return consumed;
    }


    @TargetApi(19)
    public boolean applySystemWindowInsets19(ViewGroup viewGroup, Rect insets) {
        // Same threshold as the API 21 and 28 paths, but here the bottom is zeroed in the caller's
        // own Rect, so the caller sees it changed after the call.
        if (insets.bottom >= keyboardHeightBoundary && canHandleKeyboard(viewGroup)) {
            if(viewGroup instanceof IWindowInsetKeyboardConsumer){
                ((IWindowInsetKeyboardConsumer)viewGroup).onHandleKeyboard(insets.bottom);
            }else {
                QMUIViewHelper.setPaddingBottom(viewGroup, insets.bottom);
            }
            viewGroup.setTag(R.id.window_inset_tag, KEYBOARD_CONSUMER);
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
            if(takesNoInsets(child)){
                continue;
            }
            // A copy per child, since trimInsets() edits its argument and insets is shared by all
            // children.
            Rect childRect = new Rect(insets);
            trimInsets(child, childRect);
            if (!isHandleContainer(child))  {
                // All four paddings of a plain view are overwritten with the trimmed rect.
                child.setPadding(childRect.left, childRect.top, childRect.right, childRect.bottom);
            } else {
                if (child instanceof IWindowInsetLayout) {
                    // IWindowInsetLayout children apply the rect themselves; other containers
                    // recurse into this same method with the trimmed rect as their insets.
                    consumed |= ((IWindowInsetLayout) child).applySystemWindowInsets19(childRect);
                } else {
                    // Any view that passes isHandleContainer() and is not an IWindowInsetLayout is a
                    // ViewGroup (CoordinatorLayout, DrawerLayout or a registered class), so the cast
                    // holds.
                    consumed |= applySystemWindowInsets19((ViewGroup) child, childRect);
                }
            }
        }
        return consumed;
    }

    @TargetApi(21)
    public boolean applySystemWindowInsets21(ViewGroup viewGroup, Object insets){
        // Branches on the same check as the constructor, matching the platform listener's
        // WindowInsets or the compat listener's WindowInsetsCompat.
        if(QMUINotchHelper.isNotchOfficialSupport()){
            return applySystemWindowInsets28(viewGroup, (WindowInsets) insets);
        }else {
            return applyWindowInsetsCompat(viewGroup, (WindowInsetsCompat)insets);
        }
    }

    @TargetApi(21)
    public boolean applyWindowInsetsCompat(ViewGroup viewGroup, WindowInsetsCompat insets){
        boolean hasBottomInset;
        // Same container and child split as the API 28 path, without the cutout step but with
        // landscape notch widening per child.
        if(insets.getSystemWindowInsetBottom() >= keyboardHeightBoundary && canHandleKeyboard(viewGroup)){
            hasBottomInset = true;
            if(viewGroup instanceof IWindowInsetKeyboardConsumer){
                ((IWindowInsetKeyboardConsumer) viewGroup).onHandleKeyboard(insets.getSystemWindowInsetBottom());
            }else {
                QMUIViewHelper.setPaddingBottom(viewGroup, insets.getSystemWindowInsetBottom());
            }
            viewGroup.setTag(R.id.window_inset_tag, KEYBOARD_CONSUMER);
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
            if(takesNoInsets(child)){
                continue;
            }
            int left = insets.getSystemWindowInsetLeft();
            int right = insets.getSystemWindowInsetRight();
            // In landscape, make room for a notch on either side.
            if(QMUINotchHelper.hasNotch(viewGroup) && viewGroup.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                // Example: a left inset of 0 with a safe left inset of 80 px gives 80. Math.max
                // keeps the larger value, so an existing inset is never reduced; portrait uses the
                // system values only.
                left = Math.max(left, QMUINotchHelper.getSafeInsetLeft(viewGroup));
                right = Math.max(right, QMUINotchHelper.getSafeInsetRight(viewGroup));
            }
            Rect childRect = new Rect(left, insets.getSystemWindowInsetTop(), right,
                    hasBottomInset ? 0 : insets.getSystemWindowInsetBottom());
            trimInsets(child, childRect);
            // Dispatch goes through ViewCompat so the child receives compat insets.
            WindowInsetsCompat newInsets = ViewCompat.dispatchApplyWindowInsets(child, insets.replaceSystemWindowInsets(childRect));
            // A null result from dispatchApplyWindowInsets counts as not consumed.
            consumed |= newInsets != null && newInsets.isConsumed();
        }
        return consumed;
    }
}
