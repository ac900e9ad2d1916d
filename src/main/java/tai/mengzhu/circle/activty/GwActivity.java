/*
 * Runs the king game with one face-down text card per player and one random index passed to the
 * adapter as the correct card. The count comes from the stored GwEntity row titled with the game
 * name. The settings button opens a numeric dialog whose confirm action saves the count, updates
 * playerCount and redeals. dealCards refills the shared list in place and notifies the adapter
 * before choosing the index. Views come from a per-activity id cache.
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
import tai.mengzhu.circle.adapter.FlipTextAdapter;
import tai.mengzhu.circle.ad.AdBaseActivity;
import tai.mengzhu.circle.entity.GwEntity;
import tai.mengzhu.circle.entity.TimuEntity;

/**
 * 国王游戏
 */
public final class GwActivity extends AdBaseActivity {
    /**
     * Cards per deal; it must be at least 1 whenever dealCards runs, since Random.nextInt rejects
     * a bound of 0 or less.
     */
    private int playerCount;
    private HashMap<Integer, View> viewCache;
    private FlipTextAdapter adapter = new FlipTextAdapter();
    /**
     * The same list object is cleared and refilled on every deal.
     */
    private ArrayList<TimuEntity> cards = new ArrayList<>();
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_gw;
    }
    
    @Override
    protected void initViews() {
        // A row titled with this game's name must already exist, or findFirst yields null before
        // getNum.
        playerCount = LitePal.where("title = ?", "国王游戏").findFirst(GwEntity.class).getNum();
        QMUITopBarLayout topbar = (QMUITopBarLayout) findCachedViewById(ViewIds.topBar);
        topbar.setTitle("国王游戏");
        // 设置点击事件
        QMUIAlphaImageButton backView = (QMUIAlphaImageButton) findCachedViewById(ViewIds.backButton);
        backView.setOnClickListener((view -> finish()));
        QMUIAlphaImageButton restart = (QMUIAlphaImageButton) findCachedViewById(ViewIds.settingButton);
        restart.setOnClickListener((view -> {
            QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(GwActivity.this);
            builder.setTitle("国王游戏")
                .setPlaceholder("在此输入游戏人数")
                .setInputType(InputType.TYPE_CLASS_NUMBER)
                .addAction("取消", GwCancelListener.INSTANCE)
                .addAction("确定", (dialog, index) -> {
                    // Empty input, 0 or a number too long for an int keeps the dialog open and
                    // shows a toast.
                    CharSequence text = builder.getEditText().getText();
                    // Leading zeros are allowed: "0012" passes and becomes 12. At most nine
                    // significant digits are accepted, so the largest value is 999999999 and
                    // parseInt cannot overflow.
                    if (text != null && text.toString().matches("0*[1-9]\\d{0,8}")) {
                        GwEntity entity = new GwEntity();
                        entity.setNum(Integer.parseInt(text.toString()));
                        // Stores the count in every row with this title, so the next launch reads
                        // it back.
                        entity.updateAll("title = ?", "国王游戏");
                        // The field has to change before dealCards, which reads it.
                        setPlayerCount(entity.getNum());
                        dealCards();
                        dialog.dismiss();
                    }else{
                        Toast.makeText(getApplicationContext(), "请填入游戏人数", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();

            // Called right after show() returns, so the cards are redealt with the current count
            // as the dialog appears.
            dealCards();
        }));

        RecyclerView rv = (RecyclerView) findCachedViewById(ViewIds.rv);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(adapter);
        adapter.setOnCardClickListener(GwCardClickListener.INSTANCE);
        dealCards();
    }
    
    private void dealCards() {
        cards.clear();
        for(int i = 0; i < playerCount; i++) {
            cards.add(new TimuEntity());
        }
        adapter.setList(cards);
        // Asks the RecyclerView to rebind every row for the refilled list.
        adapter.notifyDataSetChanged();
        // With 6 players the correct index is one of 0 to 5, drawn uniformly.
        adapter.setCorrectIndex(new Random().nextInt(playerCount));
    }
    
    // 按 id 查找控件并缓存
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A stored null reads back as null, so an id that is not found is searched again on each
        // call.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    /**
     * Only sets the field; call dealCards afterwards to show the new count.
     */
    public final void setPlayerCount(int playerCount) {
        this.playerCount = playerCount;
    }
}
