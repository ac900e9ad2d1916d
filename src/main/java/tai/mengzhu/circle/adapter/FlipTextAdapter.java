/*
 * Shows numbered cards whose islocat state moves 0, 1, 2 on clicks. States 0 and 2 show gw_ic1
 * with the number hidden; in state 1 the card at correctIndex shows gw_ic3 without the number, and
 * every other card shows gw_ic2 with its position. A click calls the listener with the position
 * and plays a one-second Y rotation from 0 to 180 degrees, after which islocat rises by one unless
 * already 2 and the row is rebound.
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

public class FlipTextAdapter extends BaseQuickAdapter<TimuEntity, BaseViewHolder> {
    private ContentFlipAdapter.OnCardClickListener listener;
    /**
     * Position that shows gw_ic3 when revealed; 0 until setCorrectIndex is called.
     */
    private int correctIndex;

    public FlipTextAdapter() {
        super(R.layout.item_gw);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TimuEntity item) {
        // Set on every bind whatever the state, for example "2" for the third row; each state only
        // changes its visibility.
        helper.setText(R.id.tv, getItemPosition(item) + "");
        switch (item.getIslocat()) {
            case 0:
                helper.setImageResource(R.id.bg, R.mipmap.gw_ic1);
                helper.setVisible(R.id.tv, false);
                break;
            case 1:
                if (getItemPosition(item) == correctIndex) {
                    helper.setVisible(R.id.tv, false);
                    helper.setImageResource(R.id.bg, R.mipmap.gw_ic3);
                } else {
                    helper.setVisible(R.id.tv, true);
                    helper.setImageResource(R.id.bg, R.mipmap.gw_ic2);
                }

                break;
            case 2:
                helper.setImageResource(R.id.bg, R.mipmap.gw_ic1);
                helper.setVisible(R.id.tv, false);
                break;
        }
        final ImageView img = helper.getView(R.id.bg);
        final ObjectAnimator rotation = ObjectAnimator.ofFloat(img, "rotationY", 0, 180);
        rotation.setDuration(1000);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Stops advancing at state 2, so later clicks only rotate the card.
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
