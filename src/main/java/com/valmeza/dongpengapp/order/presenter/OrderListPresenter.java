/*
 * Drives an order list screen. The role and pageFlag fixed at construction decide which
 * OrderListModel query or count request runs, with the current user's store id, user id or
 * username read from DpApplication. Results, counts and errors come back through the public
 * callback methods, which forward them to OrderListView after a null check on the view. The msgs
 * array belongs to the caller and showCount writes into it in place. detachView clears nothing, so
 * the view reference stays until attachView replaces it.
 */
package com.valmeza.dongpengapp.order.presenter;

import android.os.Bundle;

import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.order.model.OrderBean;
import com.valmeza.dongpengapp.order.model.OrderListModel;
import com.valmeza.dongpengapp.order.model.ShiWuActionStatus;
import com.valmeza.dongpengapp.order.model.ShiWuCancalStatus;
import com.valmeza.dongpengapp.order.view.OrderListView;

import java.util.List;
import java.util.Map;

public class OrderListPresenter implements IBasePresenter<OrderListView> {
    private OrderListView orderListView;
    private OrderListModel orderListModel;
    /**
     * Role 0 and 2 take the store and acceptor queries, role 1 takes the agency queries; any other
     * value sends no list, count or search request.
     */
    private int role;
    /**
     * Tab index that selects the query code sent to the model; its meaning depends on role, as
     * traced in getSearchOrderList.
     */
    private int pageFlag;
    /**
     * Caller-owned per-tab counts; showCount writes into indexes 0 to 2, so the array needs at
     * least three entries when status 3 arrives.
     */
    private int[] msgs;

    /**
     * Stores the view directly instead of calling attachView; msgs may be null, in which case
     * showCount does nothing.
     */
    public OrderListPresenter(OrderListView orderListView, int role, int pageFlag, int[] msgs) {
        this.orderListView = orderListView;
        orderListModel = new OrderListModel(this);
        this.role = role;
        this.pageFlag = pageFlag;
        this.msgs = msgs;
    }

    @Override
    public void attachView(OrderListView view) {
        orderListView = view;
    }

    @Override
    public void detachView() {

    }

    public void showList(List<OrderBean> dataList) {
        if (orderListView != null) {
            orderListView.showProgressBar(false);
            orderListView.changeView(dataList);
        }
    }

    public void showError(String string) {
        if (orderListView != null) {
            orderListView.showProgressBar(false);
            orderListView.makeText(string);
        }
    }

    /**
     * Shows the message, puts the list into its error state and hides progress, then also calls
     * RefreshError on the view through setConnectError.
     */
    public void loadListError(String msg) {
        if (orderListView != null) {
            orderListView.makeText(msg);
            orderListView.loadListError();
            orderListView.showProgressBar(false);
            setConnectError();
        }
    }

    /**
     * Used after an action on the list: progress is hidden and the list is told its data changed
     * before the message is shown.
     */
    public void onRefresh(String msg) {
        if (orderListView != null) {
            orderListView.showProgressBar(false);
            orderListView.setDataChanged();
            orderListView.makeText(msg);
        }
    }

    /**
     * Status 1, 2 and 3 update msgs index 0, 1 and 2; any other status leaves the array as it is
     * but still pushes it to the view. Example: msgs {3, 0, 0} and showCount(2, 7) gives {3, 7,
     * 0}.
     */
    public void showCount(int Status, int count) {
        if (orderListView != null && msgs != null) {
            switch (Status) {
                case 1:
                    msgs[0] = count;
                    break;
                case 2:
                    msgs[1] = count;
                    break;
                case 3:
                    msgs[2] = count;
                    break;
            }
            orderListView.showCount(msgs);
        }
    }

    /**
     * A plain page load is a search with an empty keyword.
     */
    public void getOrderList(Integer startNum, Integer pageSize, String statusSearch) {


        getSearchOrderList(startNum,pageSize,"",statusSearch);
    }


    public void setConnectError() {
        if (orderListView != null) {
            orderListView.RefreshError();
        }
    }


    /**
     * Role 0 or 2: pageFlag 0 queries the store with code "1", pageFlag 1 and 2 query the acceptor
     * with codes "2" and "3". Role 1: pageFlag 0, 1, 2, 3 query the agency with codes "1", "2",
     * "4", "3". The progress bar is switched on before the role check.
     */
    public void getSearchOrderList(Integer startNum, Integer pageSize, String search, String statusSearch) {
        if (orderListView != null) {
            orderListView.showProgressBar(true);
            switch (role) {
                case 0:
                case 2:
                    if (pageFlag == 0) {
                        // Concatenation with "" turns the id into the String the model expects.
                        orderListModel.getOnePage4Store("" + DpApplication.getInstance().getAppUser().getStoreId(), "1", startNum, pageSize,search,statusSearch);
                    } else if (pageFlag == 1) {
                        // Acceptor queries send both the store id and the user id.
                        orderListModel.getOnePage4Acceptor("" + DpApplication.getInstance().getAppUser().getStoreId(), "" + DpApplication.getInstance().getAppUser().getId(), "2", startNum, pageSize, search,statusSearch);
                    } else if (pageFlag == 2) {
                        orderListModel.getOnePage4Acceptor("" + DpApplication.getInstance().getAppUser().getStoreId(), "" + DpApplication.getInstance().getAppUser().getId(), "3", startNum, pageSize, search,statusSearch);
                    }
                    break;
                case 1:
                    switch (pageFlag) {
                        case 0:
                            orderListModel.getOnePage4Agency("" + DpApplication.getInstance().getAppUser().getUsername(), "1", startNum, pageSize, search,statusSearch);
                            break;
                        case 1:
                            orderListModel.getOnePage4Agency("" + DpApplication.getInstance().getAppUser().getUsername(), "2", startNum, pageSize, search,statusSearch);
                            break;
                        case 2:
                            // Here the code is "4", not pageFlag + 1; pageFlag 3 below sends "3".
                            orderListModel.getOnePage4Agency("" + DpApplication.getInstance().getAppUser().getUsername(), "4", startNum, pageSize, search,statusSearch);
                            break;
                        case 3:
                            orderListModel.getOnePage4Agency("" + DpApplication.getInstance().getAppUser().getUsername(), "3", startNum, pageSize, search,statusSearch);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Requests only the count for the current tab. Role 0 or 2 counts store code 1 or acceptor
     * code 2; role 1 counts agency codes 1, 2 or 3 for pageFlag 0, 1 or 3. pageFlag 2 requests no
     * count for either role.
     */
    public void getPageCount() {
        if (orderListView != null) {
            switch (role) {
                case 0:
                case 2:
                    if (pageFlag == 0) {
                        orderListModel.getStoreCount("" + DpApplication.getInstance().getAppUser().getStoreId(), 1);
                    } else if (pageFlag == 1) {
                        // The acceptor count takes only the user id, while the acceptor list query
                        // also sends the store id.
                        orderListModel.getAcceptorCount("" + DpApplication.getInstance().getAppUser().getId(), 2);
                    }
                    break;
                case 1:
                    switch (pageFlag) {
                        case 0:
                            orderListModel.getAgencyCount("" + DpApplication.getInstance().getAppUser().getUsername(), 1);
                            break;
                        case 1:
                            orderListModel.getAgencyCount("" + DpApplication.getInstance().getAppUser().getUsername(), 2);
                            break;
                        case 3:
                            orderListModel.getAgencyCount("" + DpApplication.getInstance().getAppUser().getUsername(), 3);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Requests every count for the role regardless of pageFlag: two requests for role 0 or 2 and
     * three for role 1. No progress bar is shown for these.
     */
    public void getAllPageCount(){
        if (orderListView != null) {
            switch (role) {
                case 0:
                case 2:
                    orderListModel.getStoreCount("" + DpApplication.getInstance().getAppUser().getStoreId(), 1);
                    orderListModel.getAcceptorCount("" + DpApplication.getInstance().getAppUser().getId(), 2);
                    break;
                case 1:
                    orderListModel.getAgencyCount("" + DpApplication.getInstance().getAppUser().getUsername(), 1);
                    orderListModel.getAgencyCount("" + DpApplication.getInstance().getAppUser().getUsername(), 2);
                    orderListModel.getAgencyCount("" + DpApplication.getInstance().getAppUser().getUsername(), 3);
                    break;
            }
        }
    }

    /**
     * rejectBatch, storeAccept and distributeBatch show progress and pass the map to the model
     * unchanged.
     */
    public void rejectBatch(Map<String, Object> hashMap) {
        if (orderListView != null) {
            orderListView.showProgressBar(true);
            orderListModel.rejectBatch(hashMap);
        }
    }

    public void storeAccept(Map<String, Object> hashMap) {
        if (orderListView != null) {
            orderListView.showProgressBar(true);
            orderListModel.storeAccept(hashMap);
        }
    }

    public void distributeBatch(Map<String, Object> hashMap) {
        if (orderListView != null) {
            orderListView.showProgressBar(true);
            orderListModel.distributeBatch(hashMap);
        }
    }

    /**
     * Chooses the search by role only: agency for role 1, acceptor for role 0 or 2. It ignores
     * pageFlag and shows no progress bar.
     */
    public void getSeachOnePage(Map<String, Object> hashMap) {
        if (orderListView != null) {
            if (role == 1) {
                orderListModel.getSearch4Agency(hashMap);
            } else if (role == 0 || role == 2) {
                orderListModel.getSearch4Acceptor(hashMap);
            }
        }
    }

    /**
     * Overwrites statuses by list position. pageFlag 1 cycles through six cases, and positions
     * where i % 6 is 0, 2 or 4 also get REFUND; for example i = 7 gives 7 % 6 = 1, which is ACCEPT
     * only. pageFlag 3 sets every item to DPRECEIVE. pageFlag 2 cycles through five cases; i = 8
     * gives 3, which is BOOKED with CANCELLED. Items in cases that set no return status keep their
     * existing one, and other pageFlags or a null list leave the data unchanged.
     */
    private void setTestData(List<OrderBean> orderBeanList) {
        if (orderListView != null) {
            if (orderBeanList == null) {
                return;
            }
            if (pageFlag == 1) {
                for (int i = 0; i < orderBeanList.size(); i++) {
                    switch (i % 6) {
                        case 0:
                            orderBeanList.get(i).setOperateStatus(ShiWuActionStatus.ACCEPT);
                            orderBeanList.get(i).setReturnStatus(ShiWuCancalStatus.REFUND);
                            break;
                        case 1:
                            orderBeanList.get(i).setOperateStatus(ShiWuActionStatus.ACCEPT);
                            break;
                        case 2:
                            orderBeanList.get(i).setOperateStatus(ShiWuActionStatus.BOOKED);
                            orderBeanList.get(i).setReturnStatus(ShiWuCancalStatus.REFUND);
                            break;
                        case 3:
                            orderBeanList.get(i).setOperateStatus(ShiWuActionStatus.BOOKED);
                            break;
                        case 4:
                            orderBeanList.get(i).setOperateStatus(ShiWuActionStatus.SHIPPED);
                            orderBeanList.get(i).setReturnStatus(ShiWuCancalStatus.REFUND);
                            break;
                        case 5:
                            orderBeanList.get(i).setOperateStatus(ShiWuActionStatus.SHIPPED);
                            break;
                    }
                }
            } else if (pageFlag == 3) {
                for (int i = 0; i < orderBeanList.size(); i++) {
                    orderBeanList.get(i).setOperateStatus(ShiWuActionStatus.DPRECEIVE);
                }
            } else if (pageFlag == 2) {
                for (int i = 0; i < orderBeanList.size(); i++) {
                    switch (i % 5) {
                        case 0:
                            orderBeanList.get(i).setOperateStatus(ShiWuActionStatus.COMPLETED);
                            break;
                        case 1:
                            orderBeanList.get(i).setOperateStatus(ShiWuActionStatus.REMITTED);
                            break;
                        case 2:
                            orderBeanList.get(i).setOperateStatus(ShiWuActionStatus.ACCEPT);
                            orderBeanList.get(i).setReturnStatus(ShiWuCancalStatus.CANCELLED);
                            break;
                        case 3:
                            orderBeanList.get(i).setOperateStatus(ShiWuActionStatus.BOOKED);
                            orderBeanList.get(i).setReturnStatus(ShiWuCancalStatus.CANCELLED);
                            break;
                        case 4:
                            orderBeanList.get(i).setOperateStatus(ShiWuActionStatus.SHIPPED);
                            orderBeanList.get(i).setReturnStatus(ShiWuCancalStatus.RETRIEVED);
                            break;
                    }
                }
            }
        }
    }

    /**
     * With no return order found, progress is hidden and the user is told to create a return order
     * by hand. Otherwise the origin order, not bean, is put in the bundle under "orderBean" for
     * OrderListsActivity, and the progress bar is left as it is.
     */
    public void showReturn(OrderBean bean, OrderBean origin){
        if (orderListView != null) {
            if (bean==null){
                orderListView.showProgressBar(false);
                orderListView.makeText("尚未创建退货单，请手工创建退货单");
            }else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderBean",origin);
                orderListView.startIntent("OrderListsActivity",bundle);
            }
        }
    }

    /**
     * Unlike the other requests, this checks for no view and shows no progress before calling the
     * model.
     */
    public void getReturnOrder(OrderBean orderBean){
        orderListModel.getOrderDetail(orderBean);
    }
}
