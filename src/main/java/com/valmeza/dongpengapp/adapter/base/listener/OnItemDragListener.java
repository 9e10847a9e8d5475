/*
 * Drag callbacks for a list row: start at a position, each move between two holders and positions,
 * and end.
 */
package com.valmeza.dongpengapp.adapter.base.listener;

import android.support.v7.widget.RecyclerView;

public interface OnItemDragListener {
  void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

  void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

  void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}
