/*
 * Declares the data-binding class for the manage-emails layout, with nine typed view fields, a
 * bindable view-model slot and static factories. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with the manage_emails_fragment layout id. The bind overloads
 * reach the base class bind with the same id. Overloads without a component argument fill in
 * DataBindingUtil's default component. Setting the view model is abstract, so the concrete
 * subclass decides how a new value marks the layout for rebinding.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbetor.platform.R;
import com.solbetor.platform.ui.profile.email.ManageEmailsViewModel;
import com.solbetor.platform.util.ServeActionBar;
import com.solbetor.platform.widgets.CircularLoadingSpinner;
import com.solbetor.platform.widgets.ServeEditText;

public abstract class ManageEmailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addEmailButton;

  @NonNull
  public final ServeEditText editTextEmail;

  @NonNull
  public final ServeEditText editTextNewEmail;

  @NonNull
  public final CircularLoadingSpinner loadingSpinner;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final LinearLayout otherEmailContainer;

  @NonNull
  public final LinearLayout otherEmailSection;

  @NonNull
  public final Button saveChangesButton;

  @NonNull
  public final ServeActionBar serveActionBar;

  /**
   * Read by getViewmodel and written by the subclass's setViewmodel; it is null until a view model
   * is set.
   */
  @Bindable
  public ManageEmailsViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments are stored exactly as passed, so each must be the view matching its field.
   */
  public ManageEmailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addEmailButton, ServeEditText editTextEmail, ServeEditText editTextNewEmail,
      CircularLoadingSpinner loadingSpinner, Button nextButton, LinearLayout otherEmailContainer,
      LinearLayout otherEmailSection, Button saveChangesButton, ServeActionBar serveActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEmailButton = addEmailButton;
    this.editTextEmail = editTextEmail;
    this.editTextNewEmail = editTextNewEmail;
    this.loadingSpinner = loadingSpinner;
    this.nextButton = nextButton;
    this.otherEmailContainer = otherEmailContainer;
    this.otherEmailSection = otherEmailSection;
    this.saveChangesButton = saveChangesButton;
    this.serveActionBar = serveActionBar;
  }

  public abstract void setViewmodel(@Nullable ManageEmailsViewModel viewmodel);

  @Nullable
  public ManageEmailsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Same as the four-argument form, using the default component.
   */
  @NonNull
  public static ManageEmailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching the result.
   */
  @NonNull
  public static ManageEmailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageEmailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManageEmailsFragmentBinding>inflateInternal(inflater, R.layout.manage_emails_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ManageEmailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ManageEmailsFragmentBinding>inflateInternal(inflater, R.layout.manage_emails_fragment, root, attachToRoot, component);
  }

  public static ManageEmailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base class bind is cast to this type, so the view must come from the
   * manage_emails_fragment layout.
   */
  @Deprecated
  public static ManageEmailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ManageEmailsFragmentBinding)bind(component, view, R.layout.manage_emails_fragment);
  }
}
