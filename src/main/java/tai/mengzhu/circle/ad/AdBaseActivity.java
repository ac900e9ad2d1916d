package tai.mengzhu.circle.ad;

import android.view.ViewGroup;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Ad stand-in: no ad service exists in this build, so a banner leaves its containers empty and
 * refreshing an ad does nothing.
 */
public abstract class AdBaseActivity extends BaseActivity {

    protected void showBannerAd(ViewGroup... containers) {
    }

    protected void refreshAd() {
    }
}
