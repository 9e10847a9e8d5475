/*
 * Lets a user type a code and submit it, and the presenter checks it against the store and
 * acceptor ids held statically by PrepayListsActivity. When the result arrives as a non-empty
 * list, it is passed on to VerificationPassiveActivity. A result that is not a list only shows a
 * toast asking to fetch the data again. The activity's extras survive recreation by being read
 * from the saved state and written back on save.
 */
package com.valmeza.dongpengapp.prepay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.prepay.model.PrepayBean;
import com.valmeza.dongpengapp.prepay.presenter.PrepayDetailPresenter;
import com.valmeza.dongpengapp.prepay.view.PrepayDetailView;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

public class PrepayAddActivity extends BaseMVPActivity<PrepayDetailView, PrepayDetailPresenter> implements PrepayDetailView {

    @BindView(R.id.com_actionbar)
    RelativeLayout comActionbar;
    @BindView(R.id.edt_code)
    MaterialEditText edtCode;
    @BindView(R.id.imgbtn_scan)
    ImageButton imgbtnScan;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are chosen before super.onCreate: a restored instance uses the bundle it saved,
        // while a fresh one uses the launching intent's extras.
        if (savedInstanceState != null) {
            extras = savedInstanceState;
        } else {
            extras = getIntent().getExtras();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepay_add);
        ButterKnife.bind(this);
        initActionBar();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the kept extras into the outgoing state so the branch in onCreate can read them
        // back after recreation.
        outState.putAll(extras);
        super.onSaveInstanceState(outState);
    }

    private void initActionBar() {
        setActionBarVisible(true, false, false);
        setActionbarTitle("添加特权订金");
    }

    @NonNull
    @Override
    public PrepayDetailPresenter createPresenter() {
        return new PrepayDetailPresenter(this);
    }

    @OnClick(R.id.btn_submit)
    public void btnSubmit(View view) {
        // A blank or whitespace-only code stops here with a prompt to enter the write-off code,
        // before any request is made.
        if (StringUtils.isTrimEmpty(edtCode.getText().toString())) {
            makeText("请输入核销码");
            return;
        }
        // storeId and acceptorId are statics set in PrepayListsActivity.onCreate, so that screen
        // must have been created in this process for them to be non-null.
        getPresenter().checkPrepay(edtCode.getText().toString(),PrepayListsActivity.storeId,PrepayListsActivity.acceptorId);
    }

    @Override
    public void setDataChanged(Object... data) {
        super.setDataChanged(data);
        // Only data[0] is inspected; an empty list starts nothing and shows nothing.
        if (data[0] instanceof List) {
            if (((ArrayList<PrepayBean>)data[0]).size()>0){
                Intent intent = new Intent(this, VerificationPassiveActivity.class);
                Bundle extras = new Bundle();
                // Passed as a Serializable, which needs the ArrayList cast because a plain List is
                // not Serializable.
                extras.putSerializable("prepayBeanList", (ArrayList<PrepayBean>) data[0]);
                // The found beans are written off the same way as after a lookup on the list screen.
                extras.putString("flag","PrepayListsActivity");
                intent.putExtras(extras);
                startActivity(intent);
            }
        } else {
            ToastUtils.showShort("请重新获取数据..");
        }
    }

    @Override
    public void onUploadImagesSuccess(List<String> result) {

    }

    @Override
    public void onUploadImagesFail(String errorMessage) {

    }

    @Override
    public void writeOffSuccess() {
        // Shows a write-off success message.
        makeText("核销成功");
    }
}
