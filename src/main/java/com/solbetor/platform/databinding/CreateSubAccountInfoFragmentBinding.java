/*
 * Declares the typed view references and view-model slot for the create_sub_account_info_fragment
 * layout, and the static inflate and bind entry points. The data binding library returns the
 * concrete subclass, which passes five views to the protected constructor. The view fields are
 * fixed at construction, while the CreateSubAccountInfoViewModel is attached later through
 * setViewModel.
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

/** View references for the create_sub_account_info_fragment layout, plus the bound viewModel. */
public abstract class CreateSubAccountInfoFragmentBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once in the constructor from the view the
   * subclass found by id.
   */
  @NonNull
  public final com.solbetor.platform.util.ServeActionBar createSubaccountActionBar;

  @NonNull
  public final android.widget.Button editContinueButton;

  /**
   * The three ServeEditText fields share one type, so only the constructor's argument order
   * decides which input each gets.
   */
  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editTextDob;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editTextFirstname;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editTextLastname;

  @Bindable
  protected com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountInfoViewModel mViewModel;

  /**
   * The subclass must cast its bindings array in this argument order.
   */
  protected CreateSubAccountInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.util.ServeActionBar createSubaccountActionBar, android.widget.Button editContinueButton, com.solbetor.platform.widgets.ServeEditText editTextDob, com.solbetor.platform.widgets.ServeEditText editTextFirstname, com.solbetor.platform.widgets.ServeEditText editTextLastname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createSubaccountActionBar = createSubaccountActionBar;
    this.editContinueButton = editContinueButton;
    this.editTextDob = editTextDob;
    this.editTextFirstname = editTextFirstname;
    this.editTextLastname = editTextLastname;
  }

  /**
   * The subclass implements this by storing the value and requesting a rebind.
   */
  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountInfoViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null if none.
   */
  @Nullable
  public com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static CreateSubAccountInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CreateSubAccountInfoFragmentBinding>inflateInternal(inflater, R.layout.create_sub_account_info_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateSubAccountInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the view was inflated from create_sub_account_info_fragment.
   */
  @NonNull
  public static CreateSubAccountInfoFragmentBinding bind(@NonNull View view) {
    return (CreateSubAccountInfoFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.create_sub_account_info_fragment);
  }
}
