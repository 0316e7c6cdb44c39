/*
 * Holds the three views of privacy_settings_fragment and a bindable PrivacySettingsViewModel slot
 * named mViewModel. The concrete subclass supplies setViewModel and the logic that applies the
 * model. inflate and bind create instances through the default DataBindingComponent: inflate from
 * a LayoutInflater, bind from a view tree that already holds the layout.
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

/** View references for the privacy_settings_fragment layout, plus the bound view model. */
public abstract class PrivacySettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.solbetor.platform.util.ServeActionBar privacySettingsActionBar;

  @NonNull
  public final com.solbetor.platform.ui.component.CheckBoxView privacySettingsOsSelector;

  @NonNull
  public final android.widget.TextView privacySettingsOsSelectorText;

  /**
   * Exposed through getViewModel. Assign it through setViewModel so that dirty bits and a rebind
   * follow.
   */
  @Bindable
  protected com.solbetor.platform.ui.profile.privacysettings.PrivacySettingsViewModel mViewModel;

  /**
   * The subclass passes views already cast from its bindings array, in this parameter order.
   */
  protected PrivacySettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.util.ServeActionBar privacySettingsActionBar, com.solbetor.platform.ui.component.CheckBoxView privacySettingsOsSelector, android.widget.TextView privacySettingsOsSelectorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacySettingsActionBar = privacySettingsActionBar;
    this.privacySettingsOsSelector = privacySettingsOsSelector;
    this.privacySettingsOsSelectorText = privacySettingsOsSelectorText;
  }

  public abstract void setViewModel(@Nullable com.solbetor.platform.ui.profile.privacysettings.PrivacySettingsViewModel viewModel);

  @Nullable
  public com.solbetor.platform.ui.profile.privacysettings.PrivacySettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null only when attachToRoot is false, as in LayoutInflater.
    return ViewDataBinding.<PrivacySettingsFragmentBinding>inflateInternal(inflater, R.layout.privacy_settings_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySettingsFragmentBinding bind(@NonNull View view) {
    // The layout id selects which binding class is built, so the view must come from
    // privacy_settings_fragment for the cast to hold.
    return (PrivacySettingsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.privacy_settings_fragment);
  }
}
