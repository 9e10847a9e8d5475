/*
 * Shows a full-width popup of fixed 320 dp height with a vertical RecyclerView driven by the
 * adapter passed in, plus a count of the beans in the given list. While the popup exists, the
 * owning activity's window is dimmed to 0.6 alpha, and the dismiss listener restores full opacity.
 * The context must be an Activity because backgroundAlpha casts it to reach the window.
 */
package com.valmeza.dongpengapp.prepay.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.common.RecyclerViewSpacesItemDecoration;
import com.valmeza.dongpengapp.prepay.model.PrepayBean;
import com.valmeza.dongpengapp.util.DensityUtil;

import java.util.HashMap;
import java.util.List;

public class PopupPassiveWindow extends PopupWindow {
    private TextView  popu_num;
    private EditText edtSearch;
    private View mView;
    private String hintString;
    private Context context;
    private List<PrepayBean> list;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    public PopupPassiveWindow(Activity context, RecyclerView.Adapter mAdapter, String hintString,List<PrepayBean> list) {
        super(context);
        this.mAdapter = mAdapter;
        this.context = context;
        this.hintString = hintString;
        this.list = list;
        mView = LayoutInflater.from(context).inflate(R.layout.popup_prepay_passive, null);
        // This is created before initView because initView hands this layout manager to the
        // RecyclerView; reversing the order would set a null layout manager.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        initView(mView);
        setContentView(mView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(DensityUtil.dip2Px(context, 320));
        setFocusable(true);
        setAnimationStyle(R.style.Animation);
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.white));
        setBackgroundDrawable(dw);
        // Dims the activity as soon as the popup is built, not when it is shown.
        backgroundAlpha(0.6f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        HashMap<String, Integer> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put("bottom_decoration", 20);
        mRecyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(stringIntegerHashMap));
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        TextView num = view.findViewById(R.id.popu_num);
        // Shows the bean count in brackets; for example, a list of 3 beans gives "(3)". The list
        // must not be null here.
        num.setText("(" + list.size() + ")");
    }

    /**
     * Changes the alpha of the whole activity window, where 1f is fully opaque; 0.6f is used while
     * the popup exists.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }
}
