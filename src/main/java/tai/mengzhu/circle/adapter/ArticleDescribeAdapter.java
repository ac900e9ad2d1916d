/*
 * Binds item_tab3_2 rows to the list from ArticleModel.getlist2(): Glide loads img1 into the image
 * with the launcher icon as placeholder, the title is set, and url is passed through
 * DateFormatter.format and parsed as HTML for the describe text.
 */
package tai.mengzhu.circle.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pegkzu.iahauo.shkno.R;

import tai.mengzhu.circle.entity.ArticleModel;
import tai.mengzhu.circle.util.DateFormatter;

public class ArticleDescribeAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public ArticleDescribeAdapter() {
        super(R.layout.item_tab3_2, ArticleModel.getlist2());
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        com.bumptech.glide.Glide.with(getContext()).load(item.img1).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.img));
        helper.setText(com.youth.banner.R.id.title, item.title);
        helper.setText(R.id.describe, Html.fromHtml(DateFormatter.format(item.url)));
    }
}
