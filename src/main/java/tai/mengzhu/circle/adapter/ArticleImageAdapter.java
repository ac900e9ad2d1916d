package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pegkzu.iahauo.shkno.R;

import tai.mengzhu.circle.entity.ArticleModel;

/**
 * Starts with the list from ArticleModel.getlistgl1(); the launcher icon is shown while each image
 * loads.
 */
public class ArticleImageAdapter extends g.a.a.a.a.a<ArticleModel, BaseViewHolder> {
    public ArticleImageAdapter() {
        super(R.layout.item_tab3_1, ArticleModel.getlistgl1());
    }

    @Override
    protected void f(BaseViewHolder helper, ArticleModel item) {
        com.bumptech.glide.b.u(m()).s(item.img1).Q(R.mipmap.ic_launcher).p0((ImageView) helper.findView(R.id.img));
        helper.setText(com.youth.banner.R.id.title, item.title);
    }
}
