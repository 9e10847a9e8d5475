package com.valmeza.dongpengapp.prepay.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.IBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists verification statistics in a RecyclerView and has no presenter.
 */
public class VerificationStatisticsActivity extends BaseMVPActivity {


    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_statistics);

        // The list view is looked up by id because this screen uses no view binding.
        mRecyclerView = (RecyclerView)findViewById(R.id.tv_verificationlist);
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
    }

    /**
     * Returns null, so nothing in this screen may call getPresenter().
     */
    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    // Builds 20 identical sample rows for the statistics list
    private ArrayList<Map<String,String>> getData(){
        // Each row map uses the keys store, shopAssistant, category and amount.
        ArrayList<Map<String,String>> arrayList = new ArrayList<>();
        String storeName = "示例建材某门店";
        String shopAssistant = "王某明";
        String category = "2";
        String amount = "1000元";
        for (int i = 0;i < 20; i++){
            Map<String,String> hashMap = new HashMap<>();
            hashMap.put("store",storeName);
            hashMap.put("shopAssistant",shopAssistant);
            hashMap.put("category",category);
            hashMap.put("amount",amount);
            arrayList.add(hashMap);
        }

        return  arrayList;
    }
}
