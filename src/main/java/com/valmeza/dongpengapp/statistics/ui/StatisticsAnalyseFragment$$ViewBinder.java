/*
 * Binds the fragment's views by id. bind finds the role label, the role-choice row and the WebView
 * in the source and stores each in the fragment's field. It puts a debounced click listener on the
 * row that calls chooseRole. The returned unbinder keeps the row, so unbind can detach that
 * listener and null the same three fields.
 */
package com.valmeza.dongpengapp.statistics.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.valmeza.dongpengapp.R;

public class StatisticsAnalyseFragment$$ViewBinder<T extends com.valmeza.dongpengapp.statistics.ui.StatisticsAnalyseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the row view can be stored on it during binding.
    StatisticsAnalyseFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.choose_role, "field 'chooseRole'");
    target.chooseRole = finder.castView(view, R.id.choose_role, "field 'chooseRole'");
    view = finder.findRequiredView(source, R.id.ll_choose_role, "field 'llChooseRole' and method 'chooseRole'");
    target.llChooseRole = finder.castView(view, R.id.ll_choose_role, "field 'llChooseRole'");
    // Kept here so unbind can remove the click listener from the row view.
    unbinder.llChooseRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view) {
        target.chooseRole();
      }
    });
    view = finder.findRequiredView(source, R.id.myweb, "field 'myweb'");
    target.myweb = finder.castView(view, R.id.myweb, "field 'myweb'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.valmeza.dongpengapp.statistics.ui.StatisticsAnalyseFragment> implements Unbinder {
    private T target;

    View llChooseRoleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field doubles as the bound flag. It becomes null after the first unbind, so a
      // second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.chooseRole = null;
      llChooseRoleView.setOnClickListener(null);
      target.llChooseRole = null;
      target.myweb = null;
    }
  }
}
