/*
 * Declares the binding holder for atm_finder_fragment, exposing the action bar, the disclaimer
 * text and the two ATM buttons as final fields, and AtmFinderViewModel as the bindable variable.
 * The static inflate and bind methods resolve the layout through the default binding component.
 * The subclass supplies setViewmodel and copies view model state into the views.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.money.moneyout.atmfinder.AtmFinderViewModel;
import com.solbetor.platform.util.ServeActionBar;

/** View references for the atm_finder_fragment layout, plus the bound view model. */
public abstract class AtmFinderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBar;

  @NonNull
  public final TextView atmFinderDisclaimer;

  @NonNull
  public final Button otherAtmsButton;

  @NonNull
  public final Button primaryAtmButton;

  @Bindable
  protected AtmFinderViewModel mViewmodel;

  /**
   * The four views arrive already located by the subclass's scan. primaryAtmButton comes from a
   * tagged slot, while the other three come from id lookups.
   */
  protected AtmFinderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ServeActionBar actionBar, TextView atmFinderDisclaimer, Button otherAtmsButton, Button primaryAtmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.atmFinderDisclaimer = atmFinderDisclaimer;
    this.otherAtmsButton = otherAtmsButton;
    this.primaryAtmButton = primaryAtmButton;
  }

  /**
   * Abstract so the subclass can flag its dirty bit and schedule a rebind alongside storing the
   * value.
   */
  public abstract void setViewmodel(@Nullable AtmFinderViewModel viewmodel);

  @Nullable
  public AtmFinderViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AtmFinderFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AtmFinderFragmentBinding>inflateInternal(inflater, R.layout.atm_finder_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AtmFinderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmFinderFragmentBinding bind(@NonNull View view) {
    return (AtmFinderFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.atm_finder_fragment);
  }
}
