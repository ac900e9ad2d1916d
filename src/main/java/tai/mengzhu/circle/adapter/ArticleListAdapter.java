/*
 * Fills item_tab4 rows from ArticleModel.getlistgl1(), loading each item's img1 with Glide, with
 * the launcher icon as placeholder, and setting its title.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pegkzu.iahauo.shkno.R;

import tai.mengzhu.circle.entity.ArticleModel;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public ArticleListAdapter() {
        super(R.layout.item_tab4, ArticleModel.getlistgl1());
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        com.bumptech.glide.Glide.with(getContext()).load(item.img1).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
        // The title view is looked up by the id from the banner library's R class, not the app's
        // own R.
        helper.setText(com.youth.banner.R.id.title, item.title);
    }
}
