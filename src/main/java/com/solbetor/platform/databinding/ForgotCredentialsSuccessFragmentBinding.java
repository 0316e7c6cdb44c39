/*
 * Declares the forgot_credentials_success_fragment binding: the back-to-login button as a typed
 * field, plus the ForgotCredentialsSuccessViewModel read by the layout. inflate builds it through
 * ViewDataBinding with the default component. Storing a new viewmodel and scheduling view updates
 * is left to the subclass.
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

/** Data binding of forgot_credentials_success_fragment (variable viewModel); ForgotCredentialsSuccessFragmentBindingImpl binds it. */
public abstract class ForgotCredentialsSuccessFragmentBinding extends ViewDataBinding {
  /**
   * Captured by id with no expression, so the fragment attaches its own click handling.
   */
  @NonNull public final android.widget.Button forgotCredentialsBackToLoginButton;
  @Bindable protected com.solbetor.platform.ui.login.forgotcredentials.ForgotCredentialsSuccessViewModel mViewModel;

  /**
   * The button arrives from the subclass, which takes it from the mapped view array.
   */
  protected ForgotCredentialsSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button forgotCredentialsBackToLoginButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forgotCredentialsBackToLoginButton = forgotCredentialsBackToLoginButton;
  }

  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.login.forgotcredentials.ForgotCredentialsSuccessViewModel viewModel);

  @Nullable
  public com.solbetor.platform.ui.login.forgotcredentials.ForgotCredentialsSuccessViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ForgotCredentialsSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null only when attachToRoot is false, as with LayoutInflater.
    return ViewDataBinding.<ForgotCredentialsSuccessFragmentBinding>inflateInternal(inflater, R.layout.forgot_credentials_success_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
