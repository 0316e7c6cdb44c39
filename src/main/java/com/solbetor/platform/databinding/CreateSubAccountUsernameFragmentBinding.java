/*
 * Holds the seventeen views of the create_sub_account_username_fragment layout and its username
 * view model, and supplies the static inflate and bind entry points. By type the views are nine
 * FieldValidator views, five ServeEditText inputs, and an action bar, a disclaimer TextView and a
 * continue Button. The constructor takes them in alphabetical order of field name and only stores
 * them. The model is set through the abstract setViewModel in a subclass.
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

/** View references for the create_sub_account_username_fragment layout, plus the bound viewModel. */
public abstract class CreateSubAccountUsernameFragmentBinding extends ViewDataBinding {
  /**
   * First of five atleast validators; with the four fiveChar and no validators further down, there
   * are nine FieldValidator views in all.
   */
  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator atleastCharValidationTextView;

  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator atleastLowercaseValidationTextView;

  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator atleastNumberValidationTextView;

  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator atleastOneLetterValidationTextView;

  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator atleastUppercaseValidationTextView;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar createSubaccountActionBar;

  @NonNull
  public final android.widget.TextView disclaimerText;

  @NonNull
  public final android.widget.Button editContinueButton;

  /**
   * Five ServeEditText inputs follow in name order: confirm email, confirm password, email,
   * password and username.
   */
  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editTextConfirmEmail;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editTextConfirmPassword;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editTextEmail;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editTextPassword;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText editTextUsername;

  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator fiveCharValidationTextView;

  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator noSpacesValidationTextView;

  /**
   * Distinct from noSymbolsValidationTextView below; each is assigned from its own constructor
   * argument.
   */
  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator noSymbolValidationTextView;

  @NonNull
  public final com.solbetor.platform.widgets.FieldValidator noSymbolsValidationTextView;

  /**
   * Bindable username view model, null until setViewModel is called.
   */
  @Bindable
  protected com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountUsernameViewModel mViewModel;

  /**
   * The parameter order must match the argument order the subclass passes; two FieldValidator
   * arguments swapped would still compile but attach the wrong view to a field.
   */
  protected CreateSubAccountUsernameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.widgets.FieldValidator atleastCharValidationTextView, com.solbetor.platform.widgets.FieldValidator atleastLowercaseValidationTextView, com.solbetor.platform.widgets.FieldValidator atleastNumberValidationTextView, com.solbetor.platform.widgets.FieldValidator atleastOneLetterValidationTextView, com.solbetor.platform.widgets.FieldValidator atleastUppercaseValidationTextView, com.solbetor.platform.util.ServeActionBar createSubaccountActionBar, android.widget.TextView disclaimerText, android.widget.Button editContinueButton, com.solbetor.platform.widgets.ServeEditText editTextConfirmEmail, com.solbetor.platform.widgets.ServeEditText editTextConfirmPassword, com.solbetor.platform.widgets.ServeEditText editTextEmail, com.solbetor.platform.widgets.ServeEditText editTextPassword, com.solbetor.platform.widgets.ServeEditText editTextUsername, com.solbetor.platform.widgets.FieldValidator fiveCharValidationTextView, com.solbetor.platform.widgets.FieldValidator noSpacesValidationTextView, com.solbetor.platform.widgets.FieldValidator noSymbolValidationTextView, com.solbetor.platform.widgets.FieldValidator noSymbolsValidationTextView) {
    // Passes the local field count through unchanged; the fields below are final and are set only
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.atleastCharValidationTextView = atleastCharValidationTextView;
    this.atleastLowercaseValidationTextView = atleastLowercaseValidationTextView;
    this.atleastNumberValidationTextView = atleastNumberValidationTextView;
    this.atleastOneLetterValidationTextView = atleastOneLetterValidationTextView;
    this.atleastUppercaseValidationTextView = atleastUppercaseValidationTextView;
    this.createSubaccountActionBar = createSubaccountActionBar;
    this.disclaimerText = disclaimerText;
    this.editContinueButton = editContinueButton;
    this.editTextConfirmEmail = editTextConfirmEmail;
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.fiveCharValidationTextView = fiveCharValidationTextView;
    this.noSpacesValidationTextView = noSpacesValidationTextView;
    this.noSymbolValidationTextView = noSymbolValidationTextView;
    this.noSymbolsValidationTextView = noSymbolsValidationTextView;
  }

  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountUsernameViewModel viewModel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountUsernameViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static CreateSubAccountUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and builds the binding in one step with the default component;
    // attachToRoot false returns the tree unattached.
    return ViewDataBinding.<CreateSubAccountUsernameFragmentBinding>inflateInternal(inflater, R.layout.create_sub_account_username_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateSubAccountUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSubAccountUsernameFragmentBinding bind(@NonNull View view) {
    // Wraps an existing tree; the view passed must be the root inflated from this layout for the
    // cast to hold.
    return (CreateSubAccountUsernameFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.create_sub_account_username_fragment);
  }
}
