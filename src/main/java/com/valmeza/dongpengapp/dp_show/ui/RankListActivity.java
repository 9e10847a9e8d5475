/*
 * Shows one month's ranking for the type chosen on the previous screen. The first three entries
 * fill fixed podium views and the rest fill a RecyclerView. onCreate binds the views, groups the
 * podium views by column, builds the month picker and requests the current month. query sends that
 * month to the presenter method selected by the "type" extra. changeView takes the result, refills
 * mDatas and mListDatas, and redraws the podium and the list. Picking a month updates date_tv and
 * calls query again, so every refresh takes the same path.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.adapter.base.BaseQuickAdapter;
import com.valmeza.dongpengapp.adapter.base.BaseViewHolder;
import com.valmeza.dongpengapp.base.BaseMVPActivity;
import com.valmeza.dongpengapp.dp_show.bean.RankBean;
import com.valmeza.dongpengapp.dp_show.presenter.RankListPresenter;
import com.valmeza.dongpengapp.dp_show.view.SeekPictureView;
import com.valmeza.dongpengapp.util.DateUtil;
import com.valmeza.dongpengapp.util.MyDataModel;
import com.valmeza.dongpengapp.util.MyUrlLoader;
import com.valmeza.dongpengapp.util.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankListActivity extends BaseMVPActivity<SeekPictureView, RankListPresenter> implements SeekPictureView {
    @BindView(R.id.rank_list) RecyclerView rank_list;
    /**
     * mDatas holds the whole result. mListDatas holds only the entries after the third, and it is
     * the list handed to the adapter, which is why changeView clears and refills it rather than
     * replacing it.
     */
    List<RankBean> mListDatas;
    List<RankBean> mDatas;
    ListAdapter adapter;

    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.distribution_tv)
    TextView distribution_tv;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1_1)
    TextView tv1_1;
    @BindView(R.id.tv1_2)
    TextView tv1_2;
    @BindView(R.id.tv1_3)
    TextView tv1_3;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2_1)
    TextView tv2_1;
    @BindView(R.id.tv2_2)
    TextView tv2_2;
    @BindView(R.id.tv2_3)
    TextView tv2_3;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.tv3_1)
    TextView tv3_1;
    @BindView(R.id.tv3_2)
    TextView tv3_2;
    @BindView(R.id.tv3_3)
    TextView tv3_3;
    /**
     * These are parallel lists indexed by podium slot 0 to 2. Tvlist1 holds names, Tvlist2 the
     * product or service detail, Tvlist3 the amount and Lvlist the pictures. changeView indexes
     * all four with the size of Tvlist1.
     */
    List<TextView>Tvlist1;
    List<TextView>Tvlist2;
    List<TextView>Tvlist3;
    List<ImageView>Lvlist;
    private TimePickerView pvCustomLunar;


    @OnClick(R.id.date_tv)
    public void date_tv()
    {
        // pvCustomLunar is created by initLunarPicker during onCreate, so this handler relies on
        // onCreate having finished.
        pvCustomLunar.show();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);
        // Binding must come after setContentView and before the views are used below.
        ButterKnife.bind(this);
        mDatas= new ArrayList<>();
        mListDatas= new ArrayList<>();
        adapter = new ListAdapter(mListDatas);
        setActionBarVisible(true, false, false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rank_list.setLayoutManager(layoutManager); //设置线性风格展示
        rank_list.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color)));
        rank_list.setItemAnimator(new DefaultItemAnimator());
        rank_list.setAdapter(adapter);//绑定适配器

        Tvlist1=new ArrayList<>();
        Tvlist2=new ArrayList<>();
        Tvlist3=new ArrayList<>();
        Lvlist=new ArrayList<>();
        // Each list is filled first, second, third, so index i in any of the four lists refers to
        // the same podium slot.
        Tvlist1.add(tv1_1);
        Tvlist1.add(tv2_1);
        Tvlist1.add(tv3_1);
        Tvlist2.add(tv1_2);
        Tvlist2.add(tv2_2);
        Tvlist2.add(tv3_2);
        Tvlist3.add(tv1_3);
        Tvlist3.add(tv2_3);
        Tvlist3.add(tv3_3);
        Lvlist.add(iv1);
        Lvlist.add(iv2);
        Lvlist.add(iv3);

        initLunarPicker();
        query(new Date());
        date_tv.setText(DateUtil.format(new Date(),"yyyy年MM月"));
    }



    @NonNull
    @Override
    public RankListPresenter createPresenter() {
        return new RankListPresenter(this);
    }

    @Override
    public void initBar() {

    }

    @Override
    public void changeView(Object... state) {
        super.changeView(state);

        // Only a List in the first state slot is treated as ranking data; the unchecked cast
        // assumes its elements are RankBean.
        if (state[0] instanceof List) {
            mDatas.clear();
            mListDatas.clear();
            mDatas.addAll((List<RankBean>) state[0]);
            // Only entries after the third go to the list. For 30 entries, indices 0 to 2 stay for
            // the podium and the other 27 go into mListDatas.
            for (int i = 0;i<mDatas.size();i++){
                if (i>2){
                    mListDatas.add(mDatas.get(i));
                }
            }
            // Every podium slot is blanked first, and its image is requested from an empty URL
            // with R.mipmap.head as the error image. This way a short result leaves no earlier
            // text behind; for example, with two entries the third slot stays empty.
            for (int i = 0;i<Tvlist1.size();i++){
                Tvlist1.get(i).setText("");
                Tvlist2.get(i).setText("");
                Tvlist3.get(i).setText("");
                Glide.with(this).using(new MyUrlLoader(this))
                        .load(new MyDataModel() {
                            @Override
                            public String buidUrl(int width, int height) {
                                return "";
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.head)
                        .into(Lvlist.get(i));
            }
            // The loop is bounded by both sizes. Fewer than three entries fill only that many
            // slots, and a longer result never indexes past the podium lists.
            for (int i = 0;i<mDatas.size()&&i<Tvlist1.size();i++){
                Tvlist1.get(i).setText(mDatas.get(i).getUserName());
                // A non-empty product number is shown; otherwise the service name is shown. The
                // list adapter makes the same choice.
                if (!mDatas.get(i).getProductNum().equals("")){
                    Tvlist2.get(i).setText(mDatas.get(i).getProductNum());
                }else{
                    Tvlist2.get(i).setText(mDatas.get(i).getServiceName());
                }
                Tvlist3.get(i).setText(mDatas.get(i).getAmount());


                // Without a picture URL, the slot keeps the placeholder request made above. finalI
                // copies the loop index because the anonymous model can only capture an
                // effectively final variable. The appended parameter asks for the image resized to
                // width 960.
                if (!mDatas.get(i).getPictureUrl().equals("")){
                    int finalI=i;
                    Glide.with(this).using(new MyUrlLoader(this))
                            .load(new MyDataModel() {
                                @Override
                                public String buidUrl(int width, int height) {
                                    return mDatas.get(finalI).getPictureUrl()+"?x-oss-process=image/resize,w_960";
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.head)
                            .into(Lvlist.get(i));
                }

            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubmitFail(String msg) {
        ToastUtils.showShort(msg);
    }


    /**
     * Fills one item_dp_rank_list row per RankBean with the name, the product or service detail,
     * the picture, the rank number and the amount.
     */
    class ListAdapter extends BaseQuickAdapter<RankBean,BaseViewHolder> {

        public ListAdapter(@Nullable List<RankBean> data) {
            super(R.layout.item_dp_rank_list,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RankBean item) {
            ImageView iv= ((ImageView) helper.getView(R.id.second_iv));
            helper.setText(R.id.store_name,item.getUserName());
            if (item.getProductNum().equals("")){
                helper.setText(R.id.store_detail,item.getServiceName());
            }else{
                helper.setText(R.id.store_detail,item.getProductNum());
            }

            if (!item.getPictureUrl().equals("")){
                Glide.with(RankListActivity.this).using(new MyUrlLoader(RankListActivity.this))
                        .load(new MyDataModel() {
                            @Override
                            public String buidUrl(int width, int height) {
                                return item.getPictureUrl()+"?x-oss-process=image/resize,w_960";
                            }
                        })
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.head)
                        .into(iv);
            }else{
                // Rows are recycled, so a load still pending for the row's previous item is
                // cancelled here. Otherwise it could later overwrite this placeholder with another
                // entry's picture.
                Glide.clear(iv);
                iv.setImageResource(R.mipmap.head);
            }
            helper.setText(R.id.num_tv,item.getRowNum());
            helper.setText(R.id.amount_tv,item.getAmount());


        }
    }

    /**
     * The month is sent under "time" as yyyy-MM, so any day in a month gives the same request. The
     * type extra picks the call by exact match: the three literals map to TopLike, TopCollect and
     * TopHard, and any other value, including the share type, goes to TopShare. The title is the
     * type followed by TOP30.
     */
    private void query(Date selectedDate) {
        Map<String, Object> params = new HashMap<>();
        params.put("time", DateUtil.format(selectedDate, "yyyy-MM"));
        if (getIntent().getStringExtra("type").equals("最赞用户")){
            mPresenter.TopLike(params);
        }else if (getIntent().getStringExtra("type").equals("收藏")){
            mPresenter.TopCollect(params);
        }else if (getIntent().getStringExtra("type").equals("最勤劳用户")){
            mPresenter.TopHard(params);
        }else {
            mPresenter.TopShare(params);
        }
        setActionbarTitle(getIntent().getStringExtra("type")+"TOP30");

    }

    private void initLunarPicker() {
        // The type flags below enable only the year and month columns. Calendar months are
        // zero-based, so the 0 and 11 below mean January and December. The custom layout replaces
        // the default buttons: finish calls returnData, which passes the chosen date to
        // onTimeSelect, and then dismisses; cancel only dismisses, leaving the label and data
        // unchanged.
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2018,0,1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030,11,31);
        pvCustomLunar = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label and the ranking are updated together for the picked month. query keeps
                // only the year and month of date.
                date_tv.setText(DateUtil.format(date,"yyyy年MM月"));
                RankListActivity.this.query(date);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年","月","日","","","")
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build();
    }
}
