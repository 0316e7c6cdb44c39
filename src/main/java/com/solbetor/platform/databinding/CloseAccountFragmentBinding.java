/*
 * Declares the typed view references and view-model slot for the close_account_fragment layout,
 * plus the static entry points that produce them. Both inflate overloads and bind go through the
 * data binding library's default component and return the concrete subclass, which passes the
 * eleven views to the protected constructor. The view fields are fixed at construction, while the
 * CloseAccountViewModel is attached later through setViewmodel.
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

/** View references for the close_account_fragment layout, plus the bound viewmodel. */
public abstract class CloseAccountFragmentBinding extends ViewDataBinding {
  /**
   * Every public view field is final and set once in the constructor from the view the subclass
   * looked up by id.
   */
  @NonNull
  public final android.widget.EditText closeAccountAdditionalNotes;

  @NonNull
  public final android.widget.Button closeAccountButton;

  /**
   * This field and closeAccountConfirmation are typed only as View, so callers need a cast to use
   * anything more specific.
   */
  @NonNull
  public final android.view.View closeAccountChecklist;

  @NonNull
  public final android.view.View closeAccountConfirmation;

  @NonNull
  public final android.widget.TextView closeAccountSubtitle;

  /**
   * The four ImageView arrows share one type, so the constructor's argument order alone decides
   * which view each one gets.
   */
  @NonNull
  public final android.widget.ImageView goalsSectionArrow;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar serveActionBar;

  @NonNull
  public final com.solbetor.platform.widgets.SpinnerWidget spinnerCloseReasonWidget;

  @NonNull
  public final android.widget.ImageView subAccountSectionArrow;

  @NonNull
  public final android.widget.ImageView transactionSectionArrow;

  @NonNull
  public final android.widget.ImageView withdrawFundSectionArrow;

  @Bindable
  protected com.solbetor.platform.ui.dashboard.accounts.settings.cards.CloseAccountViewModel mViewmodel;

  /**
   * Arguments must arrive in field order; the subclass casts its bindings array in that same
   * order.
   */
  protected CloseAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText closeAccountAdditionalNotes, android.widget.Button closeAccountButton, android.view.View closeAccountChecklist, android.view.View closeAccountConfirmation, android.widget.TextView closeAccountSubtitle, android.widget.ImageView goalsSectionArrow, com.solbetor.platform.util.ServeActionBar serveActionBar, com.solbetor.platform.widgets.SpinnerWidget spinnerCloseReasonWidget, android.widget.ImageView subAccountSectionArrow, android.widget.ImageView transactionSectionArrow, android.widget.ImageView withdrawFundSectionArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeAccountAdditionalNotes = closeAccountAdditionalNotes;
    this.closeAccountButton = closeAccountButton;
    this.closeAccountChecklist = closeAccountChecklist;
    this.closeAccountConfirmation = closeAccountConfirmation;
    this.closeAccountSubtitle = closeAccountSubtitle;
    this.goalsSectionArrow = goalsSectionArrow;
    this.serveActionBar = serveActionBar;
    this.spinnerCloseReasonWidget = spinnerCloseReasonWidget;
    this.subAccountSectionArrow = subAccountSectionArrow;
    this.transactionSectionArrow = transactionSectionArrow;
    this.withdrawFundSectionArrow = withdrawFundSectionArrow;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.cards.CloseAccountViewModel viewmodel);

  /**
   * Returns the last value passed to setViewmodel, or null if none.
   */
  @Nullable
  public com.solbetor.platform.ui.dashboard.accounts.settings.cards.CloseAccountViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static CloseAccountFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CloseAccountFragmentBinding>inflateInternal(inflater, R.layout.close_account_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view's layout_ attributes are not resolved against a
   * container.
   */
  @NonNull
  public static CloseAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated view; the cast assumes it came from close_account_fragment.
   */
  @NonNull
  public static CloseAccountFragmentBinding bind(@NonNull View view) {
    return (CloseAccountFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.close_account_fragment);
  }
}
