/*
 * A FrameLayout that stacks a NoScrollViewPager and, optionally, a HintView along the bottom. A
 * main-thread Handler reposts playTask every delay ms to advance the pager. schedulePlay is the
 * one place that cancels and reposts the task, and it runs on adapter, delay, attach and
 * touch-release changes. dispatchTouchEvent pauses play while a finger is down and feeds a
 * GestureDetector that turns single taps into clicks reporting the real item index. With a
 * LoopPagerAdapter, virtual pager positions are folded back to real ones by modulo getRealCount().
 */
package com.valmeza.dongpengapp.widget.RollViewPager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valmeza.dongpengapp.widget.RollViewPager.adapter.LoopPagerAdapter;

/**
 * 轮播图: a pager that advances by itself every playDelay ms (when > 0), with an optional page
 * indicator (HintView) along its bottom edge. A tap on the pager (or performClick) reports the
 * shown item's real position to the OnItemClickListener.
 */
public class RollPagerView extends FrameLayout {

    /**
     * Public so that LoopPagerAdapter can attach its own page-change listener to the inner pager.
     */
    public NoScrollViewPager mViewPager;
    private PagerAdapter mAdapter;
    private HintView mHintView;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Play delay in ms; it stays 0 until setPlayDelay is called, so nothing turns by itself before
     * then.
     */
    private int delay = 0;
    /**
     * True between ACTION_DOWN and ACTION_UP or ACTION_CANCEL; playTask skips its turn while it is
     * set but keeps rescheduling.
     */
    private boolean touching = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            // Needs at least two pages. The task still reposts itself below, so play resumes once
            // a finger lifts or pages arrive.
            if (count > 1 && !touching) {
                int next = mViewPager.getCurrentItem() + 1;
                // Past the last page the pager jumps without animation: to page 0 for a plain
                // adapter, or to getStartPosition() of a LoopPagerAdapter, e.g. 450 for 3 real
                // pages (3 × 150).
                if (next >= count) {
                    next = mAdapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) mAdapter).getStartPosition() : 0;
                    mViewPager.setCurrentItem(next, false);
                } else {
                    mViewPager.setCurrentItem(next);
                }
            }
            // Reposting from inside the task makes the timer a chain of one post per turn.
            schedulePlay();
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // If the data shrank so that the current item lies past the new count, snap back to
            // the middle round. The dots are then rebuilt for the new real count.
            if (mAdapter instanceof LoopPagerAdapter && mViewPager.getCurrentItem() >= mAdapter.getCount()) {
                mViewPager.setCurrentItem(((LoopPagerAdapter) mAdapter).getStartPosition(), false);
            }
            initHint();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new NoScrollViewPager(context);
        // The pager is created in code, so it gets a generated id rather than one from XML.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mHintView != null) {
                    // Dots follow the real index, e.g. virtual page 452 with 3 real pages lights
                    // dot 2.
                    mHintView.setCurrent(getRealPosition(position));
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Goes through the click listener registered below, so taps and performClick share
                // one path.
                performClick();
                return true;
            }
        });
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is reported when there are no pages, since there is no item to point at.
                if (mOnItemClickListener != null && getRealCount() > 0) {
                    mOnItemClickListener.onItemClick(getRealPosition(mViewPager.getCurrentItem()));
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        // The old adapter must stop notifying this view, or its changes would keep rebuilding the
        // dots.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(dataObserver);
        }
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
            if (adapter instanceof LoopPagerAdapter) {
                // Start in the middle round so the user can swipe backwards right away.
                mViewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
            }
        }
        initHint();
        // Restarts the countdown, or cancels it if the adapter is null.
        schedulePlay();
    }

    /**
     * Page indicator; null removes it.
     */
    public void setHintView(HintView hintView) {
        // Only HintView implementations that are Views are added to the layout. The old one is
        // removed first so two indicators never stack.
        if (mHintView instanceof View) {
            removeView((View) mHintView);
        }
        mHintView = hintView;
        if (hintView instanceof View) {
            addView((View) hintView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        initHint();
    }

    /**
     * Milliseconds between automatic page turns; 0 or less (-1) stops them.
     */
    public void setPlayDelay(int delay) {
        this.delay = delay;
        schedulePlay();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void initHint() {
        if (mHintView != null) {
            mHintView.initView(getRealCount(), Gravity.CENTER);
            mHintView.setCurrent(getRealPosition(mViewPager.getCurrentItem()));
        }
    }

    private int getRealCount() {
        if (mAdapter == null) {
            return 0;
        }
        return mAdapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) mAdapter).getRealCount() : mAdapter.getCount();
    }

    private int getRealPosition(int position) {
        int real = getRealCount();
        // Guards against modulo by zero when there are no pages; e.g. with 3 real pages, position
        // 451 gives 1.
        return real <= 0 ? 0 : position % real;
    }

    private void schedulePlay() {
        // Removing first keeps at most one pending playTask, so repeated calls never speed up
        // play.
        handler.removeCallbacks(playTask);
        // A detached view posts nothing; onAttachedToWindow calls back in here to resume.
        if (delay > 0 && mAdapter != null && isAttachedToWindow()) {
            handler.postDelayed(playTask, delay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Fed during dispatch, ahead of the children, so taps are seen even when the inner pager
        // consumes the touch.
        gestureDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            // Play resumes a full delay after the finger lifts.
            schedulePlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Taps are taken by the gesture detector above; the view's own click handling would report
     * them twice when the pager lets a touch through (setNoScroll(true)).
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the pending turn so the handler stops driving a view that has left the window.
        handler.removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
