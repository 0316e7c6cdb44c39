/*
 * Declares only the bindable MoneyInViewModel field and the static factories for
 * money_in_fragment; it exposes no view fields. MoneyInFragmentBindingImpl keeps the views
 * privately and implements setViewmodel. getViewmodel returns what was last set, or null.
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
import com.solbetor.platform.ui.money.moneyin.MoneyInViewModel;

/** View references for the money_in_fragment layout, plus the bound view model. */
public abstract class MoneyInFragmentBinding extends ViewDataBinding {
  @Bindable
  protected MoneyInViewModel mViewmodel;

  /**
   * Takes no views; the subclass passes 0 local fields because nothing is observed.
   */
  protected MoneyInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable MoneyInViewModel viewmodel);

  @Nullable
  public MoneyInViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MoneyInFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates and binds in one call through the default component; the view is added to root only
    // when attachToRoot is true and root is not null.
    return ViewDataBinding.<MoneyInFragmentBinding>inflateInternal(inflater, R.layout.money_in_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoneyInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyInFragmentBinding bind(@NonNull View view) {
    // The view must be the root of a money_in_fragment inflation; the cast assumes the library
    // returns this type for that layout.
    return (MoneyInFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.money_in_fragment);
  }
}
