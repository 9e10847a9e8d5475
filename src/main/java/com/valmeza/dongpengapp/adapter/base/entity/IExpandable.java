/*
 * Item with a level, an expanded flag and child items.
 */
package com.valmeza.dongpengapp.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
  int getLevel();

  boolean isExpanded();

  void setExpanded(boolean expanded);

  List<T> getSubItems();

}
