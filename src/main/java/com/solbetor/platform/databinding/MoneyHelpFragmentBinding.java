/*
 * Declares the action bar and continue button of money_help_fragment, the bindable
 * MoneyHelpViewModel field and the static factories for that layout. MoneyHelpFragmentBindingImpl
 * supplies the views and implements setViewmodel. getViewmodel returns whatever was last set, or
 * null.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.money.help.MoneyHelpViewModel;
import com.solbetor.platform.widgets.ActionBar;

/** View references for the money_help_fragment layout, plus the bound view model. */
public abstract class MoneyHelpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ActionBar actionBarHelp;

  @NonNull
  public final Button helpContinueButton;

  @Bindable
  protected MoneyHelpViewModel mViewmodel;

  /**
   * The two views come from the subclass's lookup array; MoneyHelpFragmentBindingImpl passes 4 as
   * _localFieldCount, one per observed LiveData.
   */
  protected MoneyHelpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBar actionBarHelp, Button helpContinueButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarHelp = actionBarHelp;
    this.helpContinueButton = helpContinueButton;
  }

  public abstract void setViewmodel(@Nullable MoneyHelpViewModel viewmodel);

  @Nullable
  public MoneyHelpViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static MoneyHelpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is added to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<MoneyHelpFragmentBinding>inflateInternal(inflater, R.layout.money_help_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MoneyHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached, and its root layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyHelpFragmentBinding bind(@NonNull View view) {
    // Works only on a view inflated from money_help_fragment; the layout id selects the binding
    // class that the cast expects.
    return (MoneyHelpFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.money_help_fragment);
  }
}
