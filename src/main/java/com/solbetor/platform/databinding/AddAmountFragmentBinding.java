/*
 * Abstract binding for the add-amount layout. It holds final references to the action bar, the
 * currency input, the optional note field, the continue button and four text views, plus the
 * bindable AddAmountViewModel. A subclass supplies setViewmodel so that setting it can schedule a
 * rebind. The factories inflate or bind the layout through the default binding component.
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
import com.solbetor.platform.ui.money.moneyout.addamount.AddAmountViewModel;
import com.solbetor.platform.util.ServeActionBar;
import com.solbetor.platform.widgets.CurrencyEditText;

/** View references for the add_amount_fragment layout, plus the bound view model. */
public abstract class AddAmountFragmentBinding extends ViewDataBinding {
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

  /**
   * Null until a subclass setter runs; getViewmodel returns it unchanged.
   */
  @Bindable
  protected AddAmountViewModel mViewmodel;

  /**
   * Four parameters are plain TextViews, so only their position ties each to its view. The
   * subclass supplies them out of slot order, matching slot numbers to these names.
   */
  protected AddAmountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ServeActionBar actionBar, TextView bluebirdBalanceErrorTextView, TextView bluebirdBalanceTextView, Button continueButton, CurrencyEditText currencyField, TextView moveMoneyValue, TextView oneTimeTransferAgreementTextview, EditText optionalNoteEditText) {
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

  public abstract void setViewmodel(@Nullable AddAmountViewModel viewmodel);

  @Nullable
  public AddAmountViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AddAmountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<AddAmountFragmentBinding>inflateInternal(inflater, R.layout.add_amount_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddAmountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAmountFragmentBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from add_amount_fragment.
    return (AddAmountFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_amount_fragment);
  }
}
