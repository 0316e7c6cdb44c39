/*
 * Abstract data binding for verify_phone_number_fragment that exposes nine child views as public
 * final fields, plus the @Bindable viewmodel. The views include a loading spinner, the main action
 * button, a resend text view, a scroll container and a custom edit text. A subclass maps the
 * layout, passes the views to the constructor and implements setViewmodel. The static inflate and
 * bind methods route through ViewDataBinding and DataBindingUtil with the default component.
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

/** View references for the verify_phone_number_fragment layout, plus the bound view model. */
public abstract class VerifyPhoneNumberFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout linearLayout;

  @NonNull
  public final com.solbetor.platform.widgets.CircularLoadingSpinner loadingSpinnerLogin;

  @NonNull
  public final android.widget.Button mainCta;

  @NonNull
  public final android.widget.TextView resendButton;

  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final com.solbetor.platform.util.ServeActionBar verifyPhoneActionBar;

  @NonNull
  public final android.widget.TextView verifyPhoneNumberDescription;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText verifyPhoneNumberEditText;

  @NonNull
  public final android.widget.TextView verifyPhoneNumberTitle;

  @Bindable
  protected com.solbetor.platform.ui.profile.phonenumber.VerifyPhoneNumberViewModel mViewmodel;

  /**
   * Views are stored exactly as passed. Three of them are TextViews (resend, description, title),
   * so a subclass that passes them out of order would still compile but would bind the wrong
   * views.
   */
  protected VerifyPhoneNumberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout linearLayout, com.solbetor.platform.widgets.CircularLoadingSpinner loadingSpinnerLogin, android.widget.Button mainCta, android.widget.TextView resendButton, android.widget.ScrollView scrollView, com.solbetor.platform.util.ServeActionBar verifyPhoneActionBar, android.widget.TextView verifyPhoneNumberDescription, com.solbetor.platform.widgets.ServeEditText verifyPhoneNumberEditText, android.widget.TextView verifyPhoneNumberTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.loadingSpinnerLogin = loadingSpinnerLogin;
    this.mainCta = mainCta;
    this.resendButton = resendButton;
    this.scrollView = scrollView;
    this.verifyPhoneActionBar = verifyPhoneActionBar;
    this.verifyPhoneNumberDescription = verifyPhoneNumberDescription;
    this.verifyPhoneNumberEditText = verifyPhoneNumberEditText;
    this.verifyPhoneNumberTitle = verifyPhoneNumberTitle;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.profile.phonenumber.VerifyPhoneNumberViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.profile.phonenumber.VerifyPhoneNumberViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static VerifyPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding created for it. With
    // attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<VerifyPhoneNumberFragmentBinding>inflateInternal(inflater, R.layout.verify_phone_number_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerifyPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyPhoneNumberFragmentBinding bind(@NonNull View view) {
    // The cast assumes the view came from verify_phone_number_fragment; the layout id decides
    // which binding is created.
    return (VerifyPhoneNumberFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.verify_phone_number_fragment);
  }
}
