package com.valmeza.dongpengapp.widget.RollViewPager.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.valmeza.dongpengapp.widget.RollViewPager.RollPagerView;

/**
 * Pager adapter that repeats its getRealCount() pages round after round, so the banner can go on
 * turning in both directions. getView is given the real position (0..getRealCount()-1). When the
 * pager comes to rest on the first or last round it is moved back to the same page of the middle
 * round.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    private static final int ROUNDS = 300;

    public LoopPagerAdapter(final RollPagerView viewPager) {
        viewPager.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state != ViewPager.SCROLL_STATE_IDLE || viewPager.mViewPager.getAdapter() != LoopPagerAdapter.this) {
                    return;
                }
                int real = getRealCount();
                int current = viewPager.mViewPager.getCurrentItem();
                if (real > 1 && (current < real || current >= getCount() - real)) {
                    viewPager.mViewPager.setCurrentItem(getStartPosition() + current % real, false);
                }
            }
        });
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    /**
     * First page of the middle round.
     */
    public int getStartPosition() {
        int real = getRealCount();
        return real > 1 ? real * (ROUNDS / 2) : 0;
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real > 1 ? real * ROUNDS : real;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are built again after notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
