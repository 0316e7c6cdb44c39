/*
 * Abstract binding for the account settings layout. It keeps final references to the action bar
 * and six row views and holds the bindable viewmodel, whose setter is left to the subclass so that
 * setting it can also mark the binding dirty. Three static factories build or find a binding for
 * the layout, each through the default binding component.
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

/** View references for the account_settings_fragment layout, plus the bound viewmodel. */
public abstract class AccountSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.solbetor.platform.util.ServeActionBar accountSettingActionBar;

  @NonNull
  public final android.view.View rlAutoAccept;

  @NonNull
  public final android.view.View rlCloseAccount;

  @NonNull
  public final android.view.View rlFeeSummary;

  @NonNull
  public final android.view.View rlFreezeCard;

  @NonNull
  public final android.view.View rlReplaceCard;

  @NonNull
  public final android.view.View rlSubAccountAccount;

  /**
   * Only the subclass setter writes this field and getViewmodel returns it as is, so it is null
   * until a viewmodel is set or after one is cleared with null.
   */
  @Bindable
  protected com.solbetor.platform.ui.dashboard.accounts.settings.AccountSettingsViewModel mViewmodel;

  /**
   * Arguments arrive in the order the subclass casts them from its slot array. The six rows share
   * the View type, so swapping two compiles unnoticed.
   */
  protected AccountSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.util.ServeActionBar accountSettingActionBar, android.view.View rlAutoAccept, android.view.View rlCloseAccount, android.view.View rlFeeSummary, android.view.View rlFreezeCard, android.view.View rlReplaceCard, android.view.View rlSubAccountAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSettingActionBar = accountSettingActionBar;
    this.rlAutoAccept = rlAutoAccept;
    this.rlCloseAccount = rlCloseAccount;
    this.rlFeeSummary = rlFeeSummary;
    this.rlFreezeCard = rlFreezeCard;
    this.rlReplaceCard = rlReplaceCard;
    this.rlSubAccountAccount = rlSubAccountAccount;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.AccountSettingsViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.accounts.settings.AccountSettingsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AccountSettingsFragmentBinding>inflateInternal(inflater, R.layout.account_settings_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccountSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root gets no layout parameters from a parent
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingsFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from account_settings_fragment; the cast relies on that layout
    // id selecting this binding type.
    return (AccountSettingsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.account_settings_fragment);
  }
}
