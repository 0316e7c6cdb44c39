/*
 * Abstract data binding for verify_email_fragment that exposes four child views and the @Bindable
 * viewmodel field. The constructor stores the views that the subclass found when it mapped the
 * layout. inflate goes through ViewDataBinding.inflateInternal with the default component, and
 * getViewmodel returns whatever setViewmodel last stored.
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

/** Data binding of verify_email_fragment (variable viewmodel); VerifyEmailFragmentBindingImpl binds it. */
public abstract class VerifyEmailFragmentBinding extends ViewDataBinding {
  @NonNull public final com.solbetor.platform.widgets.ActionBar actionBarLogin;
  @NonNull public final android.widget.Button backToLoginButton;
  @NonNull public final android.widget.TextView didNotReceiveEmailTextView;
  @NonNull public final com.solbetor.platform.util.ServeActionBar serveActionBar;
  @Bindable protected com.solbetor.platform.ui.email.verify.VerifyEmailViewModel mViewmodel;

  /**
   * The subclass passes its local field count and the views it mapped, in this parameter order.
   * Button is a TextView, so keep the order aligned with the caller, because a swap of those two
   * can still compile.
   */
  protected VerifyEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.widgets.ActionBar actionBarLogin, android.widget.Button backToLoginButton, android.widget.TextView didNotReceiveEmailTextView, com.solbetor.platform.util.ServeActionBar serveActionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLogin = actionBarLogin;
    this.backToLoginButton = backToLoginButton;
    this.didNotReceiveEmailTextView = didNotReceiveEmailTextView;
    this.serveActionBar = serveActionBar;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.email.verify.VerifyEmailViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.email.verify.VerifyEmailViewModel getViewmodel() {
    // Null until a viewmodel has been set.
    return mViewmodel;
  }

  @NonNull
  public static VerifyEmailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only the three-argument inflate exists here, so callers always supply the parent and the
    // attach flag.
    return ViewDataBinding.<VerifyEmailFragmentBinding>inflateInternal(inflater, R.layout.verify_email_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
