/*
 * Gives typed access to the reset_atm_pin_fragment layout. It exposes no view references, only a
 * @Bindable view model that the subclass sets through setViewmodel. The static inflate and bind
 * methods create or attach the binding with the default DataBindingComponent.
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

/** View references for the reset_atm_pin_fragment layout, plus the bound viewmodel. */
public abstract class ResetAtmPinFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.solbetor.platform.ui.atmpin.ResetAtmPinViewModel mViewmodel;

  protected ResetAtmPinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // With no view fields, the constructor only forwards the arguments. The subclass passes 0
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.atmpin.ResetAtmPinViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.atmpin.ResetAtmPinViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ResetAtmPinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding. When attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ResetAtmPinFragmentBinding>inflateInternal(inflater, R.layout.reset_atm_pin_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResetAtmPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetAtmPinFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. The cast assumes it is that layout's root.
    return (ResetAtmPinFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reset_atm_pin_fragment);
  }
}
