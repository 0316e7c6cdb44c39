/*
 * Declares the binding holder for the alerts_fragment layout, which exposes no views by id. It
 * only carries the AlertsViewModel variable, read back through getViewmodel and written by the
 * subclass's setViewmodel. The static inflate and bind methods resolve the layout through the
 * default binding component.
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

/** View references for the alerts_fragment layout, plus the bound viewmodel. */
public abstract class AlertsFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.solbetor.platform.ui.dashboard.alerts.AlertsViewModel mViewmodel;

  /**
   * Takes no view fields because the layout names none, and the subclass passes 0 observable
   * slots.
   */
  protected AlertsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.alerts.AlertsViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.alerts.AlertsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AlertsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AlertsFragmentBinding>inflateInternal(inflater, R.layout.alerts_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsFragmentBinding bind(@NonNull View view) {
    return (AlertsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.alerts_fragment);
  }
}
