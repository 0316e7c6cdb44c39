/*
 * Holds references to the seven views of the create_sub_account_phone_number_fragment layout and
 * the view model bound to it, and offers the static ways to get an instance. The inflate overloads
 * create the view tree and the binding together, while bind attaches to a tree that already
 * exists, and both use the default binding component. The constructor only stores the views it is
 * given; setting the model is left to a subclass through the abstract setViewModel.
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

/** View references for the create_sub_account_phone_number_fragment layout, plus the bound viewModel. */
public abstract class CreateSubAccountPhoneNumberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.solbetor.platform.util.ServeActionBar createSubaccountActionBar;

  @NonNull
  public final android.widget.Button editContinueButton;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editPhoneNumberText;

  @NonNull
  public final android.view.View mobileOptionLayout;

  @NonNull
  public final android.widget.RadioButton mobileRadioButton;

  @NonNull
  public final android.view.View otherOptionLayout;

  @NonNull
  public final android.widget.RadioButton otherRadioButton;

  @Bindable
  protected com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountPhoneNumberViewModel mViewModel;

  protected CreateSubAccountPhoneNumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.util.ServeActionBar createSubaccountActionBar, android.widget.Button editContinueButton, com.solbetor.platform.widgets.ServeEditText editPhoneNumberText, android.view.View mobileOptionLayout, android.widget.RadioButton mobileRadioButton, android.view.View otherOptionLayout, android.widget.RadioButton otherRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createSubaccountActionBar = createSubaccountActionBar;
    this.editContinueButton = editContinueButton;
    this.editPhoneNumberText = editPhoneNumberText;
    this.mobileOptionLayout = mobileOptionLayout;
    this.mobileRadioButton = mobileRadioButton;
    this.otherOptionLayout = otherOptionLayout;
    this.otherRadioButton = otherRadioButton;
  }

  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountPhoneNumberViewModel viewModel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountPhoneNumberViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreateSubAccountPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding in one step; with attachToRoot false the new
    // tree is not added to root.
    return ViewDataBinding.<CreateSubAccountPhoneNumberFragmentBinding>inflateInternal(inflater, R.layout.create_sub_account_phone_number_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateSubAccountPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSubAccountPhoneNumberFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one; the cast
    // relies on that layout mapping to this binding type.
    return (CreateSubAccountPhoneNumberFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.create_sub_account_phone_number_fragment);
  }
}
