/*
 * Shows a full-width popup that lists the caller's items in a vertical RecyclerView and narrows
 * them as the user types in a search box. The caller passes its adapter together with the very
 * list that adapter displays. The popup keeps a snapshot of all items, rewrites the shared list in
 * place on each keystroke and asks the adapter to redraw. While it exists it dims the host
 * activity's window, and on dismissal it restores full opacity and refills the shared list from
 * the snapshot.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.common.PopupBean;
import com.valmeza.dongpengapp.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PopupOptionWindow<T extends PopupBean> extends PopupWindow {
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private EditText edtSearch;
    private View mView;
    private Context context;
    /**
     * Snapshot of every item taken at construction; filtering always starts from this, so deleting
     * characters brings items back.
     */
    private List<T> copyList = new ArrayList<>();
    /**
     * The same list object the adapter reads, cleared and refilled in place, so the adapter sees
     * each change without being handed a new list.
     */
    private List<T> list;
    private String hintString;
    private RecyclerView mRecyclerView;
    private T t;

    public PopupOptionWindow(final Activity context, RecyclerView.Adapter mAdapter, String hintString, List<T> list) {
        super(context);
        this.mAdapter = mAdapter;
        this.context = context;
        this.hintString = hintString;
        this.list = list;
        // Copied before any filtering, so the snapshot holds the full set even after a search
        // empties the shared list.
        copyList.addAll(list);
        mView = LayoutInflater.from(context).inflate(R.layout.popup_clue_store_address, null);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // initView reads mLayoutManager, mAdapter and hintString, so it must run after they are
        // assigned above.
        initView(mView);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DensityUtil.dip2Px(context, 320.0f));
        // Focusable so the search EditText inside the popup can take keyboard input.
        setFocusable(true);
        setAnimationStyle(R.style.Animation);
        // The window is already dimmed at construction, before the caller shows the popup.
        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.white));
        setBackgroundDrawable(dw);
        backgroundAlpha(0.6f);  //设置屏幕透明度
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);//在dismiss中恢复透明度
                // The caller's list was filtered in place; give it back whole for the next popup.
                list.clear();
                list.addAll(copyList);
            }
        });
    }

    private void initView(View view) {
        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        edtSearch = (EditText) view.findViewById(R.id.edt_search);
        edtSearch.setHint(hintString);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                list.clear();
                for (T t : copyList) {
                    // Case-sensitive substring match on getPopupString. An empty query matches
                    // every item and so restores the full list; typing "ab" keeps "xabc" but drops
                    // "AB".
                    if (t.getPopupString().indexOf(charSequence.toString()) != -1) {
                        list.add(t);
                    }
                }
                // A full refresh, because any number of rows may have been removed or restored.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 设置弹窗窗口的背景透明度
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The cast holds because the constructor only accepts an Activity.
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity)context).getWindow().setAttributes(lp);
    }
}
