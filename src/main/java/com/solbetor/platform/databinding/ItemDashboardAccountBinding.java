/*
 * Exposes typed references to the three text views and two buttons of item_dashboard_account, plus
 * static factories that produce the binding for that layout. ItemDashboardAccountBindingImpl
 * subclasses it, finds the views and passes them to the protected constructor, which stores them
 * unchanged.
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

/** View references for the item_dashboard_account layout. */
public abstract class ItemDashboardAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView accountBalanceTextView;

  @NonNull
  public final android.widget.TextView accountNameTextView;

  @NonNull
  public final android.widget.TextView accountTypeTextView;

  @NonNull
  public final android.widget.Button addMoneyView;

  @NonNull
  public final android.widget.Button redeemMoneyView;

  /**
   * The view arguments arrive in the same order as the fields; _bindingComponent and
   * _localFieldCount go straight to ViewDataBinding.
   */
  protected ItemDashboardAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView accountBalanceTextView, android.widget.TextView accountNameTextView, android.widget.TextView accountTypeTextView, android.widget.Button addMoneyView, android.widget.Button redeemMoneyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountBalanceTextView = accountBalanceTextView;
    this.accountNameTextView = accountNameTextView;
    this.accountTypeTextView = accountTypeTextView;
    this.addMoneyView = addMoneyView;
    this.redeemMoneyView = redeemMoneyView;
  }

  @NonNull
  public static ItemDashboardAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates and binds in one call; the view is added to root only when
    // attachToRoot is true and root is not null.
    return ViewDataBinding.<ItemDashboardAccountBinding>inflateInternal(inflater, R.layout.item_dashboard_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDashboardAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_ attributes unused until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardAccountBinding bind(@NonNull View view) {
    // The layout id must match the layout the view was inflated from; the result is cast to this
    // type.
    return (ItemDashboardAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_dashboard_account);
  }
}
