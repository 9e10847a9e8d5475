/*
 * Binds the views of ProductListActivity to its fields and click methods, and undoes that binding
 * on unbind. bind lets the base binder run first. It then finds each required view by id and casts
 * it into the matching field. For the four clickable views it attaches a debouncing listener that
 * calls the activity method of the same name. Those four views are stored in InnerUnbinder so that
 * its unbind can detach the listeners later.
 */
package com.valmeza.dongpengapp.dp_show.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.valmeza.dongpengapp.R;
import com.valmeza.dongpengapp.base.BaseActivity$$ViewBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ProductListActivity$$ViewBinder<T extends ProductListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast relies on the base bind returning the object built by createUnbinder, which is
    // overridden below to build this subclass's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_list, "field 'recycler_list'");
    target.recycler_list = finder.castView(view, R.id.recycler_list, "field 'recycler_list'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    // The description string is what findRequiredView reports if the id is missing from the
    // layout. This view is both a field and a click target, so it is also kept in the unbinder.
    view = finder.findRequiredView(source, R.id.scene_click, "field 'scene_click' and method 'scene_click'");
    target.scene_click = finder.castView(view, R.id.scene_click, "field 'scene_click'");
    unbinder.sceneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scene_click();
      }
    });
    view = finder.findRequiredView(source, R.id.type_click, "field 'type_click' and method 'type_click'");
    target.type_click = finder.castView(view, R.id.type_click, "field 'type_click'");
    unbinder.typeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type_click();
      }
    });
    view = finder.findRequiredView(source, R.id.style_click, "field 'style_click' and method 'style_click'");
    target.style_click = finder.castView(view, R.id.style_click, "field 'style_click'");
    unbinder.styleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.style_click();
      }
    });
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    // search_bt has no field on the activity, only a click method, so the unbinder's reference is
    // the only handle left for clearing its listener.
    view = finder.findRequiredView(source, R.id.search_bt, "method 'search_bt'");
    unbinder.searchBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search_bt();
      }
    });
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ProductListActivity> extends BaseActivity$$ViewBinder.InnerUnbinder<T> {
    View sceneClickView;
    View typeClickView;
    View styleClickView;
    View searchBtView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Runs the base unbind first, then nulls every bound field and removes each listener set in
     * bind, so the stored views no longer call into the activity.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.recycler_list = null;
      target.mRefreshLayout = null;
      sceneClickView.setOnClickListener(null);
      target.scene_click = null;
      typeClickView.setOnClickListener(null);
      target.type_click = null;
      styleClickView.setOnClickListener(null);
      target.style_click = null;
      target.search_et = null;
      searchBtView.setOnClickListener(null);
    }
  }
}
