/*
 * Shows the service history of one sales lead. The lead arrives as a serializable "clueDetail"
 * entry in the launch extras, or in the saved state after the activity is recreated. Its status
 * goes into a fixed label, and each other time or note becomes an inflated row appended to a
 * container. onCreate keeps the extras bundle for onSaveInstanceState. It then sets the layout,
 * binds views, sets up the action bar and loads the lead, in that order.
 */
package com.valmeza.dongpengapp.clue.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.clue.model.Clue;
import com.valmeza.dongpengapp.clue.model.ESaleLeadsOrderStatus;
import com.valmeza.dongpengapp.clue.presenter.ClueHistoryPresenter;
import com.valmeza.dongpengapp.clue.view.ClueHistoryView;

public class ClueHistoryActivity extends BaseMVPActivity<ClueHistoryView, ClueHistoryPresenter> {

    private Bundle extras;
    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.ll_action_container)
    LinearLayout llActionContainer;
    @BindView(R.id.tv_dealstate)
    TextView tvDealState;

    @NonNull
    @Override
    public ClueHistoryPresenter createPresenter() {
        return new ClueHistoryPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 优先从保存的状态中恢复参数
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clue_history);
        // The lead is read from whichever bundle was chosen; if the key is absent the result is
        // null and loadData then adds nothing.
        Clue clueDetail = (Clue) extras.getSerializable("clueDetail");
        // Binding must follow setContentView, because the fields are found in that layout, and
        // precede loadData, which writes into tvDealState and llActionContainer.
        ButterKnife.bind(this);
        initActionBar();
        loadData(clueDetail);
    }

    @Override
    protected void onSaveInstanceState(Bundle outextras) {
        // Copies every original extra, not only the lead, so a recreated activity reads the same
        // keys.
        outextras.putAll(extras);

        super.onSaveInstanceState(outextras);
    }

    void initActionBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("服务历史记录");
    }

    /**
     * Rows appear in call order, so the container lists close time first and the guide's remark
     * last; the status call fills the label instead of adding a row.
     */
    void loadData(Clue clue){
        if(clue == null)
            return;
        this.addAHistory("状态",ESaleLeadsOrderStatus.getById(clue.getSaleLeadsStatus()).getStatusName());
        this.addAHistory("完成时间",clue.getCloseTime());
        this.addAHistory("到店时间",clue.getServiceDate());
        this.addAHistory("预约时间",clue.getAppointmentTime());
        this.addAHistory("接单时间",clue.getStoreAcceptTime());
        this.addAHistory("导购员",clue.getStoreAcceptorName());
        this.addAHistory("导购员备注",clue.getStoreAcceptorRemark());
    }

    private void addAHistory(String action, String time) {
        // Only the "状态" action goes to the label. Any other action, e.g. ("导购员", name), inflates
        // item_clue_history with tv_action set to "导购员" and tv_time set to the name.
        if (action.equals("状态")) {
            this.tvDealState.setText(time);
        } else {
            // Inflated without a parent, so the row gets default layout parameters from addView
            // rather than those of its root element.
            View v = LayoutInflater.from(this).inflate(R.layout.item_clue_history, null);
            TextView tvAction = (TextView) v.findViewById(R.id.tv_action);
            tvAction.setText(action);
            TextView tvTime = (TextView) v.findViewById(R.id.tv_time);
            tvTime.setText(time);
            llActionContainer.addView(v);
        }
    }
}
