/*
 * Gives typed access to the request-money layout. It holds eight view references, among them a
 * CurrencyEditText for the amount, an EditText for the note and two balance text views, plus a
 * @Bindable view model. Here the accessors are spelled setViewmodel and getViewmodel, but the
 * property id is still BR.viewmodel. The subclass fills the view fields in its constructor. The
 * static inflate and bind methods produce the binding for request_money_fragment through the
 * default DataBindingComponent.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;
import com.solbetor.platform.ui.money.moneyin.requestmoney.RequestMoneyViewModel;
import com.solbetor.platform.util.ServeActionBar;
import com.solbetor.platform.widgets.CurrencyEditText;

/** View references for the request_money_fragment layout, plus the bound view model. */
public abstract class RequestMoneyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ServeActionBar actionBar;

  @NonNull
  public final TextView bluebirdBalanceErrorTextView;

  @NonNull
  public final TextView bluebirdBalanceTextView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final CurrencyEditText currencyField;

  @NonNull
  public final TextView moveMoneyValue;

  @NonNull
  public final TextView oneTimeTransferAgreementTextview;

  @NonNull
  public final EditText optionalNoteEditText;

  @Bindable
  protected RequestMoneyViewModel mViewmodel;

  /**
   * The parameters are in alphabetical field order. The subclass must pass its slots in this same
   * order. _localFieldCount is the number of observable fields the base class watches, and the
   * subclass passes 0.
   */
  protected RequestMoneyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ServeActionBar actionBar, TextView bluebirdBalanceErrorTextView, TextView bluebirdBalanceTextView, Button continueButton, CurrencyEditText currencyField, TextView moveMoneyValue, TextView oneTimeTransferAgreementTextview, EditText optionalNoteEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.bluebirdBalanceErrorTextView = bluebirdBalanceErrorTextView;
    this.bluebirdBalanceTextView = bluebirdBalanceTextView;
    this.continueButton = continueButton;
    this.currencyField = currencyField;
    this.moveMoneyValue = moveMoneyValue;
    this.oneTimeTransferAgreementTextview = oneTimeTransferAgreementTextview;
    this.optionalNoteEditText = optionalNoteEditText;
  }

  /**
   * The subclass implementation also marks the binding dirty, notifies listeners and requests a
   * rebind. Assigning mViewmodel directly bypasses all three.
   */
  public abstract void setViewmodel(@Nullable RequestMoneyViewModel viewmodel);

  @Nullable
  public RequestMoneyViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static RequestMoneyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates request_money_fragment and returns its binding. When attachToRoot is false, root
    // only shapes the layout parameters.
    return ViewDataBinding.<RequestMoneyFragmentBinding>inflateInternal(inflater, R.layout.request_money_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RequestMoneyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root view gets no container layout parameters at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestMoneyFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. The cast assumes the view really is the
    // request_money_fragment root.
    return (RequestMoneyFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.request_money_fragment);
  }
}
