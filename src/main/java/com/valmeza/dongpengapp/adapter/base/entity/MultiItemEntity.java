/*
 * Reports an item's integer type, e.g. 0 or 1 in return lists.
 */
package com.valmeza.dongpengapp.adapter.base.entity;

public interface MultiItemEntity {
  int getItemType();
}
