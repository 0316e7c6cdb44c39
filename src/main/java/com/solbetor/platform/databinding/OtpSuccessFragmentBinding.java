/*
 * Holds the view reference and the view-model slot for the otp_success_fragment data-binding
 * layout. OtpSuccessFragmentBindingImpl supplies setViewmodel and the logic that applies the model
 * to the views. The static inflate method creates instances through ViewDataBinding.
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

/** Data binding of otp_success_fragment (variable viewmodel); OtpSuccessFragmentBindingImpl binds it. */
public abstract class OtpSuccessFragmentBinding extends ViewDataBinding {
  @NonNull public final android.widget.Button backToHomeButton;
  /**
   * Read by the subclass when bindings run. Assign it through setViewmodel so that a dirty bit is
   * set and a rebind is scheduled.
   */
  @Bindable protected com.solbetor.platform.ui.otp.OtpVerificationSuccessViewModel mViewmodel;

  protected OtpSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button backToHomeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToHomeButton = backToHomeButton;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.otp.OtpVerificationSuccessViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.otp.OtpVerificationSuccessViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static OtpSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates R.layout.otp_success_fragment and builds the matching binding with
    // the default binding component. As with LayoutInflater, root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<OtpSuccessFragmentBinding>inflateInternal(inflater, R.layout.otp_success_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
