/*
 * Shows image cards that move through islocat states 0, 1 and 2 on clicks, showing gv_ic1, then
 * the item's own drawable, then gv_ic3. A click reports the position to the listener and plays a
 * one-second 360-degree Y spin; when it ends, islocat rises by one unless already 2, and the row
 * is rebound with the new image.
 */
package tai.mengzhu.circle.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pegkzu.iahauo.shkno.R;

import tai.mengzhu.circle.entity.TimuEntity;

public class FlipImageAdapter extends BaseQuickAdapter<TimuEntity, BaseViewHolder> {
    private ContentFlipAdapter.OnCardClickListener listener;

    public FlipImageAdapter() {
        super(R.layout.item_gb);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TimuEntity item) {
        switch (item.getIslocat()) {
            case 0:
                helper.setImageResource(R.id.bg, R.mipmap.gv_ic1);
                break;
            case 1:
                // getId() is used directly as a drawable resource id, so each item must carry a
                // valid one.
                helper.setImageResource(R.id.bg, item.getId());
                break;
            case 2:
                helper.setImageResource(R.id.bg, R.mipmap.gv_ic3);
                break;
        }
        final ImageView img = helper.getView(R.id.bg);
        final ObjectAnimator rotation = ObjectAnimator.ofFloat(img, "rotationY", 0f, 360);
        rotation.setDuration(1000);//设置动画时间
        rotation.setInterpolator(new AccelerateInterpolator());//设置动画插入器
        rotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Stops advancing at state 2, so later clicks only spin the card.
                if (item.getIslocat() != 2) {
                    item.setIslocat(item.getIslocat() + 1);
                    notifyItemChanged(getItemPosition(item));
                }
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before the first click, as it is called without a null
                // check.
                listener.onCardClick(getItemPosition(item));
                rotation.start();
            }
        });
    }

    public void setOnCardClickListener(ContentFlipAdapter.OnCardClickListener listener) {
        this.listener = listener;
    }
}
