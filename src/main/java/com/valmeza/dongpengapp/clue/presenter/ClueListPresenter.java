/*
 * Loads clue pages and tab counts for a clue list screen. It picks the ClueListModel call from two
 * numbers fixed at construction: role (0 or 2 for store or acceptor, 1 for distributor) and
 * flagPage (the tab). Ids are read from static fields on ClueListsActivity, so those must be set
 * before any request. Counts returned by the model are written into the shared msgs array, and the
 * whole array is then sent to the view. Every request and callback method checks the view first
 * and does nothing after detachView.
 */
package com.valmeza.dongpengapp.clue.presenter;

import com.valmeza.dongpengapp.base.IBasePresenter;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.model.ClueListModel;
import com.valmeza.dongpengapp.clue.ui.ClueListsActivity;
import com.valmeza.dongpengapp.clue.view.ClueListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClueListPresenter implements IBasePresenter<ClueListView> {
    private ClueListView clueListView;
    private ClueListModel clueListModel;
    /**
     * Selects the endpoint family: 0 and 2 use the store and acceptor calls, and 1 uses the
     * distributor calls.
     */
    private int role;
    /**
     * Selects the tab: 0 is pending acceptance, 1 is follow-up, and any other value is the closed
     * list.
     */
    private int flagPage;
    /**
     * One count per status: index 0 holds status 1, index 1 holds status 2, and index 2 holds
     * status 3. It is the caller's array, updated in place and passed whole to the view, so it
     * needs at least three elements.
     */
    private int[] msgs;

    public ClueListPresenter(ClueListView clueView, int role, int flagPage, int[] msgs) {
        attachView(clueView);
        clueListModel = new ClueListModel(this);
        this.role = role;
        this.flagPage = flagPage;
        this.msgs = msgs;
    }

    @Override
    public void attachView(ClueListView iBaseView) {
        this.clueListView = iBaseView;
    }

    @Override
    public void detachView() {
        this.clueListView = null;
    }

    public void showList(List<Clue> clueList) {
        if (clueListView != null) {
            clueListView.showProgressBar(false);
            clueListView.changeView(clueList);
        }
    }

    /**
     * Records the count for one status and redraws all counts. For example, status 2 with count 7
     * sets msgs[1] to 7 and then shows the array with the other two counts unchanged. An unknown
     * status changes no slot but still shows the array. A null msgs returns before the progress
     * bar is hidden.
     */
    public void showCount(int status, int count) {
        if (clueListView != null) {
            if (msgs == null) {
                return;
            }
            clueListView.showProgressBar(false);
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
                default:
                    break;
            }
            clueListView.showCount(msgs);
        }
    }

    public void showError(String e) {
        if (clueListView != null) {
            clueListView.showProgressBar(false);
            clueListView.makeText(e);
        }
    }

    /**
     * Unlike showError, this also tells the list that loading failed and marks the refresh as
     * failed through setConnectError.
     */
    public void loadListError(String e) {
        if (clueListView != null) {
            clueListView.loadListError();
            clueListView.showProgressBar(false);
            clueListView.makeText(e);
            setConnectError();
        }
    }

    public void setConnectError() {
        if (clueListView != null) {
            clueListView.RefreshError();
        }
    }

    /**
     * Hides the progress bar, then has the view refresh its data before showing msg.
     */
    public void onRefresh(String msg) {
        if (clueListView != null) {
            clueListView.showProgressBar(false);
            clueListView.setDataChanged();
            clueListView.makeText(msg);
        }
    }

    /**
     * Requests one page for the current role and tab with no search text. For store users, the
     * pending tab uses the store id, while the follow-up and closed tabs use the acceptor id.
     * Distributors use the distributor id for every tab. Ids become text by appending an empty
     * string. statusSearch is passed only to the two follow-up calls.
     */
    public void getClueList(Integer skipNum, Integer topLimit, String statusSearch) {
        if (clueListView != null) {
            clueListView.showProgressBar(true);
            if (role == 0 || role == 2) {
                // 门店或接单员
                if (flagPage == 0) {
                    // 待接单
                    clueListModel.getOnePage4Accept(ClueListsActivity.storeId + "", skipNum, topLimit, null);
                } else if (flagPage == 1) {
                    clueListModel.getOnePage4Acceptor2Followup(ClueListsActivity.acceptorId + "", skipNum, topLimit, null, statusSearch);
                } else {
                    clueListModel.getOnePage4AcceptorClosed(ClueListsActivity.acceptorId + "", skipNum, topLimit, null);
                }
            } else if (role == 1) {
                // 分销商
                if (flagPage == 0) {
                    clueListModel.getOnePage4Distribute(ClueListsActivity.distributorId + "", skipNum, topLimit, null);
                } else if (flagPage == 1) {
                    clueListModel.getOnePage4Followup(ClueListsActivity.distributorId + "", skipNum, topLimit, null, statusSearch);
                } else {
                    clueListModel.getOnePageClosedSaleLeads(ClueListsActivity.distributorId + "", skipNum, topLimit, null);
                }
            }
        }
    }

    /**
     * Requests the count for the current tab only, and the closed tab gets none. Store users count
     * the pending tab by store id, with 1 as the last argument. They count the follow-up tab by
     * acceptor id, with 2. Distributors count both tabs by distributor id, using 1 and 2 the same
     * way.
     */
    public void getPageCount() {
        if (clueListView != null) {
            if (role == 0 || role == 2) {
                if (flagPage == 0) {
                    // 待接单
                    clueListModel.getStoreCount(ClueListsActivity.storeId, null, 1);
                } else if (flagPage == 1){
                    clueListModel.getStoreCount(null, ClueListsActivity.acceptorId, 2);
                }
            } else if (role == 1) {
                switch (flagPage) {
                    case 0:
                        clueListModel.getAgencyCount(ClueListsActivity.distributorId, 1);
                        break;
                    case 1:
                        clueListModel.getAgencyCount(ClueListsActivity.distributorId, 2);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Requests both the pending and follow-up counts regardless of flagPage. Unlike the page
     * requests, it leaves the progress bar alone.
     */
    public void getAllPageCount() {
        if (clueListView != null) {
            if (role == 0 || role == 2) {
                clueListModel.getStoreCount(ClueListsActivity.storeId, null, 1);
                clueListModel.getStoreCount(null, ClueListsActivity.acceptorId, 2);
            } else if (role == 1) {
                clueListModel.getAgencyCount(ClueListsActivity.distributorId, 1);
                clueListModel.getAgencyCount(ClueListsActivity.distributorId, 2);
            }
        }
    }

    /**
     * Same routing as getClueList, but passes search to every call where getClueList passes null.
     */
    public void getSearchClueList(Integer skipNum, Integer topLimit, String search, String statusSearch) {
        if (clueListView != null) {
            clueListView.showProgressBar(true);
            if (role == 0 || role == 2) {
                //门店或接单员
                if (flagPage == 0) {
                    // 待接单
                    clueListModel.getOnePage4Accept(ClueListsActivity.storeId + "", skipNum, topLimit, search);
                } else if (flagPage == 1) {
                    clueListModel.getOnePage4Acceptor2Followup(ClueListsActivity.acceptorId + "", skipNum, topLimit, search, statusSearch);
                } else {
                    clueListModel.getOnePage4AcceptorClosed(ClueListsActivity.acceptorId + "", skipNum, topLimit, search);
                }
            } else if (role == 1) {
                //分销商
                if (flagPage == 0) {
                    clueListModel.getOnePage4Distribute(ClueListsActivity.distributorId + "", skipNum, topLimit, search);
                } else if (flagPage == 1) {
                    clueListModel.getOnePage4Followup(ClueListsActivity.distributorId + "", skipNum, topLimit, search, statusSearch);
                } else {
                    clueListModel.getOnePageClosedSaleLeads(ClueListsActivity.distributorId + "", skipNum, topLimit, search);
                }
            }
        }
    }

    /**
     * Takes a ready-made parameter map and bypasses the role and tab routing.
     */
    public void getOnePageClosedSaleLeads(HashMap<String, Object> paramsMap) {
        if (clueListView != null) {
            clueListView.showProgressBar(true);
            clueListModel.getOnePageClosedSaleLeads(paramsMap);
        }
    }

    public void acceptBatch(String acceptorId, List<String> ids) {
        if (clueListView != null) {
            clueListView.showProgressBar(true);
            clueListModel.acceptBatch(acceptorId, ids);
        }
    }

    /**
     * Passes the raw map to the model unchanged; the caller builds the reject parameters.
     */
    public void rejectBatch(HashMap paramsMap) {
        if (clueListView != null) {
            clueListView.showProgressBar(true);
            clueListModel.rejectBatch(paramsMap);
        }
    }

    /**
     * Keyed by clue id with store id values, the same shape ClueDetailPresenter.distribute builds
     * for a single clue, so several clues can go in one request.
     */
    public void distributeBatch(String distributorId, Map<String, Object> clueId2StoreId) {
        if (clueListView != null) {
            clueListView.showProgressBar(true);
            clueListModel.distributeBatch(distributorId, clueId2StoreId);
        }
    }
}
