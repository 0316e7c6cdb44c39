/*
 * Declares typed references to five views of item_cash_rewards and the static entry points that
 * give a binding for that layout. ItemCashRewardsBindingImpl extends it, finds the views and
 * passes them to the protected constructor, which only stores them. Callers either inflate, which
 * inflates and binds in one step, or bind a view that is already inflated.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;

/** View references for the item_cash_rewards layout. */
public abstract class ItemCashRewardsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View balanceEarning;

  @NonNull
  public final android.view.View cashRewards;

  @NonNull
  public final android.view.View itemAvailableBalance;

  @NonNull
  public final android.view.View itemEarningBalance;

  @NonNull
  public final android.widget.TextView titleRewardErrorTextView;

  /**
   * _localFieldCount sets how many observable slots the base class tracks; the views arrive from
   * the subclass's lookup array in the order the fields are declared.
   */
  protected ItemCashRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View balanceEarning, android.view.View cashRewards, android.view.View itemAvailableBalance, android.view.View itemEarningBalance, android.widget.TextView titleRewardErrorTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceEarning = balanceEarning;
    this.cashRewards = cashRewards;
    this.itemAvailableBalance = itemAvailableBalance;
    this.itemEarningBalance = itemEarningBalance;
    this.titleRewardErrorTextView = titleRewardErrorTextView;
  }

  @NonNull
  public static ItemCashRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and builds the binding through DataBindingUtil's default
    // component; the view is added to root only when attachToRoot is true and root is not null.
    return ViewDataBinding.<ItemCashRewardsBinding>inflateInternal(inflater, R.layout.item_cash_rewards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCashRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is not attached, and its root layout params are not applied until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashRewardsBinding bind(@NonNull View view) {
    // The layout id lets the library match the view to item_cash_rewards and pick the binding
    // class that the cast expects.
    return (ItemCashRewardsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_cash_rewards);
  }
}
