/*
 * Abstract binding for the accounts layout, with final references to the add-sub-account and retry
 * buttons and the bindable viewmodel. The subclass implements setViewmodel so that setting it can
 * schedule a rebind. The static factories inflate or bind the layout through the default binding
 * component.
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

/** View references for the accounts_fragment layout, plus the bound viewmodel. */
public abstract class AccountsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button addSubAccountButton;

  @NonNull
  public final android.widget.Button retryButton;

  /**
   * Null until setViewmodel runs. The subclass reads it at the start of each binding pass and
   * treats null as both buttons hidden.
   */
  @Bindable
  protected com.solbetor.platform.ui.dashboard.accounts.AccountsViewModel mViewmodel;

  protected AccountsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button addSubAccountButton, android.widget.Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addSubAccountButton = addSubAccountButton;
    this.retryButton = retryButton;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.AccountsViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.accounts.AccountsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AccountsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AccountsFragmentBinding>inflateInternal(inflater, R.layout.accounts_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsFragmentBinding bind(@NonNull View view) {
    return (AccountsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.accounts_fragment);
  }
}
