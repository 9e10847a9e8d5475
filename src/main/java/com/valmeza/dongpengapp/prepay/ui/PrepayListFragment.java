/*
 * Shows one tab of prepayment orders (PrepayBean) for a given role, as a paged pull-to-refresh
 * list that the user can search, select from and batch accept or refuse. Requests go through
 * PrepayListsPresenter, and results return through the PrepayListView callbacks, which add rows to
 * prepayBeanList. The adapter displays that same list. pageNum, isRefreshing and isLoadMore record
 * which request is pending, so changeView knows whether to replace or append rows and which
 * spinner to stop. On the first tab, for roles other than 1, the search box looks up a customer
 * phone number for verification instead of filtering the list.
 */
package com.valmeza.dongpengapp.prepay.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.valmeza.dongpengapp.prepay.model.PrepayBean;
import com.valmeza.dongpengapp.prepay.presenter.PrepayListsPresenter;
import com.valmeza.dongpengapp.prepay.view.PrepayListView;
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

/**
 * The fragment takes its state through a non-default constructor and holds it only in fields, so
 * the lint check on that constructor is suppressed.
 */
@SuppressLint("ValidFragment")
public class PrepayListFragment extends BaseMVPFragment<PrepayListView, PrepayListsPresenter> implements PrepayListView{

    /**
     * role picks the UI and actions: role 0 hides the refuse button on the first tab, and role 1
     * uses plain search and the batch-confirm path in onViewClicked.
     */
    private int role;
    private int currentPage;
    /**
     * Filter type passed with every list request. It starts empty and is replaced on each
     * Refresh(type).
     */
    private String Type;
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
    @BindView(R.id.select_all_cb)
    CheckBox select_all_cb;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * This is the same list instance the adapter displays, so it is only cleared and refilled and
     * never reassigned, and notifyDataSetChanged shows each change.
     */
    private List<PrepayBean> prepayBeanList;
    /**
     * Filled with the codes of the selected rows when refuse is clicked, and read later by
     * btnRefuse when the reject request is sent.
     */
    private List<String> refuseIdList;
    private int[] msgs;
    private PrepayListAdapter prepayListAdapter;
    private ClassicsHeader mClassicsHeader;
    private View mRootView;
    private String searchText;
    /**
     * Zero-based page index, so the request offset is pageNum * PAGE_SIZE. For example, pageNum 2
     * with a page size of 10 asks for rows 20 to 29.
     */
    private int pageNum;
    /**
     * Page index at which a null page was last returned. Refresh resets it to 0.
     */
    private int nullListPageNum;
    private boolean isLoadMore = false;
    private boolean isRefreshing = false;

    PopupPassiveAdapter popupPassiveAdapter;
    private PopupPassiveWindow fppw;


    public PrepayListFragment(int role,int currentPage,int[] msgs){
        this.role = role;
        this.currentPage = currentPage;
        this.msgs = msgs;

    }

    @NonNull
    @Override
    public PrepayListsPresenter createPresenter() {
        // The presenter gets its role from the static PrepayListsActivity.role, not from this
        // fragment's role field.
        return new PrepayListsPresenter(this,PrepayListsActivity.role,currentPage,msgs);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_clue_list_new, null);
        // Views must be bound before initView, because initView touches every bound field.
        ButterKnife.bind(this, mRootView);
        prepayBeanList = new ArrayList<PrepayBean>();
        searchText = "";
        Type = "";
        pageNum = 0;
        nullListPageNum = 0;
        initView();
        // The first page is requested at once, at offset 0 with the empty type.
        getPresenter().getList( pageNum * ApiConstant.PAGE_SIZE, ApiConstant.PAGE_SIZE,Type);
        // The AlreadyLoadAll flag is stored in CacheValue and never cleared here, so only the
        // first fragment created while it is false asks for all page counts. Every later one asks
        // only for the page count.
        if (!CacheValue.getCacheBooleanValue("AlreadyLoadAll", false)) {
            getPresenter().getAllPageCount();
            CacheValue.setCacheValue("AlreadyLoadAll", true);
        } else {
            getPresenter().getPageCount();
        }

        return mRootView;
    }

    private void initView(){
        // The cast assumes that the layout's refresh header is a ClassicsHeader.
        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        //设置 Header 为 固定模式，Header在内容的下层，不随内容移动而改变
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.FixedBehind);
        // Brings the list to the front so it draws over the header, which sits fixed behind the
        // content.
        mRefreshLayout.getLayout().bringChildToFront(recyclerClue);
        recyclerClue.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerClue.setLayoutManager(layoutManager);
        recyclerClue.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL,22, getResources().getColor(R.color.line_color)));
        recyclerClue.setItemAnimator(new DefaultItemAnimator());
        // Only tab 0 offers selection and the action buttons. The other tabs hide the button bar
        // and the select-all box.
        if (currentPage == 0){
            select_all_cb.setVisibility(View.VISIBLE);
            if (role == 0){
                btnRefuse.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
                btnPass.setText("接单");
            }


        }else {
            llShowbtn.setVisibility(View.GONE);
            select_all_cb.setVisibility(View.GONE);
        }
        // The search bar is visible in both branches, and only the hint and button label change.
        // For tab 0 with role other than 1 the box takes a phone number for direct verification.
        if (currentPage == 0 && role !=1){
            llSearch.setVisibility(View.VISIBLE);
            edtSearch.setHint("请输入客户手机号码");
            tvSearch.setText("直接核销");
        }else {
            llSearch.setVisibility(View.VISIBLE);
            edtSearch.setHint("请输入订单号/ID/姓名/电话");
            tvSearch.setText("搜索");
        }

        prepayListAdapter = new PrepayListAdapter(prepayBeanList, role,currentPage);
        recyclerClue.setAdapter(prepayListAdapter);
        // Pull-to-refresh reloads page 0 with the current type, keeping any search text.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Refresh(Type);
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The flag is set before loading so that changeView or loadListError knows to stop
                // the load-more spinner.
                isLoadMore = true;
                onMyLoadMore();
            }
        });

        prepayListAdapter.setOnRecyclerViewListener(new PrepayListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), VerificationDetailActivity.class);
                Bundle data = new Bundle();
                data.putInt("role",role);
                data.putInt("currentPage",currentPage);
                // position indexes prepayBeanList, the list handed to the adapter, and the bean is
                // passed as a Serializable extra.
                data.putSerializable("prepayDetail", (Serializable)prepayBeanList.get(position));
                intent.putExtras(data);
                getActivity().startActivity(intent);
            }

            @Override
            public void onBtnEdit(PrepayBean prepayBean, int position) {
                Intent intent = new Intent(getActivity(),VerificationEditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("prepayDetail",(Serializable)prepayBeanList.get(position));
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public void onBtnComplete(PrepayBean prepayBean, int position) {

                Intent intent = new Intent(getActivity(), VerificationPassiveActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("prepayDetail",(Serializable)prepayListAdapter.getList().get(position));
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        //扫码或输入完成后的回调
        edtSearch.addScanListener(new TEditText.OnScanListener() {
            @Override
            public void onScan(View v, String s) {
                // Same branching as searchClicked, run when a scan or typed entry completes, but
                // without selecting the text afterwards.
                if (role == 1 || currentPage != 0){
                    //扫码搜索
                    if (StringUtils.isEmpty(edtSearch.getText().toString())) {
                        searchText = "";
                        Refresh(Type);
                        return;
                    } else {
                        // The list is cleared before searching, so the results replace the visible
                        // rows instead of being appended to them.
                        prepayBeanList.clear();
                        prepayListAdapter.notifyDataSetChanged();
                        //搜索进入 输入状态,搜索列表
                        searchText = edtSearch.getText().toString();
                        pageNum = 0;
                        searchList( pageNum,searchText);
                    }
                }else {
                    if (!StringUtils.isEmpty(edtSearch.getText().toString())) {
                        // Looks up the entered number for the store and acceptor held statically
                        // by PrepayListsActivity.
                        getPresenter().checkPrepay(edtSearch.getText().toString(),PrepayListsActivity.storeId,PrepayListsActivity.acceptorId);
                    } else {
                        makeText("请输入手机号码");
                    }
                }
            }
        });

        // Toggling the box sets the tag of every row loaded so far, not just the visible ones.
        select_all_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                selectAll(isChecked);
            }
        });

    }


    @OnClick(R.id.tv_search)
    public void searchClicked(){
        //待处理进行核销操作
        if (role == 1 || currentPage != 0){
            if (StringUtils.isEmpty(edtSearch.getText().toString())) {
                searchText = "";
                Refresh(Type);
                return;
            } else {
                prepayBeanList.clear();
                prepayListAdapter.notifyDataSetChanged();
                //搜索进入 输入状态,搜索列表
                searchText = edtSearch.getText().toString();
                pageNum = 0;
                searchList( pageNum,searchText);
            }
        }else {
            if (!StringUtils.isEmpty(edtSearch.getText().toString())) {
                getPresenter().checkPrepay(edtSearch.getText().toString(),PrepayListsActivity.storeId,PrepayListsActivity.acceptorId);
            } else {
                makeText("请输入手机号码");
            }
        }
        // The text is selected after each search so the next scan or entry overwrites it.
        edtSearch.selectAll();
    }

    /**
     * 搜索列表
     * @param pageNum
     * @param searchString
     */
    public void searchList(int pageNum,String searchString){

        // Search results are shown without load-more. Only the non-search branches of Refresh and
        // onMyLoadMore turn it back on.
        mRefreshLayout.setEnableLoadmore(false);
        mPresenter.searchList(ApiConstant.PAGE_SIZE * pageNum, ApiConstant.PAGE_SIZE, searchString,Type);

    }

    @OnClick({R.id.btn_refuse, R.id.btn_pass})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_refuse: {
                String msg = "";
                refuseIdList = new ArrayList<String>();
                // A row counts as selected when its tag is true, and its consignment code is
                // collected.
                for (PrepayBean prepayBean : prepayBeanList){
                    if (prepayBean.isTag())
                        refuseIdList.add(prepayBean.getConsignmentCode());

                }
                if (refuseIdList.size() == 0){
                    makeText("请选择要拒绝的单");
                    break;
                }
                // The reject reason is entered in RejectOrderActivity, and refuseIdList is kept
                // here for btnRefuse to send.
                Intent intent = new Intent(getActivity(), RejectOrderActivity.class);
                Bundle data = new Bundle();
                data.putString("activity","PrepayListsActivity");
                intent.putExtras(data);
                startActivity(intent);
                if (!StringUtils.isEmpty(msg))
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                break;
            }
            case R.id.btn_pass: {
                //预付款经销商批量确认经销单
                if (role == 1){
                    Map<String,Object> id2storeIdMap = new HashMap<>();
                    List<AgencyAcceptItem> data = new ArrayList<>();
                    boolean Delivery_flag = false;
                    for (PrepayBean orderBean : prepayBeanList) {
                        // Self-pickup rows get delivery point "1" before the tag check, so
                        // unselected rows are marked too and pass the empty-point check below.
                        if (orderBean.getIsDeliverySelf().equals("Y")){
                            //自提
                            orderBean.setDeliveryPointOfServiceId("1");
                        }
                        if (!orderBean.isTag()) continue;
                        // A selected row with no delivery point stops the loop, and the whole
                        // batch is abandoned with a prompt.
                        if (StringUtils.isTrimEmpty(orderBean.getDeliveryPointOfServiceId())) {
                            Delivery_flag = true;
                            break;
                        } else {
                            AgencyAcceptItem item = new AgencyAcceptItem();
                            // Each item carries the logged-in username as distributor, the
                            // consignment code, the delivery point as store id and the comment,
                            // with null turned into "".
                            item.setDistributorId(DpApplication.getInstance().getAppUser().getUsername());
                            item.setOrderCode(orderBean.getConsignmentCode());
                            item.setStoreId(orderBean.getDeliveryPointOfServiceId());
                            item.setRemark(orderBean.getAgencyComment() == null ? "" : orderBean.getAgencyComment());
                            data.add(item);
                        }
                    }
                    if (Delivery_flag) {
                        makeText("请选择有门店的订单");
                        break;
                    }
                    // Payload shape: "data" maps to an AgencyAccept wrapping the items, and
                    // "productType" is "M2".
                    if (data.size() > 0) {
                        AgencyAccept agencyAccept = new AgencyAccept();
                        agencyAccept.setFormList(data);
                        id2storeIdMap.put("data", agencyAccept);
                        id2storeIdMap.put("productType", "M2");
                    }
                    // The map stays empty only when no row was selected, so nothing is sent.
                    if (id2storeIdMap.size() == 0) {
                        makeText("请选择要通过的单");
                        break;
                    }
                    // The batch is sent only when the dialog is confirmed.
                    CommonDialog dialog =  new CommonDialog(getActivity(), R.style.dialog, "确定通过！", new CommonDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                mPresenter.acceptBatch(id2storeIdMap);
                                dialog.dismiss();
                            }
                        }
                    });
                    dialog.show();
                    break;
                }
                //门店进行核销通过
                List<String> acceptIdList = new ArrayList<String>();
                for (PrepayBean prepayBean : prepayBeanList) {
                    if (prepayBean.isTag())
                        acceptIdList.add(""+prepayBean.getConsignmentCode());
                }
                if (acceptIdList.size() == 0) {
                    makeText("请选择要接的单");
                    break;
                }
                Map<String, Object> params = new HashMap<>();
                params.put("consignmentCodeList",acceptIdList);
                params.put("acceptorId",DpApplication.getInstance().getAppUser().getUsername());
                params.put("productType", "M2");
                CommonDialog dialog =  new CommonDialog(getActivity(), R.style.dialog, "确定接单！", new CommonDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            mPresenter.storeAccept(params);
                            dialog.dismiss();
                        }
                    }
                });

                dialog.show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 点击了全选按钮
     * @param status
     */
    public void selectAll(boolean status){
        for (PrepayBean prepayBean : prepayBeanList)
            prepayBean.setTag(status);

        // The checkbox can fire before the adapter exists, so the notify is guarded.
        if (prepayListAdapter != null)
            prepayListAdapter.notifyDataSetChanged();
    }


    /**
     * Does nothing until the views are bound, since edtSearch is null before then. Otherwise it
     * resets both page counters, repeats the search if text is present, or else reloads the plain
     * list, and always refreshes the counts.
     */
    public void Refresh(String type){
        if (edtSearch != null) {
            isRefreshing = true;
            Type = type;
            pageNum = 0;
            nullListPageNum = 0;
            // Trimmed text decides the mode, so whitespace alone counts as no search.
            if (!StringUtils.isEmpty(edtSearch.getText().toString().trim())) {
                searchList( pageNum, edtSearch.getText().toString().trim());
            } else {
                mRefreshLayout.setEnableLoadmore(true);
                mPresenter.getList( pageNum * ApiConstant.PAGE_SIZE, ApiConstant.PAGE_SIZE,type);
            }
            getPresenter().getPageCount();
        }
    }

    /**
     * 加载更多
     */
    private void onMyLoadMore() {

        JLog.e("test","................................onMyLoadMore");
        // The page is advanced before the request, and loadListError steps it back on failure. For
        // example, 2 becomes 3 and then returns to 2, so a retry asks for the same offset.
        pageNum ++;
        if (!StringUtils.isEmpty(edtSearch.getText().toString().trim())){

            searchList(pageNum,edtSearch.getText().toString().trim());

        }else {
            mRefreshLayout.setEnableLoadmore(true);
            mPresenter.getList(pageNum * ApiConstant.PAGE_SIZE, ApiConstant.PAGE_SIZE,Type);
        }
    }


    @Override
    public void setDataChanged(Object... data) {
        // Any data change makes the activity refresh all its fragments, so the other tabs and
        // counts stay in step.
        super.setDataChanged(data);
        ((PrepayListsActivity)getActivity()).onRefreshFragments();
    }

    @Override
    public void changeView(Object... state) {
        super.changeView(state);
        if (isRefreshing){
            isRefreshing = false;
            prepayBeanList.clear();
            mRefreshLayout.finishRefresh();
        }
        else if (isLoadMore){
            isLoadMore = false;
            mRefreshLayout.finishLoadmore();
        }
        if (state[0] instanceof List){
            List<PrepayBean> prepayPageList = (List<PrepayBean>) state[0];
            for (PrepayBean bean : prepayPageList){
                // Self-pickup rows get the same delivery point "1" here as in the pass action, so
                // later batch checks see a store.
                if (bean.getIsDeliverySelf().equals("Y")){
                    //自提
                    bean.setDeliveryPointOfServiceId("1");
                }
            }
            prepayBeanList.addAll(prepayPageList);
            prepayListAdapter.notifyDataSetChanged();
        }
        else if(state[0] == null){
            //解决第一页数据为空的时候直接返回null的情况
            prepayListAdapter.notifyDataSetChanged();
            loadListError();
            if (pageNum != nullListPageNum) {
                nullListPageNum = pageNum;
            }
        }
    }

    @Override
    public void loadListError() {
        if(mRefreshLayout != null){
            if(mRefreshLayout.isLoading()){
                mRefreshLayout.finishLoadmore();
                isLoadMore = false;
                if(pageNum > 0){
                    pageNum --;
                }
            }
        }
    }

    @Override
    public void RefreshError() {
        if (mRefreshLayout != null && mRefreshLayout.isRefreshing()){
            isRefreshing = false;
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 拒绝批量操作
     *
     * @param map
     */
    public void btnRefuse(HashMap<String, Object> map){
        if (refuseIdList == null || refuseIdList.size() == 0) return;
        if (map == null)
            map = new HashMap<String, Object>();
        map.put("distributorId", DpApplication.getInstance().getAppUser().getUsername());
        map.put("consignmentCodeList",refuseIdList);
        mPresenter.rejectBatch(map);

    }

    /**
     * 实时改变Activity的总数据
     * @param msg
     */
    @Override
    public void showCount(int[] msg) {
        // Errors from reaching the activity, such as a detached fragment or a different activity
        // type, are printed instead of thrown.
        try {
            ((PrepayListsActivity) getActivity()).changMsg(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * recyclerView 滚动到顶部
     */
    public void ScrollToTop(){
        // Scrolls only once the list view has been bound.
        if (this.recyclerClue != null){
            recyclerClue.smoothScrollToPosition(0);
        }
    }

    @Override
    public void goPrepayPage(List<PrepayBean> prepayBeanList){
        if (prepayBeanList != null && prepayBeanList.size() > 0){
            if (prepayBeanList.size() == 1){
                //只有一条数据 直接跳转
                Intent intent = new Intent(getActivity(), VerificationPassiveActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("flag","PrepayListsActivity");
                bundle.putSerializable("prepayBeanList",(Serializable)prepayBeanList);
                intent.putExtras(bundle);
                startActivity(intent);
            }else {
                //弹出框 需要选择跳转数据
                popupPassiveAdapter = new PopupPassiveAdapter(prepayBeanList,new MyNotify(), new PopupPassiveAdapter.ChooseOptionClickListener() {
                    @Override
                    public void onClick(PrepayBean prepayBean) {
                        if(prepayBean == null){
                            makeText("请选择特权订金");
                        }else {

                            // The chosen bean is wrapped in a one-item list, so the target
                            // activity gets the same "prepayBeanList" extra as in the single-match
                            // case.
                            List<PrepayBean> prepayBeanList = new ArrayList<>();
                            prepayBeanList.add(prepayBean);

                            Intent intent = new Intent(getActivity(), VerificationPassiveActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("prepayBeanList",(Serializable)prepayBeanList);
                            bundle.putString("flag","PrepayListsActivity");
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // fppw is assigned just below, before the popup is shown, so it exists
                            // by the time a choice can be clicked.
                            fppw.dismiss();

                        }

                    }
                });
                    fppw = new PopupPassiveWindow(getActivity(), popupPassiveAdapter,
                        "请输入门店名称",prepayBeanList);

                fppw.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }

        }

    }

    /**
     * Lets PopupPassiveAdapter ask for its own refresh through the fragment's current
     * popupPassiveAdapter field.
     */
    public class MyNotify implements PopupPassiveAdapter.Notify{
        @Override
        public void notifyDataSetChanged() {

            popupPassiveAdapter.notifyDataSetChanged();
        }
    }


}
