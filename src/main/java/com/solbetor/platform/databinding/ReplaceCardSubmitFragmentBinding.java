/*
 * Gives typed access to the five id-bearing views of replace_card_submit_fragment (the action bar
 * and four TextViews) and to the bound ReplaceCardSubmitViewModel. The data binding library builds
 * the concrete subclass through inflate, or wraps an inflated tree through bind, and passes the
 * views into the protected constructor. The subclass implements setViewmodel, and getViewmodel
 * reads back the field it writes.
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

/** View references for the replace_card_submit_fragment layout, plus the bound viewmodel. */
public abstract class ReplaceCardSubmitFragmentBinding extends ViewDataBinding {
  /**
   * The one non-TextView child exposed here.
   */
  @NonNull
  public final com.solbetor.platform.util.ServeActionBar serveActionBar;

  @NonNull
  public final android.widget.TextView txtAddress;

  @NonNull
  public final android.widget.TextView txtMyCard;

  @NonNull
  public final android.widget.TextView txtShippingLabel;

  @NonNull
  public final android.widget.TextView txtShippingPrice;

  /**
   * Backing field of the bindable viewmodel variable. It is null until the subclass setter stores
   * a value.
   */
  @Bindable
  protected com.solbetor.platform.ui.dashboard.accounts.settings.cards.ReplaceCardSubmitViewModel mViewmodel;

  /**
   * The four TextView parameters share one type, so their order must match the subclass's slot
   * order or the texts would go to the wrong views without a compile error.
   */
  protected ReplaceCardSubmitFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.util.ServeActionBar serveActionBar, android.widget.TextView txtAddress, android.widget.TextView txtMyCard, android.widget.TextView txtShippingLabel, android.widget.TextView txtShippingPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serveActionBar = serveActionBar;
    this.txtAddress = txtAddress;
    this.txtMyCard = txtMyCard;
    this.txtShippingLabel = txtShippingLabel;
    this.txtShippingPrice = txtShippingPrice;
  }

  /**
   * Implemented by the concrete subclass, which stores the value, announces it and schedules a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.cards.ReplaceCardSubmitViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.dashboard.accounts.settings.cards.ReplaceCardSubmitViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ReplaceCardSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the default component's mapper for this layout id. The view joins root only
    // when attachToRoot is true; otherwise root just shapes layout params.
    return ViewDataBinding.<ReplaceCardSubmitFragmentBinding>inflateInternal(inflater, R.layout.replace_card_submit_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReplaceCardSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller is responsible for attaching the returned root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplaceCardSubmitFragmentBinding bind(@NonNull View view) {
    // Wraps an existing replace_card_submit_fragment tree. The cast assumes the mapper returns
    // this binding type for the layout id.
    return (ReplaceCardSubmitFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.replace_card_submit_fragment);
  }
}
