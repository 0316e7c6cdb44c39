/*
 * Declares the CreateAtmPinViewModel slot for the create_atm_pin_fragment layout and the static
 * inflate and bind entry points. The layout exposes no view fields, so the parent only keeps the
 * root and the view model. The concrete subclass implements setViewmodel and does the rebind work.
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

/** View references for the create_atm_pin_fragment layout, plus the bound viewmodel. */
public abstract class CreateAtmPinFragmentBinding extends ViewDataBinding {
  @Bindable
  protected com.solbetor.platform.ui.atmpin.CreateAtmPinViewModel mViewmodel;

  /**
   * No view references are taken, since the layout names no child view.
   */
  protected CreateAtmPinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.atmpin.CreateAtmPinViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.atmpin.CreateAtmPinViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static CreateAtmPinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CreateAtmPinFragmentBinding>inflateInternal(inflater, R.layout.create_atm_pin_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateAtmPinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the view was inflated from create_atm_pin_fragment.
   */
  @NonNull
  public static CreateAtmPinFragmentBinding bind(@NonNull View view) {
    return (CreateAtmPinFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.create_atm_pin_fragment);
  }
}
