/*
 * Shows cards that move through three states per item, held in islocat: states 0 and 2 show an
 * image with the text hidden, and state 1 shows another image with the content text. A click
 * reports the position to the listener, then plays a one-second Y rotation from 0 to 180 degrees.
 * When it ends, islocat goes up by one unless it is already 2 and the row is rebound, so two
 * clicks take a card from 0 to 2 and later clicks only rotate it.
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

import tai.mengzhu.circle.entity.ZhutiContent;

public class ContentFlipAdapter extends BaseQuickAdapter<ZhutiContent, BaseViewHolder> {
    /**
     * Must be set before any card is clicked, since onClick calls it without a null check.
     */
    private OnCardClickListener listener;

    public ContentFlipAdapter() {
        super(R.layout.item_sswd);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ZhutiContent item) {
        helper.setText(R.id.tv, item.getContent());
        // Values other than 0, 1 and 2 match no case, leaving bg and tv as the recycled holder
        // last had them.
        switch (item.getIslocat()) {
            case 0:
                helper.setImageResource(R.id.bg, R.mipmap.fp_wfp);
                helper.setVisible(R.id.tv, false);
                break;
            case 1:
                helper.setImageResource(R.id.bg, R.mipmap.fp_jg);
                helper.setVisible(R.id.tv, true);
                break;
            case 2:
                helper.setImageResource(R.id.bg, R.mipmap.fp_yfk);
                helper.setVisible(R.id.tv, false);
                break;
        }
        final ImageView img = helper.getView(R.id.bg);
        // A new animator and end listener are built on each bind, tied to this item and its image
        // view.
        final ObjectAnimator rotation = ObjectAnimator.ofFloat(img, "rotationY", 0, 180);
        rotation.setDuration(1000);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (item.getIslocat() != 2) {
                    item.setIslocat(item.getIslocat() + 1);
                    // getItemPosition looks the item up again so the rebind targets its current
                    // row.
                    notifyItemChanged(getItemPosition(item));
                }
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCardClick(getItemPosition(item));
                rotation.start();
            }
        });
    }

    public void setOnCardClickListener(OnCardClickListener listener) {
        this.listener = listener;
    }

    /**
     * Also used by the other flip adapters for their click callbacks.
     */
    public interface OnCardClickListener {
        public void onCardClick(int pos);
    }
}
