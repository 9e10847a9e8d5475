// Stand-in for SmartRefreshLayout 1.0.x, which is not available: own code, written from the app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for the unavailable SmartRefreshLayout 1.0.x: a ViewGroup around one content view
 * (a list or a scroll view) with a header above and a footer below it. Pulling the content down
 * at its top calls the OnRefreshListener; pulling it up at its end, or scrolling a RecyclerView
 * to its end, calls the OnLoadmoreListener. The screen ends either with finishRefresh() /
 * finishLoadmore(). autoRefresh() / autoLoadmore() do what a pull does (hook for a host or test).
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private ClassicsHeader mHeader;
    private ClassicsFooter mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private boolean mEnableLoadmore = true;
    private boolean mEnableLoadmoreWhenContentNotFull;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mDragging;
    private float mDownY;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only these two classes are taken as header and footer here, whereas the library
            // accepts any view implementing its RefreshHeader or RefreshFooter.
            if (child instanceof ClassicsHeader) {
                mHeader = (ClassicsHeader) child;
            } else if (child instanceof ClassicsFooter) {
                mFooter = (ClassicsFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            mHeader = new ClassicsHeader(getContext());
            addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null) {
            mFooter = new ClassicsFooter(getContext());
            addView(mFooter, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mFooter.setVisibility(mEnableLoadmore ? VISIBLE : GONE);
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadmore();
                    }
                }
            });
        }
        mHeader.bringToFront();
        if (mContent != null) {
            mContent.bringToFront();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mContent && child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        if (mContent != null) {
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                mContent.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = mContent.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            } else {
                mContent.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()),
                                MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (mContent != null) {
            mContent.layout(left, top, right, bottom);
        }
        mHeader.layout(left, top, right, top + mHeader.getMeasuredHeight());
        mFooter.layout(left, bottom - mFooter.getMeasuredHeight(), right, bottom);
        moveSpinner(mContent == null ? 0 : mContent.getTranslationY());
    }

    /** Moves the content by offset (positive: down, shows the header; negative: up, shows the footer). */
    private void moveSpinner(float offset) {
        if (mContent != null) {
            mContent.setTranslationY(offset);
        }
        // The footer follows the header's spinner style in this stub, while in SmartRefreshLayout
        // the footer has a spinner style of its own.
        boolean behind = mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind;
        mHeader.setTranslationY(behind ? 0 : Math.max(0, offset) - mHeader.getMeasuredHeight());
        mFooter.setTranslationY(behind ? 0 : Math.min(0, offset) + mFooter.getMeasuredHeight());
    }

    private boolean canContentScroll(int direction) {
        return mContent != null && mContent.canScrollVertically(direction);
    }

    private boolean canPullUp() {
        boolean full = canContentScroll(-1) || canContentScroll(1);
        return mEnableLoadmore && !canContentScroll(1) && (full || mEnableLoadmoreWhenContentNotFull);
    }

    private float triggerDistance(View spinner) {
        return Math.max(spinner.getMeasuredHeight(), 60 * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (!mRefreshing && !mLoading) {
                    if (dy > mTouchSlop && !canContentScroll(-1)) {
                        mDragging = true;
                    } else if (dy < -mTouchSlop && canPullUp()) {
                        mDragging = true;
                    }
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRefreshing || mLoading) {
                    return true;
                }
                float offset = (ev.getY() - mDownY) / 2;
                if (offset < 0 && !canPullUp()) {
                    offset = 0;
                }
                moveSpinner(offset);
                if (offset >= 0) {
                    mHeader.setText(offset >= triggerDistance(mHeader) ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    mFooter.setText(-offset >= triggerDistance(mFooter) ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mRefreshing || mLoading) {
                    return true;
                }
                float moved = mContent == null ? 0 : mContent.getTranslationY();
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && moved >= triggerDistance(mHeader)) {
                    autoRefresh();
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && -moved >= triggerDistance(mFooter)) {
                    autoLoadmore();
                } else {
                    moveSpinner(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        mRefreshing = true;
        mHeader.setText("正在刷新...");
        // The header opens at once, with no delay or animation, unlike the library's autoRefresh,
        // which waits briefly and animates the pull.
        moveSpinner(mHeader.getMeasuredHeight());
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (mRefreshing || mLoading || !mEnableLoadmore) {
            return false;
        }
        mLoading = true;
        mFooter.setText("正在加载...");
        moveSpinner(-mFooter.getMeasuredHeight());
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeader.setText("刷新完成");
            // This stub snaps back at once, so the finish text is barely seen; the library's
            // finishRefresh keeps it up for a short delay and animates back.
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        if (mLoading) {
            mLoading = false;
            mFooter.setText("上拉加载更多");
            // Like finishRefresh here, this snaps back at once with no delay or animation, unlike
            // the library.
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    @Override
    public View getRefreshHeader() {
        return mHeader;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        if (mFooter != null) {
            mFooter.setVisibility(enable ? VISIBLE : GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }
}
