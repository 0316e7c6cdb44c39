/*
 * Gives typed access to the views of the otp_verify_fragment layout and holds one bindable view
 * model. Callers get an instance from inflate or bind, which pass the layout id to the data
 * binding library. The library then creates the concrete subclass, which finds each view, hands
 * the views to this constructor and implements setViewmodel. Only that subclass reacts to view
 * model changes; this class just stores the references.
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
import com.solbetor.platform.ui.otp.OtpVerificationViewModel;
import com.solbetor.platform.widgets.ActionBar;
import com.solbetor.platform.widgets.CircularLoadingSpinner;
import com.solbetor.platform.widgets.ServeEditText;

public abstract class OtpVerifyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final CircularLoadingSpinner loadingSpinnerLogin;

  @NonNull
  public final Button mainCta;

  @NonNull
  public final ServeEditText otpVerifyCodeEditText;

  @NonNull
  public final TextView otpVerifyMethodValue;

  @NonNull
  public final TextView otpVerifyTitle;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ActionBar serveActionBar;

  @Bindable
  public OtpVerificationViewModel mViewmodel;

  /**
   * _localFieldCount is how many observable slots the subclass tracks. The subclass passes the
   * views positionally in this parameter order, so reordering the parameters means changing that
   * call too.
   */
  public OtpVerifyFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, CircularLoadingSpinner loadingSpinnerLogin, Button mainCta,
      ServeEditText otpVerifyCodeEditText, TextView otpVerifyMethodValue, TextView otpVerifyTitle,
      TextView resendButton, ScrollView scrollView, ActionBar serveActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.loadingSpinnerLogin = loadingSpinnerLogin;
    this.mainCta = mainCta;
    this.otpVerifyCodeEditText = otpVerifyCodeEditText;
    this.otpVerifyMethodValue = otpVerifyMethodValue;
    this.otpVerifyTitle = otpVerifyTitle;
    this.resendButton = resendButton;
    this.scrollView = scrollView;
    this.serveActionBar = serveActionBar;
  }

  /**
   * The subclass also marks the binding dirty and schedules a rebind, so writing mViewmodel
   * directly would not refresh the views.
   */
  public abstract void setViewmodel(@Nullable OtpVerificationViewModel viewmodel);

  @Nullable
  public OtpVerificationViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component from DataBindingUtil. With attachToRoot true the view is
   * added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static OtpVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static OtpVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view that was already inflated from otp_verify_fragment; the view must come from that
   * layout.
   */
  public static OtpVerifyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets the data binding library build the matching
    // concrete binding for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.otp_verify_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OtpVerifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OtpVerifyFragmentBinding>inflateInternal(inflater, R.layout.otp_verify_fragment, null, false, component);
  }

  @Deprecated
  public static OtpVerifyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (OtpVerifyFragmentBinding)bind(component, view, R.layout.otp_verify_fragment);
  }
}
