/*
 * Abstract binding for the activation success layout, holding only the back button reference and
 * no bindable variable. The static factories inflate or bind the layout with the default binding
 * component.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;

/** View references for the activate_card_success_fragment layout. */
public abstract class ActivateCardSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button activateCardBackSuccessButton;

  /**
   * The button is fixed at construction and never reassigned.
   */
  protected ActivateCardSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button activateCardBackSuccessButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateCardBackSuccessButton = activateCardBackSuccessButton;
  }

  @NonNull
  public static ActivateCardSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivateCardSuccessFragmentBinding>inflateInternal(inflater, R.layout.activate_card_success_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivateCardSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; add the root to a container before relying on its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateCardSuccessFragmentBinding bind(@NonNull View view) {
    // The layout id selects the concrete binding, so the cast depends on the view coming from
    // activate_card_success_fragment.
    return (ActivateCardSuccessFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activate_card_success_fragment);
  }
}
