/*
 * Shows the home-screen list for one fixed distributor. onCreate binds the views and posts an
 * index-page request. On success it parses the JSON into a data bean, wraps it in five MainBean
 * rows, and installs MainAdapter with a footer, dividers and a FullyLinearLayoutManager. mData and
 * adapter are filled only inside that success callback. TestLoopAdapter supplies a carousel with
 * one SimpleDraweeView per image URL.
 */
package com.valmeza.dongpengapp.main.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.api.ApiConstant;
import com.valmeza.dongpengapp.api.HttpUtil;
import com.valmeza.dongpengapp.api.OnDataChangedListener;
import com.valmeza.dongpengapp.base.DpApplication;
import com.valmeza.dongpengapp.main.model.MainBean;
import com.valmeza.dongpengapp.main.model.RequestBean;
import com.valmeza.dongpengapp.util.RecycleViewDivider;
import com.valmeza.dongpengapp.widget.FullyLinearLayoutManager;
import com.valmeza.dongpengapp.widget.RollViewPager.RollPagerView;
import com.valmeza.dongpengapp.widget.RollViewPager.adapter.LoopPagerAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestActivity extends Activity {
    HttpUtil httpUtil;
    RequestBean.DataBean mData;

    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;
    MainAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView so that recycler_list can be found in the
        // inflated layout.
        ButterKnife.bind(this);
        httpUtil = DpApplication.getInstance().getHttpUtilInstance();
        Map<String, Object> params = new HashMap<String, Object>();
        // The distributor id is fixed, so every launch requests the same distributor's page.
        params.put("distributorId", "310597");
        // The list stays empty until the request succeeds. On failure no adapter is set and
        // onError shows the error message.
        httpUtil.asyncPostRequest("", ApiConstant.INDEX_PAGE, params, new OnDataChangedListener<String>() {
            @Override
            public void onSuccess(String data) {
                // Gson maps the JSON to RequestBean.DataBean through the TypeToken; fields missing
                // from the JSON stay null.
                RequestBean.DataBean dataBean = new Gson().fromJson(data, new TypeToken<RequestBean.DataBean>() {
                }.getType());
                mData = dataBean;
                List<MainBean> mDatas = new ArrayList<>();
                // Five rows are built for indices 0 to 4, and all of them share the same data
                // bean; each row passes its index as the first MainBean argument.
                for (int i = 0; i < 5; i++) {
                    mDatas.add(new MainBean(i, mData));
                }

                adapter = new MainAdapter(mDatas);
                // The footer from getFootView is added after the five rows.
                adapter.addFooterView(getFootView());
                // Each call adds one more decoration: a vertical divider of size 30 in bg_normal
                // colour between rows. It runs once here because the request is made once per
                // onCreate.
                recycler_list.addItemDecoration(new RecycleViewDivider(
                        TestActivity.this, LinearLayoutManager.VERTICAL, 30, getResources().getColor(R.color.bg_normal)));
                FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(TestActivity.this);
                recycler_list.setLayoutManager(linearLayoutManager);
                recycler_list.setNestedScrollingEnabled(false);

                recycler_list.setAdapter(adapter);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Toast.makeText(TestActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });

    }

    //创建列表的FootView
    private View getFootView() {
        // The footer is inflated against recycler_list's parent with attachToRoot false. Its
        // layout params are resolved for that parent, but it is not added there; the adapter
        // attaches it as a footer.
        View view = getLayoutInflater().inflate(R.layout.item_main_foot, (ViewGroup) recycler_list.getParent(), false);
        return view;
    }

    /**
     * 轮播图的适配器
     */
    private class TestLoopAdapter extends LoopPagerAdapter {
        /**
         * The constructor copies the given URLs into this list, so later changes to the caller's
         * list do not affect the carousel.
         */
        private List<String> Images = new ArrayList<>();

        public TestLoopAdapter(RollPagerView viewPager, List<String> Image) {
            super(viewPager);
            Images.addAll(Image);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // A new view is created on each call. position indexes Images directly, so it must be
            // below getRealCount().
            SimpleDraweeView view = new SimpleDraweeView(container.getContext());
            view.setImageURI(Images.get(position));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public int getRealCount() {
            // Returns the number of images passed to the constructor.
            return Images.size();
        }
    }


}
