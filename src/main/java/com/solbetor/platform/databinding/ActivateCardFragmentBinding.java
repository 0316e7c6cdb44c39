/*
 * Abstract binding for the card activation layout. It holds final references to the action bar,
 * the activate button and the two custom edit-text inputs, plus the bindable viewModel that a
 * subclass sets. The static factories inflate the layout or bind an existing view through the
 * library's default binding component and return the concrete binding the library chooses.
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

/** View references for the activate_card_fragment layout, plus the bound viewModel. */
public abstract class ActivateCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.solbetor.platform.util.ServeActionBar activateCardActionBar;

  @NonNull
  public final android.widget.Button activateCardButton;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText activateCardCardInput;

  @NonNull
  public final com.solbetor.platform.widgets.ServeEditText activateCardCvvInput;

  /**
   * The property is named viewModel with a capital M. The subclass identifies it by a numeric
   * variable id rather than by name.
   */
  @Bindable
  protected com.solbetor.platform.ui.activatecard.ActivateCardViewModel mViewModel;

  /**
   * A subclass must pass views in this order. The two inputs share a type, so swapping card and
   * CVV would still compile.
   */
  protected ActivateCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.util.ServeActionBar activateCardActionBar, android.widget.Button activateCardButton, com.solbetor.platform.widgets.ServeEditText activateCardCardInput, com.solbetor.platform.widgets.ServeEditText activateCardCvvInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateCardActionBar = activateCardActionBar;
    this.activateCardButton = activateCardButton;
    this.activateCardCardInput = activateCardCardInput;
    this.activateCardCvvInput = activateCardCvvInput;
  }

  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.activatecard.ActivateCardViewModel viewModel);

  @Nullable
  public com.solbetor.platform.ui.activatecard.ActivateCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivateCardFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivateCardFragmentBinding>inflateInternal(inflater, R.layout.activate_card_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivateCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateCardFragmentBinding bind(@NonNull View view) {
    return (ActivateCardFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activate_card_fragment);
  }
}
