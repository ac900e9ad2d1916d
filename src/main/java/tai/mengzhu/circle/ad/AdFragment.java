package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Base of the tab fragments, with the ad stand-in: no ad service exists in this build, so a
 * banner leaves its container empty and showAd() counts the ad as shown and closed at once, after
 * which initData() runs and opens what the tapped button asked for.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;
    protected FragmentActivity activity;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initKotlinViews() {
    }

    protected void initData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        context = requireContext();
        activity = requireActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initKotlinViews();
    }

    protected void showBannerAd(ViewGroup container) {
    }

    protected void showAd() {
        initData();
    }
}
