/*
 * Wires the card screen's views into its fields. bind lets the base binder handle inherited
 * fields, then looks up the banner, scroll view, image grid and refresh layout by id and casts
 * each into the target activity. The unbinder from createUnbinder reverses this: it runs the base
 * unbind and then clears the four fields, so the activity keeps no references to these views after
 * unbinding.
 */
package com.valmeza.dongpengapp.card.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.valmeza.dongpengapp.widget.RollViewPager.RollPagerView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CardIndexActivity$$ViewBinder<T extends CardIndexActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast needs the base bind to return the object made by createUnbinder, and the override
    // below supplies that subclass.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, so each of these four views must exist.
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.myScroll, "field 'myScroll'");
    target.myScroll = finder.castView(view, R.id.myScroll, "field 'myScroll'");
    view = finder.findRequiredView(source, R.id.image_list, "field 'image_list'");
    target.image_list = finder.castView(view, R.id.image_list, "field 'image_list'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CardIndexActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      target.banner = null;
      target.myScroll = null;
      target.image_list = null;
      target.mRefreshLayout = null;
    }
  }
}
