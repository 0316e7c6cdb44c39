/*
 * Declares the typed view fields and the viewmodel variable for the login screen's data-binding
 * layout, and leaves setViewmodel to a subclass. Every inflate and bind factory ends in
 * ViewDataBinding's internal inflate or bind call for login_fragment. Whatever concrete binding
 * the library maps to that layout is what callers receive. The view fields are fixed for the
 * binding's life, while mViewmodel changes each time setViewmodel is called.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solbetor.platform.R;
import com.solbetor.platform.ui.component.CheckBoxView;
import com.solbetor.platform.ui.login.LoginViewModel;
import com.solbetor.platform.widgets.ActionBar;
import com.solbetor.platform.widgets.CircularLoadingSpinner;
import com.solbetor.platform.widgets.QuickBalance;
import com.solbetor.platform.widgets.ServeEditText;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View actionBarDivider;

  @NonNull
  public final View actionBarDivider2;

  @NonNull
  public final ActionBar actionBarLogin;

  @NonNull
  public final Button buttonForgotUsernamePassword;

  @NonNull
  public final TextView changePasswordAboutDescription;

  @NonNull
  public final ServeEditText editTextPassword;

  @NonNull
  public final ServeEditText editTextUsername;

  @NonNull
  public final TextView issuerTextView;

  @NonNull
  public final CircularLoadingSpinner loadingSpinnerLogin;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final QuickBalance quickBalanceLayout;

  @NonNull
  public final CheckBoxView rememberUsernameCheckbox;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final TextView welcomeTextView;

  @Bindable
  public LoginViewModel mViewmodel;

  /**
   * Only stores the views. _localFieldCount tells the superclass how many observable fields the
   * subclass will track.
   */
  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View actionBarDivider, View actionBarDivider2, ActionBar actionBarLogin,
      Button buttonForgotUsernamePassword, TextView changePasswordAboutDescription,
      ServeEditText editTextPassword, ServeEditText editTextUsername, TextView issuerTextView,
      CircularLoadingSpinner loadingSpinnerLogin, Button loginButton, LinearLayout loginContainer,
      LinearLayout parent, QuickBalance quickBalanceLayout, CheckBoxView rememberUsernameCheckbox,
      ScrollView scrollView2, TextView versionTextView, TextView welcomeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarDivider = actionBarDivider;
    this.actionBarDivider2 = actionBarDivider2;
    this.actionBarLogin = actionBarLogin;
    this.buttonForgotUsernamePassword = buttonForgotUsernamePassword;
    this.changePasswordAboutDescription = changePasswordAboutDescription;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.issuerTextView = issuerTextView;
    this.loadingSpinnerLogin = loadingSpinnerLogin;
    this.loginButton = loginButton;
    this.loginContainer = loginContainer;
    this.parent = parent;
    this.quickBalanceLayout = quickBalanceLayout;
    this.rememberUsernameCheckbox = rememberUsernameCheckbox;
    this.scrollView2 = scrollView2;
    this.versionTextView = versionTextView;
    this.welcomeTextView = welcomeTextView;
  }

  /**
   * The subclass stores the value in mViewmodel, marks it dirty and schedules a rebind. null is
   * accepted.
   */
  public abstract void setViewmodel(@Nullable LoginViewModel viewmodel);

  @Nullable
  public LoginViewModel getViewmodel() {
    // Returns null until setViewmodel has been called.
    return mViewmodel;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and binds it in one step. attachToRoot decides whether the inflated view
    // is added to root.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating a new one. The view should be the root of an
   * inflated login_fragment layout.
   */
  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout ID to select the binding class, and the result is cast back to this abstract
    // type.
    return (LoginFragmentBinding)ViewDataBinding.bind(component, view, R.layout.login_fragment);
  }
}
