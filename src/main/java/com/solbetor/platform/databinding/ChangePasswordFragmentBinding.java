/*
 * Declares the typed view references and view-model slot for the change_password_fragment layout,
 * and the static entry points that create them. inflate and bind both go through the data binding
 * library with the default component, which returns the concrete subclass that fills these fields
 * through the protected constructor. The view fields are final and set once at construction. The
 * view model is set later through setViewmodel, which the subclass implements so that a rebind
 * follows.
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

/** View references for the change_password_fragment layout, plus the bound view model. */
public abstract class ChangePasswordFragmentBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once in the constructor from the view the
   * subclass found by id, so it refers to the same view for the binding's whole life.
   */
  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator atleastCharValidationTextView;

  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator atleastLowercaseValidationTextView;

  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator atleastNumberValidationTextView;

  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator atleastUppercaseValidationTextView;

  /**
   * Typed as ServeActionBar, so callers reach that widget's own methods without casting.
   */
  @NonNull
  public final com.solbetor.platform.util.ServeActionBar changePasswordActionBar;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText confirmNewPasswordEditText;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText currentPasswordEditText;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText newPasswordEditText;

  @NonNull
  public final android.widget.LinearLayout newPasswordRuleContainer;

  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator noSymbolValidationTextView;

  @NonNull
  public final android.widget.Button updatePasswordButton;

  @Bindable
  protected com.solbetor.platform.ui.profile.changepassword.ChangePasswordViewModel mViewmodel;

  /**
   * Parameters come in the same order as the fields, and the subclass must match that order when
   * casting its bindings array; swapping two of one type, such as the four FieldValidator views,
   * would still compile but bind the wrong view.
   */
  protected ChangePasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.widgets.FieldValidator atleastCharValidationTextView, com.solbetor.platform.widgets.FieldValidator atleastLowercaseValidationTextView, com.solbetor.platform.widgets.FieldValidator atleastNumberValidationTextView, com.solbetor.platform.widgets.FieldValidator atleastUppercaseValidationTextView, com.solbetor.platform.util.ServeActionBar changePasswordActionBar, com.solbetor.platform.widgets.ServeEditText confirmNewPasswordEditText, com.solbetor.platform.widgets.ServeEditText currentPasswordEditText, com.solbetor.platform.widgets.ServeEditText newPasswordEditText, android.widget.LinearLayout newPasswordRuleContainer, com.solbetor.platform.widgets.FieldValidator noSymbolValidationTextView, android.widget.Button updatePasswordButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atleastCharValidationTextView = atleastCharValidationTextView;
    this.atleastLowercaseValidationTextView = atleastLowercaseValidationTextView;
    this.atleastNumberValidationTextView = atleastNumberValidationTextView;
    this.atleastUppercaseValidationTextView = atleastUppercaseValidationTextView;
    this.changePasswordActionBar = changePasswordActionBar;
    this.confirmNewPasswordEditText = confirmNewPasswordEditText;
    this.currentPasswordEditText = currentPasswordEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordRuleContainer = newPasswordRuleContainer;
    this.noSymbolValidationTextView = noSymbolValidationTextView;
    this.updatePasswordButton = updatePasswordButton;
  }

  /**
   * The subclass implements this by storing the value, marking it dirty and requesting a rebind.
   */
  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.profile.changepassword.ChangePasswordViewModel viewmodel);

  /**
   * Returns what setViewmodel last stored, or null before the first call.
   */
  @Nullable
  public com.solbetor.platform.ui.profile.changepassword.ChangePasswordViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ChangePasswordFragmentBinding>inflateInternal(inflater, R.layout.change_password_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view's layout_ attributes are not resolved against a
   * container.
   */
  @NonNull
  public static ChangePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Binds a view already inflated from change_password_fragment; the cast assumes the view came
   * from that layout.
   */
  @NonNull
  public static ChangePasswordFragmentBinding bind(@NonNull View view) {
    return (ChangePasswordFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.change_password_fragment);
  }
}
