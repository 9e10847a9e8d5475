/*
 * Binds sales ranking rows: four text columns are copied from TestBean, then the rank column is
 * shown either as one of three icons or as plain text.
 */
package com.valmeza.dongpengapp.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseViewHolder;

import java.util.List;

/**
 *
 * SalesTop销量适配器
 *
 */

public class SalesTopAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    public SalesTopAdapter(@Nullable List<TestBean> data) {
        super(R.layout.item_sales_top, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {
        helper.getTextView(R.id.tv1).setText(item.getTv1());
        helper.getTextView(R.id.tv2).setText(item.getTv2());
        helper.getTextView(R.id.tv3).setText(item.getTv3());
        helper.getTextView(R.id.tv4).setText(item.getTv4());
        // reset visibility of recycled rows before choosing medal or rank text
        helper.getView(R.id.iv1).setVisibility(View.VISIBLE);
        helper.getTextView(R.id.tv5).setVisibility(View.GONE);
        // Ranks are compared as strings. "1", "2" and "3" pick the jinpai, yinpai and tongpai
        // icons, and the rank text stays hidden after the reset above.
        if (item.getTv5().equals("1")) {
            helper.getView(R.id.iv1).setBackgroundResource(R.mipmap.jinpai_icon);
        } else if (item.getTv5().equals("2")) {
            helper.getView(R.id.iv1).setBackgroundResource(R.mipmap.yinpai_icon);
        } else if (item.getTv5().equals("3")) {
            helper.getView(R.id.iv1).setBackgroundResource(R.mipmap.tongpai_icon);
        } else {
            // Any other rank, e.g. "4" or "10", hides the icon and writes that value into tv5
            // instead.
            helper.getView(R.id.iv1).setVisibility(View.GONE);
            helper.getTextView(R.id.tv5).setVisibility(View.VISIBLE);
            helper.getTextView(R.id.tv5).setText(item.getTv5());
        }
    }
}
