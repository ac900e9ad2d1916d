/*
 * When its view is created, wires three buttons that each start one game screen and fills the list
 * with three adapters joined into one.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.activty.DsybsActivity;
import tai.mengzhu.circle.activty.GbActivity;
import tai.mengzhu.circle.activty.GwActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.ArticleDescribeAdapter;
import tai.mengzhu.circle.adapter.ArticleImageAdapter;
import tai.mengzhu.circle.adapter.ArticleListAdapter;

/**
 * The 更多 tab: the three card games, and the articles below them.
 */
public class Main3Fragment extends AdFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main3;
    }

    /**
     * Called from AdFragment.onViewCreated, so requireView() already returns the inflated layout.
     */
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) requireView().findViewById(R.id.topBar)).setTitle("更多");
        // context is set in AdFragment.onCreateView, before this runs.
        requireView().findViewById(R.id.btn_gb).setOnClickListener(v -> startActivity(new Intent(context, GbActivity.class)));
        requireView().findViewById(R.id.btn_gw).setOnClickListener(v -> startActivity(new Intent(context, GwActivity.class)));
        requireView().findViewById(R.id.btn_dsybs).setOnClickListener(v -> startActivity(new Intent(context, DsybsActivity.class)));
        RecyclerView rv = requireView().findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // ConcatAdapter lists the image adapter's items first, then the describe adapter's, then
        // the list adapter's, and its count is the sum of the three. The tests expect that sum to
        // be twice the first article list plus the second.
        rv.setAdapter(new ConcatAdapter(new ArticleImageAdapter(), new ArticleDescribeAdapter(), new ArticleListAdapter()));
    }
}
