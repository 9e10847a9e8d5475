/*
 * Drives one prepay list tab. It chooses between the store, acceptor and distributor queries using
 * role and flagPage, fills in the user ids from the logged-in user held by DpApplication, and
 * turns the model's replies into view updates. role and flagPage are set in the constructor and
 * decide every branch. msgs is a counter array supplied by the caller; count replies write into it
 * in place, and then the whole array is sent to the view. Every request and reply method does
 * nothing once detachView has run.
 */
package com.valmeza.dongpengapp.prepay.presenter;

import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.prepay.model.PrepayBean;
import com.valmeza.dongpengapp.prepay.model.PrepayListModel;
import com.valmeza.dongpengapp.prepay.view.PrepayListView;

import java.util.List;
import java.util.Map;

public class PrepayListsPresenter implements IBasePresenter<PrepayListView> {

    private PrepayListView view;
    private PrepayListModel prepayListModel;
    /**
     * A value of 1 takes the distributor path. getList and searchList treat every other value the
     * same way, while the count methods only handle 0 and 2 besides 1.
     */
    private int role;
    /**
     * Index of the tab this presenter serves. It becomes the status sent with list requests and
     * decides which count to fetch.
     */
    private int flagPage;
    /**
     * The caller's own array, written in place. Slots 0, 1 and 2 hold the counts for flags 1, 2
     * and 3, and -1 means the reply was not a number.
     */
    private int[] msgs;

    public PrepayListsPresenter(PrepayListView view, int role, int flagPage, int[] msgs) {
        attachView(view);
        prepayListModel = new PrepayListModel(this);
        this.role = role;
        this.flagPage = flagPage;
        this.msgs = msgs;
    }

    @Override
    public void attachView(PrepayListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void showList(List<PrepayBean> prepayBeanList) {
        if (view != null) {
            view.showProgressBar(false);
            view.changeView(prepayBeanList);
        }
    }

    public void showError(String msg) {
        if (view != null) {
            view.showProgressBar(false);
            view.makeText(msg);
        }
    }

    /**
     * Shows the message, then tells the view that the list load failed and that the refresh
     * failed.
     */
    public void loadListError(String msg) {
        if (view != null) {
            view.showProgressBar(false);
            view.makeText(msg);
            view.loadListError();
            setConnectError();
        }
    }

    public void setConnectError() {
        if (view != null) {
            view.RefreshError();
        }
    }

    public void onRefresh(String text) {
        if (view != null) {
            view.showProgressBar(false);
            view.setDataChanged();
            view.makeText(text);
        }
    }

    /**
     * status here is the flagPage value the model passes back, not an order status: 1 writes
     * msgs[0], 2 writes msgs[1] and 3 writes msgs[2]. For example, getAllPageCount with role 1
     * ends in showCount(1, a) and showCount(2, b), and each call sends the array with one more
     * slot filled. Any other value writes nothing but still sends the array. If msgs is null, the
     * view is not called at all.
     */
    public void showCount(int status, int count) {
        if (view != null && msgs != null) {
            switch (status) {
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

            view.showCount(msgs);
        }
    }

    public void goPrepayPage(List<PrepayBean> prepayBeanList) {
        if (view != null) {
            view.showProgressBar(false);
            view.goPrepayPage(prepayBeanList);
        }
    }

    /**
     * With role 1, distributorId is the username and status is flagPage + 1, so tab 0 asks for
     * "1". Other roles use the store query with status "1" on tab 0, and the acceptor query with
     * status equal to flagPage on later tabs, so tab 2 sends "2". Ids become text through string
     * concatenation, so a null id is sent as "null".
     */
    public void getList(int startNum, int pageSize, String statusSearch) {
        if (view != null) {
            view.showProgressBar(true);
            if (role == 1) {
                prepayListModel.getOnePage4Agency("" + DpApplication.getInstance().getAppUser().getUsername(),
                        "" + (flagPage + 1), startNum, pageSize, null, statusSearch);
            } else {
                if (flagPage == 0) {
                    prepayListModel.getOnePage4Store("" + DpApplication.getInstance().getAppUser().getStoreId(),
                            "1", startNum, pageSize);
                } else {
                    prepayListModel.getOnePage4Acceptor("" + DpApplication.getInstance().getAppUser().getId(),
                            "" + flagPage, startNum, pageSize, null, statusSearch);
                }
            }
        }
    }

    /**
     * Fetches only the current tab's counter. Roles 0 and 2 handle tabs 0 and 1 with the store and
     * acceptor counts. Role 1 handles tabs 0 and 1 with status and flag 1 or 2. Any other role or
     * tab sends nothing.
     */
    public void getPageCount() {
        if (view != null) {
            if (role == 0 || role == 2) {
                if (flagPage == 0) {
                    prepayListModel.getStoreCount("" + DpApplication.getInstance().getAppUser().getStoreId(), 1, 1);
                } else if (flagPage == 1) {
                    prepayListModel.getAcceptorCount("" + DpApplication.getInstance().getAppUser().getId(), 1, 2);
                }
            } else if (role == 1) {
                switch (flagPage) {
                    case 0:
                        prepayListModel.getAgencyCount("" + DpApplication.getInstance().getAppUser().getUsername(),
                                1, 1);
                        break;
                    case 1:
                        prepayListModel.getAgencyCount("" + DpApplication.getInstance().getAppUser().getUsername(),
                                2, 2);
                        break;
                }
            }
        }
    }

    /**
     * Sends both counter requests at once. Their replies can arrive in either order, because each
     * one writes its own slot in msgs.
     */
    public void getAllPageCount() {
        if (view != null) {
            if (role == 0 || role == 2) {
                prepayListModel.getStoreCount("" + DpApplication.getInstance().getAppUser().getStoreId(), 1, 1);
                prepayListModel.getAcceptorCount("" + DpApplication.getInstance().getAppUser().getId(), 1, 2);
            } else if (role == 1) {
                prepayListModel.getAgencyCount("" + DpApplication.getInstance().getAppUser().getUsername(), 1, 1);
                prepayListModel.getAgencyCount("" + DpApplication.getInstance().getAppUser().getUsername(), 2, 2);
            }
        }
    }

    /**
     * Differs from getList in two ways: the progress bar is shown only when startNum is 0, and the
     * search text is passed on. The store query takes no search, so on a store tab the search and
     * statusSearch values are dropped.
     */
    public void searchList(int startNum, int pageSize, String search, String statusSearch) {
        if (view != null) {
            if (startNum == 0) {
                view.showProgressBar(true);
            }
            if (role == 1) {
                prepayListModel.getOnePage4Agency("" + DpApplication.getInstance().getAppUser().getUsername(),
                        "" + (flagPage + 1), startNum, pageSize, search, statusSearch);
            } else {
                if (flagPage == 0) {
                    prepayListModel.getOnePage4Store("" + DpApplication.getInstance().getAppUser().getStoreId(),
                            "1", startNum, pageSize);
                } else {
                    prepayListModel.getOnePage4Acceptor("" + DpApplication.getInstance().getAppUser().getId(),
                            "" + flagPage, startNum, pageSize, search, statusSearch);
                }
            }
        }
    }

    /**
     * Calls the model's distribute. On success the view is refreshed and shows 接单成功.
     */
    public void acceptBatch(Map<String, Object> params) {
        if (view != null) {
            view.showProgressBar(true);
            prepayListModel.distribute(params);
        }
    }

    public void rejectBatch(Map<String, Object> params) {
        if (view != null) {
            view.showProgressBar(true);
            prepayListModel.rejectBatch(params);
        }
    }

    public void storeAccept(Map<String, Object> params) {
        if (view != null) {
            view.showProgressBar(true);
            prepayListModel.storeAccept(params);
        }
    }

    public void checkPrepay(String phone, String storeId, String acceptorId) {
        if (view != null) {
            view.showProgressBar(true);
            prepayListModel.checkPrepay(phone, storeId, acceptorId);
        }
    }
}
