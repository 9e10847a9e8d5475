/*
 * Grid adapter for the card screen: it binds each CardBean to an item_card_list row, setting the
 * text from getContent and loading getImgUrl into the image with Glide through MyUrlLoader.
 */
package com.valmeza.dongpengapp.card.ui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseViewHolder;
import com.valmeza.dongpengapp.card.model.CardBean;
import com.valmeza.dongpengapp.util.MyDataModel;
import com.valmeza.dongpengapp.util.MyUrlLoader;

import java.util.List;

public class CardIndexAdapter extends BaseQuickAdapter<CardBean, BaseViewHolder> {
    public CardIndexAdapter(List<CardBean> data){super(R.layout.item_card_list, data);}

    @Override
    protected void convert(BaseViewHolder helper, final CardBean item) {
        ImageView imageView = helper.getView(R.id.image_iv);
        helper.getTextView(R.id.image_tv).setText(item.getContent());
        // Unlike the banner, the URL is used unchanged; the width and height passed to buidUrl are
        // ignored, and a placeholder image shows if loading fails.
        Glide.with(mContext).using(new MyUrlLoader(mContext)).load(new MyDataModel() {
            @Override
            public String buidUrl(int width, int height) {
                return item.getImgUrl();
            }
        }).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.im_pub_no_image).into(imageView);
    }
}
