/*
 * Binds each row of a regional order-count list: a rank number, a region name with its count, and
 * a progress bar measured against a per-row maximum. A cached boolean flag, read on every bind,
 * chooses between city and province names. Ranks 1 to 10 are coloured apart from the rest.
 */
package com.valmeza.dongpengapp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseViewHolder;
import com.valmeza.dongpengapp.statistics.bean.AreaOrderBean;
import com.valmeza.dongpengapp.util.CacheValue;
import com.valmeza.dongpengapp.util.ComUtil;
import com.valmeza.dongpengapp.widget.CustomProgressBar;

import java.util.List;

/**
 * @描述 自定义单据区域销售单量
 */

public class AreaOrderAdapter extends BaseQuickAdapter<AreaOrderBean.DataBean, BaseViewHolder> {


    public AreaOrderAdapter(@Nullable List<AreaOrderBean.DataBean> data) {
        super(R.layout.item_statistics_area_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaOrderBean.DataBean item) {
        ImageView rowImage = (ImageView) helper.getView(R.id.rowImage);
        TextView tv1 = helper.getTextView(R.id.tv1);
        CustomProgressBar mProgressBar2 = (CustomProgressBar) helper.getView(R.id.cpb_progresbar2);
        // The cached "IsCity" flag, false when absent, shows the city name and hides iv1;
        // otherwise the province name shows with iv1 visible.
        if (CacheValue.getCacheBooleanValue("IsCity", false)) {
            helper.getTextView(R.id.tv2).setText(item.getCityName());
            helper.getView(R.id.iv1).setVisibility(View.GONE);
        } else {
            helper.getTextView(R.id.tv2).setText(item.getProvinceName());
            helper.getView(R.id.iv1).setVisibility(View.VISIBLE);
        }
        helper.getTextView(R.id.tv3).setText(item.getRegionDistributionResult());
        rowImage.setVisibility(View.VISIBLE);
        tv1.setText(item.getRowNum());
        //         判断以下字符串是否是数字
        if (ComUtil.isNumeric(item.getRowNum())) {
            // Ranks below 11 get yellow and higher ranks blue, e.g. "10" is yellow and "11" blue;
            // a non-numeric rank keeps the colour the view already had.
            if (Integer.parseInt(item.getRowNum()) < 11) {
                tv1.setTextColor(mContext.getResources().getColor(R.color.yellow));
            } else {
                tv1.setTextColor(mContext.getResources().getColor(R.color.blue_special));
            }
        }
        //实单
        mProgressBar2.setMaxProgress(Integer.parseInt(item.getRegionMaxResult()));
        // The maximum set just before this call is the scale, so the region's count is drawn
        // against its max result. Both current-progress arguments are the same count.
        mProgressBar2.setCurProgress(Integer.parseInt(item.getRegionDistributionResult()), Integer.parseInt(item.getRegionDistributionResult()));
    }

}
