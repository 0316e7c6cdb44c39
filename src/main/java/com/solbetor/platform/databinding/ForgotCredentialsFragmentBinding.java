/*
 * Declares the forgot_credentials_fragment binding. It exposes the action bar, submit button and
 * the card-number and CVV inputs to the fragment as typed fields. It also keeps the
 * ForgotCredentialsViewModel that the layout's expressions read. Only inflate is offered; it goes
 * through ViewDataBinding with the default component. Storing a viewmodel and scheduling view
 * updates is left to the abstract setViewModel.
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

/** Data binding of forgot_credentials_fragment (variable viewModel); ForgotCredentialsFragmentBindingImpl binds it. */
public abstract class ForgotCredentialsFragmentBinding extends ViewDataBinding {
  /**
   * These four views are captured by id and carry no expressions, so the fragment wires their
   * behaviour itself.
   */
  @NonNull public final com.solbetor.platform.util.ServeActionBar actionBar;
  @NonNull public final android.widget.Button btnSubmit;
  @NonNull public final com.solbetor.platform.widgets.ServeEditText editTextCardnumber;
  @NonNull public final com.solbetor.platform.widgets.ServeEditText editTextCvv;
  /**
   * Null until setViewModel runs; getViewModel returns it unchanged.
   */
  @Bindable protected com.solbetor.platform.ui.login.forgotcredentials.ForgotCredentialsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass uses for its LiveData
   * registrations.
   */
  protected ForgotCredentialsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.util.ServeActionBar actionBar, android.widget.Button btnSubmit, com.solbetor.platform.widgets.ServeEditText editTextCardnumber, com.solbetor.platform.widgets.ServeEditText editTextCvv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.btnSubmit = btnSubmit;
    this.editTextCardnumber = editTextCardnumber;
    this.editTextCvv = editTextCvv;
  }

  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.login.forgotcredentials.ForgotCredentialsViewModel viewModel);

  @Nullable
  public com.solbetor.platform.ui.login.forgotcredentials.ForgotCredentialsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ForgotCredentialsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<ForgotCredentialsFragmentBinding>inflateInternal(inflater, R.layout.forgot_credentials_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
