/*
 * Holds typed references to the action bar, description text, done button and transaction-id text
 * of send_money_success_confirmation_fragment, plus the bound
 * SendMoneySuccessConfirmationViewModel. Callers obtain an instance through the static inflate or
 * bind methods, which use the default binding component and return the concrete subclass. A
 * subclass's setViewmodel stores the view model, and getViewmodel reads it back.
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
import com.solbetor.platform.ui.money.moneyout.successconfirmation.SendMoneySuccessConfirmationViewModel;
import com.solbetor.platform.widgets.ActionBar;

/** View references for the send_money_success_confirmation_fragment layout, plus the bound view model. */
public abstract class SendMoneySuccessConfirmationFragmentBinding extends ViewDataBinding {
  /**
   * The action bar type here is the project's ActionBar widget, not the action bar type used by
   * the other screens.
   */
  @NonNull
  public final ActionBar bluebirdActionBar;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView transactionIdTextView;

  /**
   * Null until setViewmodel is called.
   */
  @Bindable
  protected SendMoneySuccessConfirmationViewModel mViewmodel;

  /**
   * Stores the four views unchanged; the subclass supplies them from its mapped binding array.
   */
  protected SendMoneySuccessConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ActionBar bluebirdActionBar, TextView descriptionTextView, Button doneButton, TextView transactionIdTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bluebirdActionBar = bluebirdActionBar;
    this.descriptionTextView = descriptionTextView;
    this.doneButton = doneButton;
    this.transactionIdTextView = transactionIdTextView;
  }

  public abstract void setViewmodel(@Nullable SendMoneySuccessConfirmationViewModel viewmodel);

  @Nullable
  public SendMoneySuccessConfirmationViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SendMoneySuccessConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.send_money_success_confirmation_fragment; root receives the tree only when
    // attachToRoot is true.
    return ViewDataBinding.<SendMoneySuccessConfirmationFragmentBinding>inflateInternal(inflater, R.layout.send_money_success_confirmation_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SendMoneySuccessConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means the root's layout parameters are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMoneySuccessConfirmationFragmentBinding bind(@NonNull View view) {
    // Expects a view tree already inflated from send_money_success_confirmation_fragment for the
    // cast to hold.
    return (SendMoneySuccessConfirmationFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.send_money_success_confirmation_fragment);
  }
}
