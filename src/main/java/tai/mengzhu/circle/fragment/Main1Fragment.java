/*
 * Home screen with four buttons. A click on button n stores n-1 in selectedIndex and calls showAd,
 * but opens nothing itself. The runnable posted from initData reads selectedIndex and opens the
 * matching screen: an editor in mode 2 or mode 1, a preview of a bundled image, or
 * ZhuanpanActivity.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import cc.shinichi.library.ImagePreview;

import tai.mengzhu.circle.activty.EditActivity;
import tai.mengzhu.circle.activty.ZhuanpanActivity;
import tai.mengzhu.circle.ad.AdFragment;

/**
 * The bound fields stay null until Main1Fragment_ViewBinding fills them from the inflated view,
 * and initViews dereferences each one.
 */
public class Main1Fragment extends AdFragment {


    @BindView(R.id.qib1)
    QMUIAlphaImageButton menuButton1;
    @BindView(R.id.qib2)
    QMUIAlphaImageButton menuButton2;
    @BindView(R.id.qib3)
    QMUIAlphaImageButton menuButton3;
    @BindView(R.id.qib4)
    QMUIAlphaImageButton menuButton4;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl)
    FrameLayout contentFrame;
    /**
     * Starts at 0, so if the runnable runs before any click, case 0 opens EditActivity with 2.
     */
    private int selectedIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.framgment_main1;
    }

    @Override
    protected void initViews() {
        super.initViews();
        topBar.setTitle("首页");
        // The listeners only record an index, which lets the runnable posted in initData pick the
        // screen later.
        menuButton1.setOnClickListener((View view) -> onButton1Click(view));
        menuButton2.setOnClickListener((View view)->onButton2Click(view));
        menuButton3.setOnClickListener((View view)->onButton3Click(view));
        menuButton4.setOnClickListener((View view)->onButton4Click(view));

        // The banner ad goes into the fl frame, so the layout must provide that container.
        showBannerAd(contentFrame);

    }

    @Override
    protected void initData() {
        super.initData();
        // Posted each time an ad closes, as AdFragment runs initData then; the switch reads
        // whatever selectedIndex holds at the moment the runnable runs.
        menuButton1.post(new Runnable() {
            @Override
            public void run() {
                // Perform the action picked by the last button click
                switch (selectedIndex) {
                    case 0:
                        // Indexes map to editor modes crosswise: index 0 passes 2 and index 2
                        // passes 1. For example, tapping the third button sets 2, which launches
                        // mode 1.
                        EditActivity.launch(activity, 2);
                        break;
                    case 1:
                        // Configures the viewer from getInstance with an asset URI and hides its
                        // download and close buttons; start then opens it.
                        ImagePreview imageViewer = ImagePreview.getInstance();
                        imageViewer.setContext(requireContext());
                        imageViewer.setImage("file:///android_asset/charge_b.png");
                        imageViewer.setShowDownButton(false);
                        imageViewer.setShowCloseButton(false);
                        imageViewer.start();
                        break;
                    case 2:
                        EditActivity.launch(activity, 1);
                        break;
                    case 3:
                        // Values outside 0–3 match no case, so the runnable does nothing.
                        startActivity(new Intent(context, ZhuanpanActivity.class));
                        break;
                }
            }
        });
    }

    private void onButton1Click(View view) {
        selectedIndex = 0;
        showAd();
    }

    private void onButton2Click(View view) {
        selectedIndex = 1;
        showAd();
    }

    private void onButton3Click(View view) {
        selectedIndex = 2;
        showAd();
    }

    private void onButton4Click(View view) {
        selectedIndex = 3;
        showAd();
    }
}
