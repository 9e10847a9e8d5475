/*
 * Shows a paged, searchable list of orders with multi-select and batch accept or reject, backed by
 * a presenter. The role, page and msgs arguments pick the presenter setup and which controls are
 * visible. onCreateView binds the views, wires the listeners, and requests the first page and the
 * counts. Pull-to-refresh, load-more and search each set pageNum and the isRefreshing or
 * isLoadMore flag before calling the presenter. Results return through changeView, which clears
 * the list on a refresh, appends the page, and finishes the matching animation, while
 * loadListError and RefreshError roll that state back on failure.
 */
package com.valmeza.dongpengapp.order.ui;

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
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.clue.ui.RejectOrderActivity;
import com.valmeza.dongpengapp.common.CommonDialog;
import com.valmeza.dongpengapp.order.model.AgencyAccept;
import com.valmeza.dongpengapp.order.model.AgencyAcceptItem;
import com.valmeza.dongpengapp.order.model.OrderBean;
import com.valmeza.dongpengapp.order.presenter.OrderListPresenter;
import com.valmeza.dongpengapp.order.view.OrderListView;
import com.valmeza.dongpengapp.util.CacheValue;
import com.valmeza.dongpengapp.util.JLog;
import com.valmeza.dongpengapp.util.RecycleViewDivider;
import com.valmeza.dongpengapp.widget.TEditText;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseMVPFragment<OrderListView, OrderListPresenter> implements OrderListView {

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


    /**
     * On page 0, roles 0 and 2 hide the refuse button and relabel pass. In onViewClicked, role 1
     * takes the store-assignment path and every other role takes the accept path.
     */
    private int role = 0;
    private View mRootView;
    private ClassicsHeader mClassicsHeader;

    private List<OrderBean> orderList;
    private OrderListAdapter orderListAdapter;


    /**
     * A value of 0 shows the select-all box and the action buttons; any other value hides both.
     */
    private int pageFlag = 0;
    /**
     * Filled by a refuse click and read later by btnRefuse(map), so it must be collected before
     * that call.
     */
    private List<String> refuseIdList;
    private List<OrderBean.ItemsBean> itemList;

    /**
     * 当前页码
     */
    private int pageNum;
    private String searchText;
    private boolean isLoadMore = false;
    private boolean isRefreshing = false;

    /**
     * Filter string sent with every list and search request; Refresh replaces it with its
     * argument.
     */
    private String Type;
    private int[] msgs;

    public OrderListFragment() {
    }

    /**
     * The values are also kept in the arguments. The system hands them back when it rebuilds the
     * fragment through the no-arg constructor, and onCreate reads them again.
     */
    @SuppressLint("ValidFragment")
    public OrderListFragment(int role, int page, int[] msgs) {
        this.role = role;
        this.pageFlag = page;
        this.msgs = msgs;
        Bundle args = new Bundle();
        args.putInt("role", role);
        args.putInt("page", page);
        args.putIntArray("msgs", msgs);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments win over the constructor fields, which are back at their defaults when the
        // system recreates the fragment.
        if (getArguments() != null) {
            role = getArguments().getInt("role");
            pageFlag = getArguments().getInt("page");
            msgs = getArguments().getIntArray("msgs");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without a parent, so the root's layout_ attributes are not resolved against the
        // container.
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_clue_list_new, null);
        ButterKnife.bind(this, mRootView);

        orderList = new ArrayList<OrderBean>();
        searchText = "";
        Type = "";
        pageNum = 0;
        nullListPageNum = 0;
        initView();
        // The first request starts at offset 0 * PAGE_SIZE = 0 with the current, empty filter.
        getPresenter().getOrderList(pageNum * ApiConstant.PAGE_SIZE, ApiConstant.PAGE_SIZE,Type);
        // While the cached flag is unset, this asks for all page counts and then sets the flag, so
        // later creations ask only for getPageCount.
        if (CacheValue.getCacheBooleanValue("AlreadyLoadAll", false)){
            getPresenter().getPageCount();
        }else {
            getPresenter().getAllPageCount();
            CacheValue.setCacheValue("AlreadyLoadAll", true);
        }
        return mRootView;
    }


    private void initView() {

        // The cast requires the layout's refresh header to be a ClassicsHeader.
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        // With the FixedBehind spinner style, the list is raised so it draws over the header while
        // pulling.
        mRefreshLayout.getLayout().bringChildToFront(recyclerClue);

        edtSearch.setHint("请输入订单号/ID/姓名/电话");
        recyclerClue.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerClue.setLayoutManager(layoutManager);
        // Adds a vertical divider in line_color between rows.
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
                // The flag is set before the request so changeView knows to finish the load-more
                // animation.
                isLoadMore = true;
                onMyLoadMore(Type);
            }
        });


        if (pageFlag == 0) {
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

        // The adapter is given the orderList reference itself, so every change to orderList here
        // is followed by notifyDataSetChanged.
        orderListAdapter = new OrderListAdapter(orderList, role, pageFlag);
        recyclerClue.setAdapter(orderListAdapter);
        orderListAdapter.setOnRecyclerViewListener(new OrderListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                OrderBean orderBase = orderList.get(position);
                // A return order is fetched when the order status is one of the three listed and
                // the status is none of the five listed. Otherwise it is fetched when
                // getReturnCheck is "1". Any other order opens its detail page.
                if (("WAIT_SELLER_AGREE".equals(orderBase.getOrderStatus()) || "TRADE_CLOSED".equals(orderBase.getOrderStatus()) || "TRADE_CANCELED".equals(orderBase.getOrderStatus()))
                        && !"TOSTORE".equals(orderBase.getStatus())
                        && !"ACCEPT".equals(orderBase.getStatus())
                        && !"BOOKED".equals(orderBase.getStatus())
                        && !"STOREWAIT".equals(orderBase.getStatus()) && !"DISTRIBUTED".equals(orderBase.getStatus())) {
                    getPresenter().getReturnOrder(orderBase);
                } else if (orderBase.getReturnCheck().equals("1")) {
                    getPresenter().getReturnOrder(orderBase);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderBean", orderBase);
                    // The tag is handled in this class's startIntent override below, which opens
                    // OrderDetailActivity.
                    startIntent("OrderListsActivity", bundle);
                }

            }

            @Override
            public void onBtnComplete(OrderBean orderBean, String flag) {
                // Unlike a row click, a button inside a row also passes its flag string on to the
                // detail screen.
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("role", role);
                bundle.putInt("currentPage", pageFlag);
                bundle.putSerializable("orderDetail", orderBean);
                bundle.putString("flag", flag);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //监听EditText的完成事件
        edtSearch.addScanListener(new TEditText.OnScanListener() {
            @Override
            public void onScan(View v, String s) {
                // An empty box falls back to a full refresh. Otherwise the rows are cleared at
                // once, and search restarts from page 0 with the typed text.
                if (StringUtils.isEmpty(edtSearch.getText().toString())) {
                    searchText = "";
                    Refresh(Type);
                } else {
                    orderList.clear();
                    orderListAdapter.notifyDataSetChanged();
                    searchText = edtSearch.getText().toString();
                    pageNum = 0;
                    searchList(pageNum, searchText);

                }
            }
        });

        select_all_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectAll(isChecked);
            }
        });

    }


    @Override
    public void startIntent(String message, Bundle bundle) {
        super.startIntent(message, bundle);
        // Only this tag opens the detail page here; the order moves from the "orderBean" key to
        // "orderDetail" along with role and page.
        if ("OrderListsActivity".equals(message)) {
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            Bundle orderListBundle = new Bundle();
            orderListBundle.putInt("role", role);
            orderListBundle.putInt("currentPage", pageFlag);
            orderListBundle.putSerializable("orderDetail", bundle.getSerializable("orderBean"));
            intent.putExtras(orderListBundle);
            getActivity().startActivity(intent);

        }
    }

    @NonNull
    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(this, role, pageFlag, msgs);
    }


    /**
     * 全选
     *
     * @param isCheck
     */
    public void selectAll(boolean isCheck) {
        // Only the orders loaded so far get the flag; pages appended later keep whatever flag they
        // arrive with.
        for (OrderBean maForm : orderList) {
            maForm.setFlag(isCheck);
        }
        if (orderListAdapter != null)
            orderListAdapter.notifyDataSetChanged();

    }


    @OnClick({R.id.btn_refuse, R.id.btn_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refuse:
                // Both lists are rebuilt on each click, so they hold only the orders flagged at
                // that moment.
                refuseIdList = new ArrayList<>();
                itemList = new ArrayList<>();
                for (OrderBean orderBean : orderList) {
                    if (orderBean.getFlag()) {
                        refuseIdList.add(orderBean.getConsignmentCode() + "");

                        // The items of each flagged order go to RejectOrderActivity, while the
                        // consignment codes stay in refuseIdList for btnRefuse.
                        if (orderBean.getItems() != null && orderBean.getItems().size() > 0) {
                            itemList.addAll(orderBean.getItems());

                        }
                    }
                }
                if (refuseIdList.size() == 0) {
                    makeText("请选择要拒绝的单");
                } else {
                    Intent refuseIntent = new Intent(getActivity(), RejectOrderActivity.class);
                    Bundle refuseBundle = new Bundle();
                    refuseBundle.putSerializable("itemList", (Serializable) itemList);
                    refuseBundle.putString("activity", "OrderListsActivity");
                    refuseIntent.putExtras(refuseBundle);
                    startActivity(refuseIntent);
                }
                break;
            case R.id.btn_pass:
                if (role == 1) {
                    Map<String, Object> id2storeIdMap = new HashMap<>();
                    List<AgencyAcceptItem> data = new ArrayList<>();

                    boolean Delivery_flag = false;
                    // Each flagged order becomes one AgencyAcceptItem carrying the user's name,
                    // the consignment code, the store id and the comment, with a null comment sent
                    // as empty text.
                    for (OrderBean orderBean : orderList) {
                        if (orderBean.getFlag()) {
                            // A single flagged order with a blank store id stops the loop, and
                            // nothing is sent for any order.
                            if (StringUtils.isTrimEmpty(orderBean.getDeliveryPointOfServiceId())){
                                Delivery_flag = true;
                                break;
                            }else{
                                AgencyAcceptItem agencyAcceptItem = new AgencyAcceptItem();
                                agencyAcceptItem.setDistributorId(DpApplication.getInstance().getAppUser().getUsername());
                                agencyAcceptItem.setOrderCode(orderBean.getConsignmentCode());
                                agencyAcceptItem.setStoreId(orderBean.getDeliveryPointOfServiceId());
                                agencyAcceptItem.setRemark(orderBean.getAgencyComment() == null?"":orderBean.getAgencyComment());
                                data.add(agencyAcceptItem);
                            }

                        }
                    }
                    if (Delivery_flag){
                        makeText("请选择有门店的订单");
                        // This break leaves the switch, so no partial batch reaches the presenter.
                        break;
                    }
                    // "data" is put only when at least one item was built, so an empty map below
                    // means nothing was flagged.
                    if (data.size() > 0) {
                        AgencyAccept agencyAccept = new AgencyAccept();
                        agencyAccept.setFormList(data);
                        id2storeIdMap.put("data", agencyAccept);
                    }
                    if (id2storeIdMap.size() == 0) {
                        makeText("请选择要通过的单");
                    } else {
                        CommonDialog commonDialog = new CommonDialog(getActivity(), R.style.dialog, "确定通过！", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    // The batch request is sent only when the dialog is confirmed.
                                    getPresenter().distributeBatch(id2storeIdMap);
                                    dialog.dismiss();
                                }
                            }
                        });
                        commonDialog.show();
                    }

                } else {
                    // Roles other than 1 send the flagged consignment codes together with the
                    // current user's name as the acceptor.
                    List<String> acceptIdList = new ArrayList<>();
                    for (OrderBean orderBean : orderList) {
                        if (orderBean.getFlag()) {
                            acceptIdList.add(orderBean.getConsignmentCode() + "");
                        }
                    }
                    if (acceptIdList.size() == 0) {
                        makeText("请选择要接的单");
                    } else {
                        Map<String, Object> params = new HashMap<>();
                        params.put("consignmentCodeList", acceptIdList);
                        params.put("acceptorId", DpApplication.getInstance().getAppUser().getUsername());
                        CommonDialog commonDialog = new CommonDialog(getActivity(), R.style.dialog, "确定接单！", new CommonDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {
                                    getPresenter().storeAccept(params);
                                    dialog.dismiss();
                                }
                            }
                        });
                        commonDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * 批量拒单
     */
    public void btnRefuse(HashMap<String, Object> map) {
        // Does nothing until a refuse click has collected codes. Otherwise it adds the distributor
        // name and code list to the caller's map, or to a new map when the caller passes null. For
        // example, two flagged orders A and B give consignmentCodeList [A, B].
        if (refuseIdList == null || refuseIdList.size() == 0)
            return;
        if (map == null)
            map = new HashMap<>();
        map.put("distributorId", DpApplication.getInstance().getAppUser().getUsername());
        map.put("consignmentCodeList", refuseIdList);
        getPresenter().rejectBatch(map);
    }

    @OnClick(R.id.tv_search)
    public void searchClicked() {
        // Same flow as the scan listener, except the text is also selected so the next input
        // replaces it.
        if (StringUtils.isEmpty(edtSearch.getText().toString())) {
            searchText = "";
            Refresh(Type);
        } else {
            orderList.clear();
            orderListAdapter.notifyDataSetChanged();
            edtSearch.selectAll();
            searchText = edtSearch.getText().toString();
            pageNum = 0;
            searchList(pageNum, searchText);
        }
    }

    //查询单子
    public void searchList(int pageNum, String searchText) {
        // Load-more is switched off while a search is shown; a refresh with an empty box switches
        // it back on.
        mRefreshLayout.setEnableLoadmore(false);
        getPresenter().getSearchOrderList(pageNum * ApiConstant.PAGE_SIZE, ApiConstant.PAGE_SIZE, searchText,Type);

    }

    //刷新
    public void Refresh(String msg) {

        JLog.e("test", "................................onRefresh");
        // Returns early when the views are not bound yet, for example when this is called before
        // onCreateView.
        if (null == edtSearch) {
            return;
        }
        try {
            // Storing the filter lets later load-more and search calls reuse it.
            Type = msg;
            isRefreshing = true;
            pageNum = 0;
            nullListPageNum = 0;
            // The choice between list and search follows the current box text, not searchText.
            if (StringUtils.isEmpty(edtSearch.getText().toString().trim())) {
            mRefreshLayout.setEnableLoadmore(true);
            getPresenter().getOrderList(pageNum * ApiConstant.PAGE_SIZE, ApiConstant.PAGE_SIZE,msg);
        }else {
            searchList(pageNum, edtSearch.getText().toString().trim());
        }
            // Counts are requested again on every refresh, whichever request was made above.
            getPresenter().getPageCount();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //加载更多
    private void onMyLoadMore(String msg) {
        JLog.e("test", "................................onMyLoadMore");
        // pageNum is raised before the request. Page 2, for instance, asks from offset 2 *
        // PAGE_SIZE, and loadListError lowers pageNum again if that page fails.
        pageNum++;
        if (StringUtils.isEmpty(edtSearch.getText().toString().trim())) {
            mRefreshLayout.setEnableLoadmore(true);
            getPresenter().getOrderList(pageNum * ApiConstant.PAGE_SIZE, ApiConstant.PAGE_SIZE,msg);
        }else {
            searchList(pageNum, edtSearch.getText().toString().trim());
        }
    }

    @Override
    public void setDataChanged(Object... object) {
        super.setDataChanged(object);
        ((OrderListsActivity) getActivity()).onRefreshFragments();
    }

    @Override
    public void changeView(Object... object) {
        super.changeView(object);

        // A refresh takes precedence, so if both flags are set only the refresh is finished here.
        if (isRefreshing) {
            isRefreshing = false;
            // The old rows are cleared only when the response arrives, so they stay visible during
            // the refresh.
            orderList.clear();
            mRefreshLayout.finishRefresh();
        } else if (isLoadMore) {
            isLoadMore = false;
            mRefreshLayout.finishLoadmore();
        }


        if (object[0] instanceof List) {
            List<OrderBean> orderPageList = (List<OrderBean>) object[0];

            for (OrderBean orderBean : orderPageList) {
                // Orders with isDeliverySelf "Y" get store id "1", which lets them pass the
                // blank-store check on the role 1 pass path.
                if (orderBean.getIsDeliverySelf().equals("Y")) {
                    orderBean.setDeliveryPointOfServiceId("1");
                }
            }
            orderList.addAll(orderPageList);
            orderListAdapter.notifyDataSetChanged();
        } else if (object[0] == null) {
            orderListAdapter.notifyDataSetChanged();
            loadListError();
            // Records the page number whose response came back null.
            if (pageNum != nullListPageNum) nullListPageNum = pageNum;

        }
    }

    //滚动到顶部
    public void ScrollToTop() {
        if (null != recyclerClue) {
            recyclerClue.smoothScrollToPosition(0);
        }
    }

    //返回界面数量
    @Override
    public void showCount(int[] msg) {
        // Exceptions from the host call, including a failed cast, are printed and ignored.
        try {
            ((OrderListsActivity) getActivity()).changMsg(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private int nullListPageNum;

    @Override
    public void loadListError() {
        // Runs only while the layout is still loading. pageNum steps back so the next load-more
        // asks for the same page again: a failure at page 3 leaves pageNum at 2, and the next
        // load-more asks for 3 again.
        if (mRefreshLayout != null && mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
            isLoadMore = false;
            if (pageNum > 0)
                pageNum--;
        }

    }

    @Override
    public void RefreshError() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
            // Clearing the flag stops a later changeView from treating its response as a refresh
            // and wiping the list.
            isRefreshing = false;
            mRefreshLayout.finishRefresh();
        }

    }


}
