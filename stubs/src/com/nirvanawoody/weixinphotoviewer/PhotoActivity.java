// Stand-in for weixinphotoviewer, which is not available: own code, written from the app's calls.
package com.nirvanawoody.weixinphotoviewer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valmeza.dongpengapp.R;

/**
 * Stand-in for the unavailable weixinphotoviewer library: a full-screen viewer of the pictures
 * it is given (extra "imgUrls" String[]: URLs or file paths, loaded with Glide), one page each,
 * opened at extra "index", "n/total" below (photo_index). A tap closes it. The "bounds" extra
 * (where the thumbnails were, for a zoom animation) is not used.
 */
public class PhotoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.libstubs_photo_viewer);
        String[] urls = getIntent().getStringArrayExtra("imgUrls");
        final String[] imgUrls = urls == null ? new String[0] : urls;
        final TextView index = (TextView) findViewById(R.id.photo_index);
        ViewPager pager = (ViewPager) findViewById(R.id.photo_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgUrls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(PhotoActivity.this).load(imgUrls[position]).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index.setText((position + 1) + "/" + imgUrls.length);
            }
        });
        int start = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), imgUrls.length - 1));
        pager.setCurrentItem(start, false);
        index.setText(imgUrls.length == 0 ? "" : (start + 1) + "/" + imgUrls.length);
    }
}
