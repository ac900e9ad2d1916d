/*
 * Runs a party round where each player gets a face-down card and one random index is passed to the
 * adapter as the correct card. The player count comes from the stored GwEntity row titled with
 * this game's name. The settings button opens a numeric dialog whose confirm action saves a new
 * count and redeals. dealCards rebuilds the shared cards list from playerCount, so playerCount
 * must hold the wanted value before each call. Views are looked up through a per-activity id
 * cache.
 */
package tai.mengzhu.circle.activty;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pegkzu.iahauo.shkno.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.litepal.LitePal;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.adapter.FlipCardAdapter;
import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.entity.GwEntity;
import tai.mengzhu.circle.entity.TimuEntity;

/**
 * 打死也不说
 */
public final class DsybsActivity extends AdBaseActivity {
    /**
     * Number of cards dealt, loaded in initViews and replaced by a confirmed dialog entry. It must
     * be at least 1 when dealCards runs, because Random.nextInt rejects a bound of 0 or less.
     */
    private int playerCount;
    /**
     * Created on the first lookup; maps a view id to the view found for it.
     */
    private HashMap<Integer, View> viewCache;
    private FlipCardAdapter adapter = new FlipCardAdapter();
    /**
     * Reused across deals: cleared and refilled in place rather than replaced.
     */
    private ArrayList<TimuEntity> cards = new ArrayList<>();
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_dsybs;
    }
    
    @Override
    protected void initViews() {
        // A row with this title must already exist; otherwise findFirst yields null and getNum
        // cannot be called.
        playerCount = LitePal.where("title = ?", "打死也不说").findFirst(GwEntity.class).getNum();
        QMUITopBarLayout topbar = (QMUITopBarLayout) findCachedViewById(ViewIds.topBar);
        topbar.setTitle("打死也不说");
        // 设置点击事件
        QMUIAlphaImageButton backView = (QMUIAlphaImageButton) findCachedViewById(ViewIds.backButton);
        backView.setOnClickListener((view -> finish()));
        QMUIAlphaImageButton restart = (QMUIAlphaImageButton) findCachedViewById(ViewIds.settingButton);
        restart.setOnClickListener((view -> {
            QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(DsybsActivity.this);
            builder.setTitle("打死也不说")
                .setPlaceholder("在此输入游戏人数")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .addAction("取消", DsybsCancelListener.INSTANCE)
                .addAction("确定", (dialog, index) -> {
                    // Empty input, 0 or a number too long for an int keeps the dialog open and
                    // shows a toast; only a count from 1 up is saved and dealt.
                    CharSequence text = builder.getEditText().getText();
                    // Example: "007" matches and parses to 7, while "1234567890" has ten
                    // significant digits and is rejected, so parseInt never sees a value above
                    // 999999999.
                    if (text != null && text.toString().matches("0*[1-9]\\d{0,8}")) {
                        GwEntity entity = new GwEntity();
                        entity.setNum(Integer.parseInt(text.toString()));
                        // Writes the count into every stored row with this title, so the next
                        // launch starts with it.
                        entity.updateAll("title = ?", "打死也不说");
                        // Set the field before dealing, since dealCards reads playerCount.
                        setPlayerCount(entity.getNum());
                        dealCards();
                        dialog.dismiss();
                    }else{
                        Toast.makeText(getApplicationContext(), "请填入游戏人数", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
            
            // Runs as soon as show() returns, so the table is redealt with the current count while
            // the dialog opens, before any input.
            dealCards();
        }));
        
        RecyclerView rv = (RecyclerView) findCachedViewById(ViewIds.rv);
        // Two-column grid: for example, 5 players give three rows, with the last row holding one
        // card.
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(adapter);
        adapter.setOnCardClickListener(DsybsCardClickListener.INSTANCE);
        dealCards();
    }
    
    private void dealCards() {
        cards.clear();
        for(int i = 0; i < playerCount; i++) {
            cards.add(new TimuEntity());
        }
        adapter.setList(cards);
        // Index drawn uniformly from 0 to playerCount - 1; with 4 players it is one of 0, 1, 2 or
        // 3.
        adapter.setCorrectIndex(new Random().nextInt(playerCount));
    }
    
    // 按 id 查找控件并缓存
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null result is stored too, but get returns null for it, so a missing id is looked up
        // again on every call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    /**
     * Only sets the field; a caller must call dealCards afterwards for the cards to change.
     */
    public final void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }
}
