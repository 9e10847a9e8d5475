/*
 * Reserves space under each qualifying row in getItemOffsets and paints a grey rectangle into that
 * space in onDraw. Both ask hasDiv, so the gap and the line always agree.
 */
package com.valmeza.dongpengapp.widget.dpShowView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：每行下方 height 像素的灰线；lastDraw 为 false 时最后一行下方不画
 */
public class DivItemDecoration extends RecyclerView.ItemDecoration {

    private int divHeight;
    private boolean hasLastDiv;
    private Paint paint;

    public DivItemDecoration(int height, boolean lastDraw) {
        this.divHeight = height;
        this.hasLastDiv = lastDraw;
        paint = new Paint();
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    private boolean hasDiv(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // Only the adapter's last item can lose its line; e.g. with 5 items and lastDraw false,
        // items 0 to 3 get one.
        return hasLastDiv || position != parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom edge gets space, and the line is drawn into it.
        outRect.set(0, 0, 0, hasDiv(view, parent) ? divHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans the list's width inside its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDiv(child, parent)) {
                // Starts at the row's bottom edge and fills the divHeight gap reserved below it.
                int top = child.getBottom();
                c.drawRect(left, top, right, top + divHeight, paint);
            }
        }
    }
}
