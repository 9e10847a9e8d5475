/*
 * Swipe callbacks for a row: start, the completed swipe, view clearing, and each move drawn on a
 * canvas with x and y offsets and whether the touch is still active.
 */
package com.valmeza.dongpengapp.adapter.base.listener;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;

public interface OnItemSwipeListener {
  void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

  void clearView(RecyclerView.ViewHolder viewHolder, int pos);

  void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

  void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX,
                         float dY, boolean isCurrentlyActive);
}
