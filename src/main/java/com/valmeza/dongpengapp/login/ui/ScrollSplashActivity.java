/*
 * Splash pager that shows three bundled images one per page. Tapping a page moves to the next one,
 * and tapping the third page opens LoginActivity and finishes this activity. TestLoopAdapter
 * copies the image list and builds one full-size ImageView per page.
 */
package com.valmeza.dongpengapp.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.widget.RollViewPager.OnItemClickListener;
import com.valmeza.dongpengapp.widget.RollViewPager.RollPagerView;
import com.valmeza.dongpengapp.widget.RollViewPager.adapter.DynamicPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 开启图片滚动页面
 */

public class ScrollSplashActivity extends AppCompatActivity{
    List<Integer> ImageList;
    RollPagerView banner;
    TestLoopAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scroll_splash);
        ImageList = new ArrayList<>();
        ImageList.add(R.mipmap.splash1);
        ImageList.add(R.mipmap.splash2);
        ImageList.add(R.mipmap.splash3);
        banner = (RollPagerView)findViewById(R.id.banner);
        adapter = new TestLoopAdapter(ImageList);
        banner.setAdapter(adapter);
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Position 2 is the last index of the three-image list, so adding or removing
                // images means changing this number.
                if (position == 2) {
                    Intent intent = new Intent(ScrollSplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // Moves the banner's inner pager to the next page directly.
                    banner.mViewPager.setCurrentItem(position + 1);
                }
            }
        });
        banner.setHintView(null);

    }

    public class TestLoopAdapter extends DynamicPagerAdapter{

        /**
         * Filled by copying in the constructor, so later changes to the caller's list do not
         * change the pages.
         */
        private List<Integer> Images = new ArrayList<>();

        public TestLoopAdapter(List<Integer> image) {
            Images.addAll(image);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            ImageView view = new ImageView(container.getContext());
            // Each page gets a fresh ImageView with the drawable for its position set as the
            // background.
            view.setBackground(getResources().getDrawable(Images.get(position)));
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return view;
        }

        @Override
        public int getCount() {
            // The page count equals the image count, so positions run from 0 to size minus one.
            return Images.size();
        }


    }
}
