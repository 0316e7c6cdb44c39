/*
 * Holds the three views of the create_sub_account_review_fragment layout and its review details
 * view model, and provides the static entry points for getting a binding. The inflate overloads
 * build a new tree and bind wraps an existing one, both through the default binding component.
 * setViewModel is left to a subclass.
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

/** View references for the create_sub_account_review_fragment layout, plus the bound viewModel. */
public abstract class CreateSubAccountReviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.solbetor.platform.util.ServeActionBar createSubaccountActionBar;

  @NonNull
  public final android.widget.Button createSubaccountButton;

  @NonNull
  public final android.widget.LinearLayout reviewerDetails;

  @Bindable
  protected com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountReviewDetailsViewModel mViewModel;

  /**
   * Only stores the views it receives; the local field count is passed straight to
   * ViewDataBinding.
   */
  protected CreateSubAccountReviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.util.ServeActionBar createSubaccountActionBar, android.widget.Button createSubaccountButton, android.widget.LinearLayout reviewerDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createSubaccountActionBar = createSubaccountActionBar;
    this.createSubaccountButton = createSubaccountButton;
    this.reviewerDetails = reviewerDetails;
  }

  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountReviewDetailsViewModel viewModel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountReviewDetailsViewModel getViewModel() {
    // Null until setViewModel is called with a model.
    return mViewModel;
  }

  @NonNull
  public static CreateSubAccountReviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CreateSubAccountReviewFragmentBinding>inflateInternal(inflater, R.layout.create_sub_account_review_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateSubAccountReviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToRoot false, so the caller adds
    // the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSubAccountReviewFragmentBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout; the cast assumes that layout's binding is this
    // type.
    return (CreateSubAccountReviewFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.create_sub_account_review_fragment);
  }
}
