/*
 * Shows question cards whose islocat state moves 0, 1, 2 on clicks: states 0 and 2 show dsybs_ic1
 * with "?", and state 1 reveals the card. Revealed, the card at correctIndex shows dsybs_ic2 with
 * no text and every other card shows its position number. A click reports the position to the
 * listener and spins the image a full 360 degrees over 1.5 s; at the end islocat goes up by one
 * unless already 2 and the row is rebound. With correctIndex 3, revealing position 5 shows "5".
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

public class FlipCardAdapter extends BaseQuickAdapter<TimuEntity, BaseViewHolder> {
    private ContentFlipAdapter.OnCardClickListener listener;
    /**
     * Position that shows dsybs_ic2 when revealed; 0 until setCorrectIndex is called.
     */
    private int correctIndex;

    public FlipCardAdapter() {
        super(R.layout.item_dsybs);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TimuEntity item) {
        switch (item.getIslocat()) {
            case 0:
                helper.setImageResource(R.id.bg, R.mipmap.dsybs_ic1);
                helper.setVisible(R.id.tv, true);
                helper.setText(R.id.tv, "?");
                break;
            case 1:
                if (getItemPosition(item) == correctIndex) {
                    helper.setVisible(R.id.tv, false);
                    helper.setImageResource(R.id.bg, R.mipmap.dsybs_ic2);
                } else {
                    helper.setVisible(R.id.tv, true);
                    helper.setImageResource(R.id.bg, R.mipmap.dsybs_ic1);
                    // The position is shown as a plain number, so the sixth row shows "5".
                    helper.setText(R.id.tv, getItemPosition(item) + "");
                }
                break;
            case 2:
                helper.setImageResource(R.id.bg, R.mipmap.dsybs_ic1);
                helper.setVisible(R.id.tv, true);
                helper.setText(R.id.tv, "?");
                break;
        }
        final ImageView img = helper.getView(R.id.bg);
        // A full 360-degree turn leaves the image facing front when the rebind swaps its picture.
        final ObjectAnimator rotation = ObjectAnimator.ofFloat(img, "rotationY", 0f, 360);
        rotation.setDuration(1500);//设置动画时间
        rotation.setInterpolator(new AccelerateInterpolator());//设置动画插入器
        rotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // After state 2 the card stays put; further clicks still call the listener and
                // spin it.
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

    public void setCorrectIndex(int correctIndex) {
        this.correctIndex = correctIndex;
    }
}
