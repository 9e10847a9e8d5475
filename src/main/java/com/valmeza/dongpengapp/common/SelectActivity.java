/*
 * Screen for picking one of five statuses. The caller passes a "tag" extra from "0" to "4" that
 * marks the current choice by making that row's image visible. It also passes an "enter" extra of
 * "order", "clue" or "prepay", which chooses the labels for rows two to five. Tapping any row
 * returns RESULT_OK with an Intent whose "result" extra is the row index, 0 to 4, and closes the
 * screen.
 */
package com.valmeza.dongpengapp.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity;

public class SelectActivity extends BaseActivity{


    /**
     * These fields are package-private so the binder can assign them; they are set by
     * ButterKnife.bind in onCreate.
     */
    @BindView(R.id.tx_1)
    TextView tx_1;
    @BindView(R.id.tx_2)
    TextView tx_2;
    @BindView(R.id.tx_3)
    TextView tx_3;
    @BindView(R.id.tx_4)
    TextView tx_4;
    @BindView(R.id.tx_5)
    TextView tx_5;
    @BindView(R.id.ig1)
    ImageView ig1;
    @BindView(R.id.ig2)
    ImageView ig2;
    @BindView(R.id.ig3)
    ImageView ig3;
    @BindView(R.id.ig4)
    ImageView ig4;
    @BindView(R.id.ig5)
    ImageView ig5;

    /**
     * Holds the tag extra; it is set to an empty string first and then replaced in initView.
     */
    private String Tag;

    /**
     * Row n maps to result n minus 1; for example, tapping ll_3 returns 2. An unmatched id still
     * returns RESULT_OK, but with no result extra.
     */
    @OnClick({R.id.ll_1,R.id.ll_2,R.id.ll_3,R.id.ll_4,R.id.ll_5})
    void ClickCallBack(View view){
        Intent i = new Intent();
        switch (view.getId()){
            case R.id.ll_1:
                i.putExtra("result",0);
                break;
            case R.id.ll_2:
                i.putExtra("result",1);
                break;
            case R.id.ll_3:
                i.putExtra("result",2);
                break;
            case R.id.ll_4:
                i.putExtra("result",3);
                break;
            case R.id.ll_5:
                i.putExtra("result",4);
                break;
            default:
                break;
        }
        // The result must be set before finish so that the calling screen receives it.
        setResult(RESULT_OK,i);
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select);
        // Binding must follow setContentView so the ids exist, and must come before initView,
        // which uses the bound fields.
        ButterKnife.bind(this);
        Tag = "";
        initBar();
        initView();
    }

    private void initView(){
        // A tag outside "0" to "4" skips every branch, leaving each image's visibility as the
        // layout defines it.
        Tag = getIntent().getStringExtra("tag");
        if (Tag.equals("0")){
            ig1.setVisibility(View.VISIBLE);
            ig2.setVisibility(View.GONE);
            ig3.setVisibility(View.GONE);
            ig4.setVisibility(View.GONE);
            ig5.setVisibility(View.GONE);
        }else if (Tag.equals("1")){
            ig1.setVisibility(View.GONE);
            ig2.setVisibility(View.VISIBLE);
            ig3.setVisibility(View.GONE);
            ig4.setVisibility(View.GONE);
            ig5.setVisibility(View.GONE);
        }else if (Tag.equals("2")){
            ig1.setVisibility(View.GONE);
            ig2.setVisibility(View.GONE);
            ig3.setVisibility(View.VISIBLE);
            ig4.setVisibility(View.GONE);
            ig5.setVisibility(View.GONE);
        }else if (Tag.equals("3")){
            ig1.setVisibility(View.GONE);
            ig2.setVisibility(View.GONE);
            ig3.setVisibility(View.GONE);
            ig4.setVisibility(View.VISIBLE);
            ig5.setVisibility(View.GONE);
        }else if (Tag.equals("4")){
            ig1.setVisibility(View.GONE);
            ig2.setVisibility(View.GONE);
            ig3.setVisibility(View.GONE);
            ig4.setVisibility(View.GONE);
            ig5.setVisibility(View.VISIBLE);
        }
        // Row one has the same label in every mode; only rows two to five vary.
        tx_1.setText("全部");
        // An enter value other than these three leaves rows two to five with their layout text.
        if (getIntent().getStringExtra("enter").equals("order")){//bar为订单列表
            tx_2.setText("已接单");
            tx_3.setText("已预约");
            tx_4.setText("已发货");
            tx_5.setText("已签收");
        }else if (getIntent().getStringExtra("enter").equals("clue")){//bar为线索列表
            tx_2.setText("已下派");
            tx_3.setText("已接单");
            tx_4.setText("已预约");
            tx_5.setText("已到店");
        }else if (getIntent().getStringExtra("enter").equals("prepay")){//bar为prepay列表
            tx_2.setText("已接单");
            tx_3.setText("已预约");
            tx_4.setText("已到店");
            tx_5.setText("未成交");
        }
    }
    /**
     * Shows the action bar, passing true and then false and false to setActionBarVisible, and sets
     * its title.
     */
    public void initBar(){
        setActionBarVisible(true,false,false);
        setActionbarTitle("筛选状态");
    }
}
