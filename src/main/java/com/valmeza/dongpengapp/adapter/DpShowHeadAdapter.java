/*
 * Supplies the pages of a looping banner. Each page is a vertical block with a white 16sp title
 * from the first list and a white 10sp subtitle from the second list at the same index. The page
 * count comes only from the first list, so the second must be at least as long. A fresh view is
 * built in code for every page requested, with 10 dp padding on all sides.
 */
package com.valmeza.dongpengapp.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmeza.dongpengapp.util.DensityUtil;
import com.valmeza.dongpengapp.widget.RollViewPager.RollPagerView;
import com.valmeza.dongpengapp.widget.RollViewPager.adapter.LoopPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DpShowHeadAdapter extends LoopPagerAdapter {
    private List<String> tv1List = new ArrayList<>();
    private List<String> tv2List = new ArrayList<>();
    /**
     * The lists are the caller's own, so a refilled banner shows after notifyDataSetChanged.
     */
    public DpShowHeadAdapter(RollPagerView viewPager, List<String> tv1List,List<String> tv2List) {
        super(viewPager);
        this.tv1List = tv1List;
        this.tv2List = tv2List;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        LinearLayout linearLayout=new LinearLayout(container.getContext());
        LinearLayout.LayoutParams layoutParams,textParams;
        layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // dip2Px converts 10 dp to pixels for the screen's density, and that value is used for all
        // four sides.
        linearLayout.setPadding(DensityUtil.dip2Px(container.getContext(),10),DensityUtil.dip2Px(container.getContext(),10),DensityUtil.dip2Px(container.getContext(),10),DensityUtil.dip2Px(container.getContext(),10));
        TextView tv1=new TextView(container.getContext());
        TextView tv2=new TextView(container.getContext());
        linearLayout.setLayoutParams(layoutParams);
        tv1.setLayoutParams(textParams);
        tv2.setLayoutParams(textParams);
        tv1.setTextColor(Color.WHITE);
        tv2.setTextColor(Color.WHITE);
        tv1.setTextSize(16);
        tv2.setTextSize(10);
        tv1.setText(tv1List.get(position));
        tv2.setText(tv2List.get(position));
        // The subtitle's top gap is 15 raw pixels rather than dp, so its size changes with screen
        // density.
        tv2.setPadding(0,15,0,0);
        linearLayout.addView(tv1);
        linearLayout.addView(tv2);
        return linearLayout;
    }

    @Override
    public int getRealCount() {
        return tv1List.size();
    }
}
