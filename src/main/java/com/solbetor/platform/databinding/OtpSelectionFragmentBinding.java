/*
 * Abstract data binding for otp_selection_fragment. It has no view fields, only a nullable
 * OtpSelectionViewModel. The subclass keeps the views it needs and implements setViewmodel, and
 * getViewmodel returns what that setter stored. inflate creates the binding through the data
 * binding library using this layout's id.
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

/** Data binding of otp_selection_fragment (variable viewmodel); OtpSelectionFragmentBindingImpl binds it. */
public abstract class OtpSelectionFragmentBinding extends ViewDataBinding {
  @Bindable protected com.solbetor.platform.ui.otp.OtpSelectionViewModel mViewmodel;

  protected OtpSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The count is the number of observable fields the subclass may register.
    // OtpSelectionFragmentBindingImpl passes 1, for its progress LiveData.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.otp.OtpSelectionViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.otp.OtpSelectionViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static OtpSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<OtpSelectionFragmentBinding>inflateInternal(inflater, R.layout.otp_selection_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
