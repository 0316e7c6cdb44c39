/*
 * Declares the dashboard_fragment binding: the SwipeRefreshLayout reference and the
 * DashboardViewModel that the layout's expressions read. The static inflate and bind methods go
 * through ViewDataBinding with the default component. Only setViewmodel is left abstract, so the
 * concrete subclass can mark its dirty state and schedule a rebind.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;

/** View references for the dashboard_fragment layout, plus the bound viewmodel. */
public abstract class DashboardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout dashboardRefreshLayout;

  /**
   * Written only through setViewmodel, and null until the first call.
   */
  @Bindable
  protected com.solbetor.platform.ui.dashboard.DashboardViewModel mViewmodel;

  protected DashboardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout dashboardRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The refresh layout is passed in by the subclass, which takes it from the view array it maps
    // out of the inflated tree.
    this.dashboardRefreshLayout = dashboardRefreshLayout;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.DashboardViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.DashboardViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflation and view mapping are done by the library, which returns the binding for this
    // layout id.
    return ViewDataBinding.<DashboardFragmentBinding>inflateInternal(inflater, R.layout.dashboard_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached binding with no parent, for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the layout id tells the library which binding to
    // build for it.
    return (DashboardFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dashboard_fragment);
  }
}
