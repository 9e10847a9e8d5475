/*
 * Shows the user's collected pictures grouped by collection time in an ExpandableListView, where
 * each group's single child is a three-column grid. On create it fetches the collections into
 * CallBackData, and the expandable adapter and all click handlers share that same list. The right
 * title button toggles a selection mode (isSelect) that shows checkboxes, and the second button
 * sends the checked picture ids to a cancel endpoint and then reloads. Outside selection mode,
 * tapping a picture opens it in PhotoDetailActivity. Each request calls showProgress once before
 * it starts and once in each callback, so the loading dialog opens and closes in pairs.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseViewHolder;
import com.valmeza.dongpengapp.adapter.base.entity.MultiItemEntity;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.HttpUtil;
import com.valmeza.dongpengapp.api.OnDataChangedListListener;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.BaseActivity;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.card.ui.PhotoDetailActivity;
import com.valmeza.dongpengapp.dp_show.bean.MyCollectBean;
import com.valmeza.dongpengapp.util.MyDataModel;
import com.valmeza.dongpengapp.util.MyUrlLoader;
import com.valmeza.dongpengapp.widget.LoadingView;
import com.valmeza.dongpengapp.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectActivity extends BaseActivity {
	@BindView(R.id.collect_exp)
	ExpandableListView collect_exp;
	/**
	 * Shared HTTP helper taken from the application in onCreate; it must be set before httpRequest
	 * or InputConnect runs.
	 */
	HttpUtil httpUtil;
	List<MyCollectBean.MyCollectsBean>  listData;
	List<MultiItemEntity> mData;
	CollectExpandableListAdapter myAdapter;
	/**
	 * Groups of collected pictures from the server. The expandable adapter holds this same list,
	 * so httpRequest refills it in place with clear and addAll instead of assigning a new list.
	 */
	private List<MyCollectBean> CallBackData;
	private ImageListAdapter imageListAdapter;
	private LoadingView loadingView;
	/**
	 * Read by ImageListAdapter.convert to show or hide checkboxes, and by item clicks to choose
	 * between toggling a check and opening the picture.
	 */
	private boolean isSelect;
	private int pageNum;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collect);
		ButterKnife.bind(this);
		setActionBarVisible(true, false, true);
		setActionbarTitle("我的收藏");
		setActionbarRightBtn("取消收藏");
		isSelect = false;
		pageNum = 0;
		// These lists must exist before the adapter is built, because its constructor runs
		// initData over CallBackData, which is still empty here and so yields zero groups.
		CallBackData = new ArrayList();
		listData = new ArrayList<>();
		mData = new ArrayList<>();
		collect_exp.setGroupIndicator(null);
		myAdapter = new CollectExpandableListAdapter(this, CallBackData);
		collect_exp.setAdapter(myAdapter);
		// Consume group clicks so the groups stay expanded
		collect_exp.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
				return true;
			}
		});
		// Assigned before httpRequest, which uses it immediately.
		httpUtil = DpApplication.getInstance().getHttpUtilInstance();
		httpRequest();
		controlTitle();
	}
	/**
	 * The right button's label doubles as the mode state: "取消收藏" means normal mode, and any other
	 * label means selection mode.
	 */
	private void controlTitle() {
		btnRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				if (btnRight.getText().toString().trim().equals("取消收藏")) {
					btn_right_second.setText("完成");
					btn_right_second.setVisibility(View.VISIBLE);
					btnRight.setText("取消");
					isSelect = true;

					// Redraws the child grids so every cell shows its checkbox.
					myAdapter.notifyDataSetChanged();


				} else {
					btn_right_second.setVisibility(View.GONE);
					btnRight.setText("取消收藏");
					isSelect = false;
					// Leaving selection mode clears every check flag, so the next selection starts
					// with nothing checked.
					for (MyCollectBean group : CallBackData) {
						for (MyCollectBean.MyCollectsBean pic : group.getMyCollects()) {
							pic.setCheck(false);
						}
					}
					myAdapter.notifyDataSetChanged();
				}

			}
		});

		btn_right_second.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				InputConnect();
			}
		});
	}

	// Toggles the loading dialog: shows it when hidden, dismisses it when showing
	private void showProgress() {
		// The dialog is created lazily on first use and reused afterwards.
		if (loadingView == null) {
			loadingView = new LoadingView(this, R.style.CustomDialog);
		}
		if (!loadingView.isShowing()) {
			loadingView.show();
		} else {
			if (loadingView != null)
				loadingView.dismiss();
		}
	}
	/**
	 * Gathers the picture id of every checked item across all groups, in group order and then item
	 * order. If nothing is checked, an empty list is sent. On success it leaves selection mode and
	 * reloads the collections.
	 */
	private void InputConnect() {

		Map<String, Object> params = new HashMap<>();
		params.put("userId", DpApplication.getInstance().getAppUser().getId());
		List<String> picId = new ArrayList<>();
		for (int i = 0; i <CallBackData.size() ; i++) {
			for (int j = 0; j <CallBackData.get(i).getMyCollects().size() ; j++) {
				if(CallBackData.get(i).getMyCollects().get(j).isCheck()){

					picId.add(CallBackData.get(i).getMyCollects().get(j).getPictureId());
				}
			}
		}
		params.put("picturesId", picId);
		// Opens the dialog; both callbacks call showProgress again to close it.
		showProgress();
		httpUtil.asyncPostRequest(ApiConstant.CANCLE_MORE_PIC, ApiConstant.CANCLE_MORE_PIC, params, new OnDataChangedListener<String>() {
			@Override
			public void onSuccess(String data) {
				showProgress();
				ToastUtils.showShort("取消成功");

				isSelect=false;
				btn_right_second.setVisibility(View.GONE);
				btnRight.setText("取消收藏");

				// Reloads so the cancelled pictures drop out. This runs after the dialog above has
				// been closed, so httpRequest's own showProgress opens a new one.
				httpRequest();


			}

			@Override
			public void onError(int errorCode, String errorMessage) {
				showProgress();
				ToastUtils.showShort(errorMessage);

			}
		});
	}

	/**
	 * Asks for up to 100 collections starting at index 0 in a single request.
	 */
	private void httpRequest() {

		Map<String, Object> params = new HashMap<>();
		params.put("userId", DpApplication.getInstance().getAppUser().getId());
		params.put("pageSize", "100");
		params.put("startNum", "0");
		showProgress();
		httpUtil.asyncPostListRequest(ApiConstant.GET_MY_COLLECTIONS, ApiConstant.GET_MY_COLLECTIONS, params, MyCollectBean.class, new OnDataChangedListListener<MyCollectBean>() {
			@Override
			public void onSuccess(List<MyCollectBean> data) {
				showProgress();
				// Refills the shared list in place. initData must run before the notify so that
				// getGroupCount and the group titles match the new data.
				CallBackData.clear();
				CallBackData.addAll(data);
				myAdapter.initData();
				myAdapter.notifyDataSetChanged();

				// Expands every group, because the group-click listener stops the user from
				// expanding them by tapping.
				for (int i = 0; i < myAdapter.getGroupCount(); i++) {
					collect_exp.expandGroup(i);
				}


			}

			@Override
			public void onError(int errorCode, String errorMessage) {
				showProgress();
				ToastUtils.showShort(errorMessage);
			}
		});

	}
	/**
	 * Binds one picture cell: the product number, a checkbox visible only in selection mode, and
	 * the image loaded through Glide.
	 */
	class ImageListAdapter extends com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter<MyCollectBean.MyCollectsBean, BaseViewHolder> {

		public ImageListAdapter(@android.support.annotation.Nullable List<MyCollectBean.MyCollectsBean> data) {
			super(R.layout.item_request_pic, data);
		}

		@Override
		protected void convert(final BaseViewHolder helper, final MyCollectBean.MyCollectsBean item) {
			ImageView iv = helper.getView(R.id.pic_iv);
			helper.setText(R.id.productNum_tv, item.getProductNum());

			CheckBox select_cb = helper.getView(R.id.select_cb);
			if (isSelect) {
				select_cb.setVisibility(View.VISIBLE);
			} else {
				select_cb.setVisibility(View.GONE);
			}
			// Set on every bind because cells are recycled and would otherwise keep the checked
			// state of an earlier item.
			select_cb.setChecked(item.isCheck());

			Glide.with(MyCollectActivity.this)
					.using(new MyUrlLoader(MyCollectActivity.this))
					.load(new MyDataModel() {
						@Override
						public String buidUrl(int width, int height) {
							// Ignores the width and height passed in and always asks for the
							// picture resized to a width of 960 through a query parameter.
							return item.getPictureUrl() + "?x-oss-process=image/resize,w_960";
						}
					})
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.centerCrop()
					.error(R.mipmap.im_pub_no_image)
					.into(iv);




		}
	}

	/**
	 * One group per MyCollectBean, titled by its collect time. groupList is a copy of those
	 * titles, so initData must be called again whenever mData changes.
	 */
	class CollectExpandableListAdapter extends BaseExpandableListAdapter {


		private Context mContext;
		private List<String> groupList;
		private List<MyCollectBean> mData;



		public CollectExpandableListAdapter(Context context, List<MyCollectBean> mData) {
			mContext = context;
			groupList = new ArrayList<>();
			this.mData = mData;
			initData();
		}

		private void initData() {
			groupList.clear();
			for (MyCollectBean item : mData) {

				groupList.add(item.getCollectTime());
			}

		}

		@Override
		public int getGroupCount() {
			return groupList.size();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Always a single child, which is the grid holding all of the group's pictures.
			return 1;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return groupList.get(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			// With one child, childPosition is always 0 here, so this returns the group's first
			// picture.
			return mData.get(groupPosition).getMyCollects().get(childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are plain positions, so they change whenever the data is reloaded.
			return false;
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = View.inflate(mContext, R.layout.item_lv0_date, null);
			}
			TextView tvGroup = (TextView) convertView.findViewById(R.id.text_tv);
			tvGroup.setText(groupList.get(groupPosition));
			return convertView;
		}

		private MyRecyclerView recyclerView;

		// Each group has a single child: a grid of all pictures collected at that time
		@Override
		public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// The root view of item_lv1_list is cast to MyRecyclerView below.
				convertView = View.inflate(mContext, R.layout.item_lv1_list, null);
			}
			recyclerView = (MyRecyclerView) convertView;
			// A new grid adapter is built on every bind over that group's picture list; the
			// imageListAdapter field keeps only the most recent one.
			imageListAdapter=new ImageListAdapter(mData.get(groupPosition).getMyCollects());
			GridLayoutManager layoutManager = new GridLayoutManager(MyCollectActivity.this, 3);

			recyclerView.setLayoutManager(layoutManager);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			recyclerView.setNestedScrollingEnabled(false);
			recyclerView.setAdapter(imageListAdapter);

			// groupPosition is captured for each bind, so the listener indexes the correct group
			// in CallBackData, and position is the picture's index within that group.
			imageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


					if (isSelect) {
						if(CallBackData.get(groupPosition).getMyCollects().get(position).isCheck()){
							CallBackData.get(groupPosition).getMyCollects().get(position).setCheck(false);
						}else{

							CallBackData.get(groupPosition).getMyCollects().get(position).setCheck(true);
						}
						// Rebuilds, notifies and re-expands so the grids redraw with the toggled
						// checkbox state.
						myAdapter.initData();
						myAdapter.notifyDataSetChanged();

						for (int i = 0; i < myAdapter.getGroupCount(); i++) {
							collect_exp.expandGroup(i);
						}

					} else {
						// Opens PhotoDetailActivity with a one-element URL array at index 0, an
						// empty bounds list, and the picture id under "dp_show".
						ArrayList<Rect> rects = new ArrayList<>();
						List<String> imageUrls = new ArrayList<>();
						imageUrls.add(CallBackData.get(groupPosition).getMyCollects().get(position).getPictureUrl());
						Intent intent = new Intent(DpApplication.currentActivity(), PhotoDetailActivity.class);
						String[] imageArray = new String[1];
						for (int i = 0; i < imageArray.length; i++) {
							imageArray[i] = imageUrls.get(i);
						}

						intent.putExtra("imgUrls", imageArray);
						intent.putExtra("index", 0);
						intent.putExtra("bounds", rects);
						intent.putExtra("dp_show",CallBackData.get(groupPosition).getMyCollects().get(position).getPictureId());
						startActivity(intent);
					}
				}
			});



			return convertView;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Children are not selectable as list rows; picture taps are handled by the grid
			// adapter's item click listener.
			return false;
		}

	}

}
