/*
 * Exposes the account_detail_fragment views, including a nested ViewBalanceBinding, together with
 * the viewmodel bound to them. Both inflate overloads and bind go through ViewDataBinding with
 * DataBindingUtil's default component and the account_detail_fragment layout id. That id selects
 * AccountDetailFragmentBindingImpl in DataBinderMapperImpl.getDataBinder. setViewmodel is
 * abstract, while getViewmodel reads the shared mViewmodel field.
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

/** View references for the account_detail_fragment layout, plus the bound viewmodel. */
public abstract class AccountDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.solbetor.platform.util.ServeActionBar actionBar;

  @NonNull
  public final ViewBalanceBinding availableBalance;

  @NonNull
  public final android.widget.ImageView profileCardImageView;

  @NonNull
  public final android.widget.LinearLayout quickActions;

  @Bindable
  protected com.solbetor.platform.ui.dashboard.accounts.AccountsDetailViewModel mViewmodel;

  protected AccountDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.util.ServeActionBar actionBar, ViewBalanceBinding availableBalance, android.widget.ImageView profileCardImageView, android.widget.LinearLayout quickActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.availableBalance = availableBalance;
    this.profileCardImageView = profileCardImageView;
    this.quickActions = quickActions;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.AccountsDetailViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.accounts.AccountsDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AccountDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AccountDetailFragmentBinding>inflateInternal(inflater, R.layout.account_detail_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, nothing is attached, and the
   * root's own layout parameters are not applied.
   */
  @NonNull
  public static AccountDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast requires the mapper to return an AccountDetailFragmentBinding for this layout id; any
   * other type would make it throw ClassCastException.
   */
  @NonNull
  public static AccountDetailFragmentBinding bind(@NonNull View view) {
    return (AccountDetailFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.account_detail_fragment);
  }
}
