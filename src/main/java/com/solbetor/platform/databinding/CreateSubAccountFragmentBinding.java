/*
 * Declares the typed view references and view-model slot for the create_sub_account_fragment
 * layout and the static entry points that create them. The concrete subclass passes six views to
 * the protected constructor and, unlike the other layouts here, writes data into three of them:
 * the address lines are filled from LiveData on the view model. The view model is named viewModel,
 * so its accessors are setViewModel and getViewModel.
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

/** View references for the create_sub_account_fragment layout, plus the bound viewModel. */
public abstract class CreateSubAccountFragmentBinding extends ViewDataBinding {
  /**
   * Each public view field is final and set once in the constructor.
   */
  @NonNull
  public final android.widget.Button changeAddressEditButton;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar createSubaccountActionBar;

  @NonNull
  public final android.widget.TextView currentAddressLine1;

  @NonNull
  public final android.widget.TextView currentAddressLine2;

  @NonNull
  public final android.widget.TextView currentAddressLine3;

  @NonNull
  public final android.widget.Button editAddressSaveChangesButton;

  @Bindable
  protected com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountViewModel mViewModel;

  /**
   * Arguments come in field order, which differs from the slot order the subclass uses, so each
   * cast there must name the right slot.
   */
  protected CreateSubAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button changeAddressEditButton, com.solbetor.platform.util.ServeActionBar createSubaccountActionBar, android.widget.TextView currentAddressLine1, android.widget.TextView currentAddressLine2, android.widget.TextView currentAddressLine3, android.widget.Button editAddressSaveChangesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeAddressEditButton = changeAddressEditButton;
    this.createSubaccountActionBar = createSubaccountActionBar;
    this.currentAddressLine1 = currentAddressLine1;
    this.currentAddressLine2 = currentAddressLine2;
    this.currentAddressLine3 = currentAddressLine3;
    this.editAddressSaveChangesButton = editAddressSaveChangesButton;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind that rereads the address
   * data.
   */
  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null if none.
   */
  @Nullable
  public com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static CreateSubAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CreateSubAccountFragmentBinding>inflateInternal(inflater, R.layout.create_sub_account_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateSubAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the view was inflated from create_sub_account_fragment.
   */
  @NonNull
  public static CreateSubAccountFragmentBinding bind(@NonNull View view) {
    return (CreateSubAccountFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.create_sub_account_fragment);
  }
}
