/*
 * Shows four picture cards in a shuffled two-column grid for a role-drawing game. initViews builds
 * the list from four image resources, shuffles it once and hands it to a FlipImageAdapter. The
 * order stays fixed until the activity is created again. The screen reuses the activity_wd layout
 * and looks views up through a per-activity id cache.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.adapter.FlipImageAdapter;
import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.entity.TimuEntity;

/**
 * 官兵捉贼
 */
public final class GbActivity extends AdBaseActivity {
    /**
     * Created on first use. A null result is stored too, but since get returns null for it, that
     * id is looked up again on the next call.
     */
    private HashMap<Integer, View> viewCache;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wd;
    }
    
    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = (QMUITopBarLayout) findCachedViewById(ViewIds.topBar);
        topbar.setTitle("官兵捉贼");
        // 设置点击事件
        QMUIAlphaImageButton backView = (QMUIAlphaImageButton) findCachedViewById(ViewIds.backButton);
        backView.setOnClickListener((view -> finish()));
        ArrayList<TimuEntity> timu = new ArrayList<>();
        timu.add(new TimuEntity(R.mipmap.gv_icg));
        timu.add(new TimuEntity(R.mipmap.gv_icb));
        timu.add(new TimuEntity(R.mipmap.gv_iczhuo));
        timu.add(new TimuEntity(R.mipmap.gv_icz));
        RecyclerView rv = (RecyclerView) findCachedViewById(ViewIds.rv);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        FlipImageAdapter adapter = new FlipImageAdapter();
        // Shuffled before setList, so each opening shows one of the 24 possible orders of the four
        // cards.
        Collections.shuffle(timu);
        adapter.setList(timu);
        rv.setAdapter(adapter);
        adapter.setOnCardClickListener(GbCardClickListener.INSTANCE);
    }

    // 按 id 查找控件并缓存
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
