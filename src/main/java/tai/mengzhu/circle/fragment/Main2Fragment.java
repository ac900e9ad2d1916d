/*
 * Second tab with a banner ad and four buttons. Each click stores the clicked view in clickedView
 * and calls showAd. The runnable posted from initData compares clickedView with each button and
 * starts one of four activities through Anko. All view lookups go through findCachedView, which
 * memoizes findViewById per id in viewCache; onDestroyView empties that cache. Static helpers let
 * outside code read or set clickedView and trigger showAd.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.activty.CaiquanActivity;
import tai.mengzhu.circle.activty.CcyActivity;
import tai.mengzhu.circle.activty.ZhuanpanActivity;
import tai.mengzhu.circle.activty.ZjlpActivity;
import tai.mengzhu.circle.ad.AdFragment;

public final class Main2Fragment extends AdFragment {

    /**
     * Maps an Integer id to a View. It is created on first lookup and cleared, but never reset to
     * null, in onDestroyView.
     */
    private HashMap viewCache;

    /**
     * Holds the clicked button itself, not an index, and stays null until the first click or a
     * setClickedView call.
     */
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.framgnet_main2;
    }

    @Override
    protected void initKotlinViews() {
        super.initKotlinViews();
        // These lookups need getView to be non-null; otherwise findCachedView returns null and the
        // setOnClickListener calls below throw NullPointerException.
        showBannerAd((FrameLayout) findCachedView(ViewIds.frameLayout));

        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.imageButton1)).setOnClickListener(
            new View.OnClickListener() {
            // The four listeners share one body and differ only in which view ends up stored.
            public final void onClick(View it) {
                Main2Fragment.this.clickedView = it;
                Main2Fragment.this.showAd();
            }
         });

        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.imageButton2)).setOnClickListener(
        new View.OnClickListener() {
            public final void onClick(View it) {
                Main2Fragment.this.clickedView = it;
                Main2Fragment.this.showAd();
            }
        });

        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.imageButton3)).setOnClickListener(
        new View.OnClickListener() {
            public final void onClick(View it) {
                Main2Fragment.this.clickedView = it;
                Main2Fragment.this.showAd();
            }
        });

        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.imageButton4)).setOnClickListener(
        new View.OnClickListener() {
            public final void onClick(View it) {
                Main2Fragment.this.clickedView = it;
                Main2Fragment.this.showAd();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        ((QMUIAlphaImageButton)this.findCachedView(ViewIds.imageButton1)).post(
            new Runnable() {
            // Runs each time initData posts it; with clickedView still null no branch matches and
            // nothing opens.
            public final void run() {
                // Open the screen that belongs to the last clicked button
                View currTab = Main2Fragment.this.clickedView;
                // Intrinsics.areEqual is a null-safe equals, so a null clickedView matches no
                // branch. Each button is fetched again through the cache, and it returns the same
                // instance the click stored.
                if (Intrinsics.areEqual(currTab, (QMUIAlphaImageButton)Main2Fragment.this.findCachedView(ViewIds.imageButton1))) {
                    // An empty Pair array starts the activity with no extras.
                    AnkoInternals.internalStartActivity(Main2Fragment.this.requireActivity(), ZjlpActivity.class, new Pair[0]);
                } else if (Intrinsics.areEqual(currTab, (QMUIAlphaImageButton)Main2Fragment.this.findCachedView(ViewIds.imageButton2))) {
                    AnkoInternals.internalStartActivity(Main2Fragment.this.requireActivity(), CcyActivity.class, new Pair[0]);
                } else if (Intrinsics.areEqual(currTab, (QMUIAlphaImageButton)Main2Fragment.this.findCachedView(ViewIds.imageButton3))) {
                    AnkoInternals.internalStartActivity(Main2Fragment.this.requireActivity(), ZhuanpanActivity.class, new Pair[0]);
                } else if (Intrinsics.areEqual(currTab, (QMUIAlphaImageButton)Main2Fragment.this.findCachedView(ViewIds.imageButton4))) {
                    AnkoInternals.internalStartActivity(Main2Fragment.this.requireActivity(), CaiquanActivity.class, new Pair[0]);
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here stops a recreated view hierarchy from receiving views cached
        // from the destroyed one.
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap it = this.viewCache;
        if (it != null) {
            it.clear();
        }
    }

    /**
     * Example: the first call for imageButton1 misses, searches getView() and stores the result,
     * and the second call returns the stored view without searching. A null from findViewById is
     * stored too, but because get returns null the search repeats every time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap viewCache = this.viewCache;
        View view = (View)viewCache.get(id);
        if (view == null) {
            // Before the view exists or after it is destroyed, the method returns null and caches
            // nothing.
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public static final View getClickedView(Main2Fragment fragment) {
        return fragment.clickedView;
    }

    /**
     * Calling setClickedView with a button and then notifyViewClicked does the same as tapping
     * that button.
     */
    public static final void setClickedView(Main2Fragment fragment, View view) {
        fragment.clickedView = view;
    }

    /**
     * clickedView is not changed here, so the posted runnable acts on whichever view was stored
     * last.
     */
    public static final void notifyViewClicked(Main2Fragment fragment) {
        fragment.showAd();
    }

    }
