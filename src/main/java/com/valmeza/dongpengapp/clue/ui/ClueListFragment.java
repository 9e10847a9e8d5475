package com.valmeza.dongpengapp.clue.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.base.BaseMVPFragment;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.presenter.ClueListPresenter;
import com.valmeza.dongpengapp.clue.view.ClueListView;
import com.valmeza.dongpengapp.common.CommonDialog;
import com.valmeza.dongpengapp.util.CacheValue;
import com.valmeza.dongpengapp.util.JLog;
import com.valmeza.dongpengapp.util.RecycleViewDivider;
import com.valmeza.dongpengapp.widget.TEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment showing one tab of clues. Which actions it offers depends on role and currentPage; the
 * hosting activity is expected to be ClueListsActivity.
 */
public class ClueListFragment extends BaseMVPFragment<ClueListView, ClueListPresenter> implements ClueListView {

    @BindView(R.id.recycler_clue)
    RecyclerView recyclerClue;
    @BindView(R.id.btn_refuse)
    Button btnRefuse;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.ll_showbtn)
    LinearLayout llShowbtn;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.edt_search)
    TEditText edtSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.select_all_cb)
    CheckBox select_all_cb;
    private int currentPage = 0;
    private int role = 0;
    private ClassicsHeader mClassicsHeader;

    private List<Clue> clueList;
    private ClueListAdapter clueAdapter;
    private String searchText;
    private int pageNum;

    private List<String> refuseIdList;
    private View mRootView;
    private int[] msgs;
    private String Type;
    private int nullListPageNum;
    private boolean isLoadMore = false;
    private boolean isRefreshing = false;

    public ClueListFragment() {
    }

    /**
     * The values are also kept in the arguments. The system hands them back when it rebuilds the
     * fragment through the no-arg constructor, and onCreate reads them again.
     */
    @SuppressLint("ValidFragment")
    public ClueListFragment(int role, int currentPage, int[] msgs) {
        this.role = role;
        this.currentPage = currentPage;
        this.msgs = msgs;
        Bundle args = new Bundle();
        args.putInt("role", role);
        args.putInt("currentPage", currentPage);
        args.putIntArray("msgs", msgs);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            role = getArguments().getInt("role");
            currentPage = getArguments().getInt("currentPage");
            msgs = getArguments().getIntArray("msgs");
        }
    }

    @Override
    @NonNull
    public ClueListPresenter createPresenter() {
        // Builds the presenter from the constructor arguments, so those fields must be set before
        // this runs.
        return new ClueListPresenter(this, role, currentPage, msgs);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_clue_list_new, null);
        ButterKnife.bind(this, mRootView);

        clueList = new ArrayList<>();
        searchText = "";
        pageNum = 0;
        Type = "";
        nullListPageNum = 0;

        initView();

        // The offset is a row count, not a page index. With a PAGE_SIZE of 10, pageNum 2 would
        // request rows from offset 20.
        getPresenter().getClueList(pageNum * ApiConstant.PAGE_SIZE, ApiConstant.PAGE_SIZE, Type);
        // Only a fragment that finds the "AlreadyLoadAll" flag unset calls getAllPageCount. It
        // then sets the flag, so later fragments call getPageCount instead.
        if (CacheValue.getCacheBooleanValue("AlreadyLoadAll", false)) {
            getPresenter().getPageCount();
        } else {
            getPresenter().getAllPageCount();
            CacheValue.setCacheValue("AlreadyLoadAll", true);
        }

        return mRootView;
    }

    private void initView() {
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        // The header uses FixedBehind, so the list must be drawn in front of it.
        mRefreshLayout.getLayout().bringChildToFront(recyclerClue);
        edtSearch.setHint("请输入订单号/旺旺ID/电话");
        recyclerClue.setHasFixedSize(true);
        // setHasFixedSize提升效率
        //LinearLayoutManager是线性布局的意思，可以设置水平滚动或者垂直滚动
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerClue.setLayoutManager(layoutManager);

        recyclerClue.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 22, getResources().getColor(R.color.line_color)));
        recyclerClue.setItemAnimator(new DefaultItemAnimator());

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Refresh(Type);
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Set before loading so changeView finishes the load-more animation and appends,
                // instead of clearing the list.
                isLoadMore = true;
                onMyLoadMore(Type);
            }
        });

        // Only the first tab shows select-all and the action bar. Roles 0 and 2 can only accept,
        // so the refuse button and its divider are hidden and pass becomes "接单".
        if (currentPage == 0) {
            select_all_cb.setVisibility(View.VISIBLE);
            if (role == 0 || role == 2) {
                btnRefuse.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                btnPass.setText("接单");
            }
        } else {
            llShowbtn.setVisibility(View.GONE);
            select_all_cb.setVisibility(View.GONE);
        }

        llSearch.setVisibility(View.VISIBLE);
        //Adapter 对集合的包装
        clueAdapter = new ClueListAdapter(clueList, role, currentPage);
        recyclerClue.setAdapter(clueAdapter);
        clueAdapter.setOnRecyclerViewListener(new ClueListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {   //  点击事件
                Intent intent = new Intent(getActivity(), ClueDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("role", role);
                bundle.putInt("currentPage", currentPage);
                // The adapter shares clueList, so an adapter position indexes this list directly.
                bundle.putSerializable("clue", clueList.get(position));
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }

            @Override
            public void onBtnEdit(Clue sClue, int position) {
                Intent intent = new Intent(getActivity(), EditClueDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("saleLeadsId", "" + sClue.getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onBtnComplete(Clue sClue, int position) {
                Intent intent = new Intent(getActivity(), OrderCompleteActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(OrderCompleteActivity.EXTRA_NAME, sClue);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        edtSearch.addScanListener(new TEditText.OnScanListener() {
            @Override
            public void onScan(View v, String str) {
                // An empty search box falls back to a full refresh of the current Type. Any text
                // restarts the search at page 0 with an emptied list.
                if (StringUtils.isEmpty(edtSearch.getText().toString())) {
                    searchText = "";
                    Refresh(Type);
                } else {
                    clueList.clear();
                    clueAdapter.notifyDataSetChanged();
                    searchText = edtSearch.getText().toString();
                    pageNum = 0;
                    searchList(pageNum, searchText);
                }
            }
        });

        select_all_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                selectAll(b);

            }
        });
    }

    @OnClick(R.id.tv_search)
    public void searchClicked() {
        if (StringUtils.isEmpty(edtSearch.getText().toString())) {
            searchText = "";
            Refresh(Type);
        } else {
            clueList.clear();
            edtSearch.selectAll();
            clueAdapter.notifyDataSetChanged();
            searchText = edtSearch.getText().toString();
            pageNum = 0;
            searchList(pageNum, searchText);
        }
    }

    public void searchList(int pageNum, String searchText) {
        // Load-more stays off while searching, so a search shows only the first page of results.
        mRefreshLayout.setEnableLoadmore(false);
        getPresenter().getSearchClueList(ApiConstant.PAGE_SIZE * pageNum, ApiConstant.PAGE_SIZE, searchText, Type);
    }

    @OnClick({R.id.btn_refuse, R.id.btn_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refuse:
                // Kept in a field because btnRefuse reads this list later, after
                // RejectOrderActivity.
                refuseIdList = new ArrayList<>();
                for (Clue clue : clueList) {
                    if (clue.getTag()) {
                        refuseIdList.add("" + clue.getId());
                    }
                }
                if (refuseIdList.size() == 0) {
                    makeText("请选择要拒绝的单");
                    return;
                }

                Intent intent = new Intent(getActivity(), RejectOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("activity", "ClueListsActivity");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_pass:
                // Role 1 distributes clues: each selected clue is sent with its recommended store
                // id, keyed by clue id.
                if (role == 1) {
                    final Map<String, Object> map = new HashMap<>();
                    for (Clue clue : clueList) {
                        // Agency clues get store id "1" whether or not they are selected.
                        if (clue.getIsAgency().equals("Y")) {
                            clue.setRecommendstoreId("1");
                        }
                        if (clue.getTag()) {
                            if (StringUtils.isTrimEmpty(clue.getRecommendstoreId())) {
                                // One selected clue without a store id aborts the whole batch
                                // before the dialog opens.
                                makeText("存在推荐门店为空的单");
                                return;
                            }
                            map.put(clue.getId() + "", clue.getRecommendstoreId() + "");
                        }
                    }
                    if (map.size() == 0) {
                        makeText("请选择要通过的单");
                        return;
                    }
                    new CommonDialog(getActivity(), R.style.dialog, "确定通过！", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // The batch is sent only when the dialog is confirmed.
                                mPresenter.distributeBatch(ClueListsActivity.distributorId + "", map);
                                dialog.dismiss();
                            }
                        }
                    }).show();
                } else {
                    // Every other role accepts the selected clues under
                    // ClueListsActivity.acceptorId.
                    final List<String> acceptIdList = new ArrayList<>();
                    for (Clue clue : clueList) {
                        if (clue.getTag()) {
                            acceptIdList.add("" + clue.getId());
                        }
                    }
                    if (acceptIdList.size() == 0) {
                        makeText("请选择要接的单");
                        return;
                    }
                    new CommonDialog(getActivity(), R.style.dialog, "确定接单！", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                mPresenter.acceptBatch(ClueListsActivity.acceptorId + "", acceptIdList);
                                dialog.dismiss();
                            }
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * Does nothing unless a refuse click has already collected at least one id. A null map is
     * replaced, and the distributorId and saleLeadsIdList keys overwrite any existing ones.
     */
    public void btnRefuse(HashMap<String, Object> map) {
        if (refuseIdList != null && refuseIdList.size() != 0) {
            if(map==null){
                map = new HashMap<>();
            }
            map.put("distributorId", ClueListsActivity.distributorId);
            map.put("saleLeadsIdList", refuseIdList);
            mPresenter.rejectBatch(map);
        }
    }

    /**
     * Only affects clues already loaded into the list.
     */
    public void selectAll(boolean flag) {
        for (Clue clue : clueList) {
            clue.setTag(flag);
        }
        if (clueAdapter != null) {
            clueAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Does nothing until views are bound. Resets to page 0 under the given type and marks a
     * refresh, so the next changeView clears the list first. It always re-requests the page count.
     */
    public void Refresh(String type) {
        if (edtSearch != null) {
            isRefreshing = true;
            pageNum = 0;
            Type = type;
            nullListPageNum = 0;
            if (!StringUtils.isEmpty(edtSearch.getText().toString().trim())) {
                searchList(pageNum, edtSearch.getText().toString().trim());
            } else {
                mRefreshLayout.setEnableLoadmore(true);
                mPresenter.getClueList(pageNum * ApiConstant.PAGE_SIZE, ApiConstant.PAGE_SIZE, type);
            }
            mPresenter.getPageCount();
        }
    }


    private void onMyLoadMore(String type) {
        JLog.e("test", "................................onMyLoadMore");
        // Incremented before the request; loadListError steps it back if the load fails.
        pageNum++;
        if (!StringUtils.isEmpty(edtSearch.getText().toString().trim())) {
            searchList(pageNum, edtSearch.getText().toString().trim());
        } else {
            mRefreshLayout.setEnableLoadmore(true);
            mPresenter.getClueList(pageNum * ApiConstant.PAGE_SIZE, ApiConstant.PAGE_SIZE, type);
        }
    }

    @Override
    public void setDataChanged(Object... params) {
        super.setDataChanged(params);
        ((ClueListsActivity) getActivity()).onRefreshFragments();
    }

    @Override
    public void changeView(Object... objects) {
        super.changeView(objects);
        // A refresh response replaces the list, while a load-more response is appended to it.
        if (isRefreshing) {
            isRefreshing = false;
            clueList.clear();
            mRefreshLayout.finishRefresh();
        } else if (isLoadMore) {
            isLoadMore = false;
            mRefreshLayout.finishLoadmore();
        }
        if (objects[0] instanceof List) {
            List list = (List) objects[0];
            clueList.addAll(list);
            clueAdapter.notifyDataSetChanged();
        } else if (objects[0] == null) {
            clueAdapter.notifyDataSetChanged();
            loadListError();
            if (pageNum != nullListPageNum) {
                nullListPageNum = pageNum;
            }
        }
    }

    @Override
    public void showCount(int[] msg) {
        try {
            ((ClueListsActivity) getActivity()).changMsg(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadListError() {
        // Acts only while a load-more is running. It steps pageNum back so the next load-more
        // retries the same page, and never takes it below 0.
        if (mRefreshLayout != null && mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            isLoadMore = false;
            if (pageNum > 0) {
                pageNum--;
            }
        }
    }

    @Override
    public void RefreshError() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            // Clearing the flag keeps the next response from being treated as a refresh that
            // clears the list.
            isRefreshing = false;
            mRefreshLayout.finishRefresh();
        }
    }

    public void ScrollToTop() {
        // Null before binding and after unbind.
        if (recyclerClue != null) {
            recyclerClue.smoothScrollToPosition(0);
        }
    }
}
