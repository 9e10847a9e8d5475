/*
 * Full-screen image viewer. The intent's imgUrls array becomes the pages of a ViewPager, starting
 * at the index extra, with a counter such as 3/5 that follows page changes. Each page is an
 * ImageView loaded through Glide with MyUrlLoader. Tapping a page closes the screen, with no
 * transition animation.
 */
package com.valmeza.dongpengapp.card.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.util.MyDataModel;
import com.valmeza.dongpengapp.util.MyUrlLoader;

/**
 * 全屏看图：extra "imgUrls"（String[]）左右翻页，从 "index" 开始；点击图片关闭。
 */
public class PhotoDetailActivity extends AppCompatActivity {
    private String[] imgUrls;
    private TextView tvIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        // Read before the pager is set up, because PhotoAdapter and showIndicator both use its
        // length.
        imgUrls = getIntent().getStringArrayExtra("imgUrls");
        int index = getIntent().getIntExtra("index", 0);

        tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new PhotoAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        viewPager.setCurrentItem(index, false);
        // Sets the counter for the starting page directly. onPageSelected fires only when the page
        // changes, and it doesn't change when index is 0.
        showIndicator(index);
    }

    private void showIndicator(int position) {
        // Numbers pages from 1: position 2 of 5 urls reads 3/5.
        tvIndicator.setText((position + 1) + "/" + imgUrls.length);
    }

    @Override
    public void finish() {
        super.finish();
        // Zero for both animations, so the viewer closes without a transition.
        overridePendingTransition(0, 0);
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imgUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a view matches only
            // itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView view = new ImageView(container.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Caches both the source and the resized image on disk. A failed load shows the
            // im_pub_no_image drawable.
            Glide.with(PhotoDetailActivity.this).using(new MyUrlLoader(PhotoDetailActivity.this)).load(new MyDataModel() {
                @Override
                public String buidUrl(int width, int height) {
                    // The requested width and height are ignored, and each page loads its url as
                    // given.
                    return imgUrls[position];
                }
            }).diskCacheStrategy(DiskCacheStrategy.ALL).error(R.mipmap.im_pub_no_image).into(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view when the pager drops it, matching the addView in
            // instantiateItem.
            container.removeView((View) object);
        }
    }
}
