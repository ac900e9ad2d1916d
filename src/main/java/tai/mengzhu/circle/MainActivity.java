/*
 * Switches among three tab pages that are created only when first needed. The first tap on a tab
 * adds its fragment to the container; later taps hide the current page and show the stored one, so
 * each page keeps its views and state. current holds the shown index and starts at -1, and every
 * switch recolours all three tabs.
 */
package tai.mengzhu.circle;

import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.pegkzu.iahauo.shkno.R;

import tai.mengzhu.circle.activty.SettingActivity;
import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.fragment.Main1Fragment;
import tai.mengzhu.circle.fragment.Main2Fragment;
import tai.mengzhu.circle.fragment.Main3Fragment;

/**
 * The start screen: tabs 首页, 游戏 and 更多 switch the page shown above them, 我的 opens the
 * settings screen.
 */
public class MainActivity extends AdBaseActivity {
    /**
     * Array position is the page index that showPage maps to a fragment type.
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_game, R.id.tab_more};
    private final Fragment[] pages = new Fragment[tabIds.length];
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        for (int i = 0; i < tabIds.length; i++) {
            final int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> showPage(index));
        }
        findViewById(R.id.tab_mine).setOnClickListener(v -> startActivity(new Intent(context, SettingActivity.class)));
        // Opens on the first tab; current is still -1 here, so nothing is hidden.
        showPage(0);
    }

    private void showPage(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(pages[current]);
        }
        if (pages[index] == null) {
            pages[index] = index == 0 ? new Main1Fragment() : index == 1 ? new Main2Fragment() : new Main3Fragment();
            transaction.add(R.id.container, pages[index]);
        } else {
            transaction.show(pages[index]);
        }
        // commitNow applies the change before returning, so the page's views exist when showPage
        // ends.
        transaction.commitNow();
        current = index;
        // Each tab id must belong to a TextView, or the cast throws.
        for (int i = 0; i < tabIds.length; i++) {
            ((TextView) findViewById(tabIds[i])).setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.tab_selected : R.color.tab_normal));
        }
    }
}
