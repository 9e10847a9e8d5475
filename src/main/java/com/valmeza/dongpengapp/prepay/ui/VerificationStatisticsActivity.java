/*
 * Shows a vertical list of verification statistics, one row per entry with store, shop assistant,
 * category count and amount. onCreate sets the layout, finds the RecyclerView by id, attaches a
 * vertical LinearLayoutManager, sets the action bar title and gives RowAdapter the rows built by
 * getData. RowAdapter copies each row map's four values into four TextViews using two parallel
 * arrays. createPresenter returns null.
 */
package com.valmeza.dongpengapp.prepay.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.base.IBasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerificationStatisticsActivity extends BaseMVPActivity {


    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_statistics);

        // The list is looked up directly with findViewById rather than through a bound field.
        mRecyclerView = (RecyclerView)findViewById(R.id.tv_verificationlist);
        mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        ButterKnife.bind(this);
        setActionBarVisible(true, false, false);
        setActionbarTitle("核销统计");
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new RowAdapter(getData());
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 一行一条核销：门店、营业员、品类数、金额
     */
    private static class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * IDS and KEYS are parallel: IDS[i] receives the value stored under KEYS[i], so index 3
         * puts the amount value into tv_amount. Both arrays must keep the same length and order.
         */
        private static final int[] IDS = {R.id.tv_store, R.id.tv_shop_assistant, R.id.tv_category, R.id.tv_amount};
        private static final String[] KEYS = {"store", "shopAssistant", "category", "amount"};
        private final List<Map<String, String>> rows;

        RowAdapter(List<Map<String, String>> rows) {
            this.rows = rows;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An empty anonymous subclass is needed because ViewHolder is abstract; it caches no
            // child views.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_verification_statistics, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each bind looks up all four TextViews again, because the holder stores none of them.
            for (int i = 0; i < IDS.length; i++) {
                ((TextView) holder.itemView.findViewById(IDS[i])).setText(rows.get(position).get(KEYS[i]));
            }
        }

        @Override
        public int getItemCount() {
            // The count is the size of the list passed in, 20 for the data getData builds.
            return rows.size();
        }
    }

    @Override
    public IBasePresenter createPresenter() {
        return null;
    }

    // Builds 20 identical sample rows for the statistics list, the rows this screen shows
    private ArrayList<Map<String,String>> getData(){
        // The map keys must match RowAdapter.KEYS exactly, or onBindViewHolder reads null for that
        // column.
        ArrayList<Map<String,String>> arrayList = new ArrayList<>();
        String storeName = "示例建材某门店";
        String shopAssistant = "王某明";
        String category = "2";
        String amount = "1000元";
        for (int i = 0;i < 20; i++){
            // Each iteration creates a new map, so the rows are separate objects that share the
            // same string values.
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
