/*
 * Holds the single action bar view of the create_sub_account_success_fragment layout and its
 * success view model, and provides static inflate and bind entry points. Unlike the other
 * sub-account bindings, the model property is named viewmodel, so its setter and getter are
 * setViewmodel and getViewmodel.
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

/** View references for the create_sub_account_success_fragment layout, plus the bound viewmodel. */
public abstract class CreateSubAccountSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.solbetor.platform.widgets.ActionBar serveActionBar;

  /**
   * Bindable property named viewmodel; it stays null until setViewmodel is called in a subclass.
   */
  @Bindable
  protected com.solbetor.platform.ui.dashboard.subaccount.subaccountsuccess.CreateSubAccountSuccessViewModel mViewmodel;

  protected CreateSubAccountSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.widgets.ActionBar serveActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serveActionBar = serveActionBar;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.subaccount.subaccountsuccess.CreateSubAccountSuccessViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.subaccount.subaccountsuccess.CreateSubAccountSuccessViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static CreateSubAccountSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Builds the tree and binding together with the default component; attachToRoot false leaves
    // the tree unattached to root.
    return ViewDataBinding.<CreateSubAccountSuccessFragmentBinding>inflateInternal(inflater, R.layout.create_sub_account_success_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateSubAccountSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSubAccountSuccessFragmentBinding bind(@NonNull View view) {
    // The view must be the root of this layout's tree for the cast to hold.
    return (CreateSubAccountSuccessFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.create_sub_account_success_fragment);
  }
}
