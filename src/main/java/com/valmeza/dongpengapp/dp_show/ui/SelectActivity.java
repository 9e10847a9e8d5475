/*
 * Generic picker: it lists the strings passed in the "list" extra and, when one is tapped, returns
 * it as the "result" extra with RESULT_OK and closes. SeekPictureActivity uses it for both its
 * style and scene choices.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseViewHolder;
import com.valmeza.dongpengapp.base.BaseActivity;
import com.valmeza.dongpengapp.util.RecycleViewDivider;
import com.valmeza.dongpengapp.widget.FullyLinearLayoutManager;

import java.util.List;

/**
 * 通用选择界面
 */


public class SelectActivity extends BaseActivity {
	@BindView(R.id.select_list)
	RecyclerView select_list;

	ListAdapter adapter;


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_dp_show);
		ButterKnife.bind(this);
		setActionBarVisible(true, false, false);
		setActionbarTitle("请选择");
		mData = (List<String>) getIntent().getSerializableExtra("list");
		// With no list extra nothing is set up, leaving an empty screen that can only be left
		// without RESULT_OK.
		if (mData != null) {
			adapter = new ListAdapter(mData);
			select_list.addItemDecoration(new RecycleViewDivider(this,
					LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.line_color)));
			FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(this);
			select_list.setLayoutManager(linearLayoutManager);
			select_list.setAdapter(adapter);
			adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
					Intent intent = new Intent();
					// position indexes mData directly, which matches because the adapter was built
					// from the same list.
					intent.putExtra("result", mData.get(position));
					setResult(RESULT_OK, intent);
					finish();
				}
			});
		}
	}

	/**
	 * Holds the extra's list; the click listener reads from it when a row is tapped.
	 */
	List<String> mData;

	class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
		public ListAdapter(@Nullable List<String> data) {
			super(R.layout.item_string, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, String item) {
			// Each row shows the string unchanged in the text_tv view of item_string.
			helper.setText(R.id.text_tv, item);
		}
	}
}
