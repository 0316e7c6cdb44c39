/*
 * Exposes the views of the profile_fragment layout and the bound ProfileViewModel. Four of the
 * fields are bindings of included layouts (contact information, header, settings and support)
 * rather than plain views. Three are SkeletonLoader widgets, and a ScrollView, an action bar, a
 * circular spinner and a logout button make up the rest. The static inflate and bind methods
 * obtain the concrete subclass through the data binding library, which passes all eleven
 * references into the protected constructor.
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

/** View references for the profile_fragment layout, plus the bound view model. */
public abstract class ProfileFragmentBinding extends ViewDataBinding {
  /**
   * Typed as the ActionBar widget class; other layouts shown here use ServeActionBar instead.
   */
  @NonNull
  public final com.solbetor.platform.widgets.ActionBar actionBar;

  @NonNull
  public final com.solbetor.platform.widgets.CircularLoadingSpinner loadingSpinnerProfile;

  @NonNull
  public final android.widget.Button logoutButton;

  /**
   * Binding object for an included layout, not a view, so the views inside that section are
   * reached through this field.
   */
  @NonNull
  public final ProfileContactInformationBinding profileContactInformation;

  /**
   * One of three SkeletonLoader fields, alongside the header and settings loaders.
   */
  @NonNull
  public final com.solbetor.platform.widgets.SkeletonLoader profileContactInformationLoadingLayout;

  /**
   * Included-layout binding for the header section, reached the same way as
   * profileContactInformation.
   */
  @NonNull
  public final ProfileHeaderBinding profileHeader;

  @NonNull
  public final com.solbetor.platform.widgets.SkeletonLoader profileHeaderLoadingLayout;

  /**
   * The plain ScrollView instance from the layout.
   */
  @NonNull
  public final android.widget.ScrollView profileScrollView;

  @NonNull
  public final ProfileSettingsBinding profileSettings;

  @NonNull
  public final com.solbetor.platform.widgets.SkeletonLoader profileSettingsLoadingLayout;

  @NonNull
  public final ProfileSupportBinding profileSupport;

  /**
   * Backing field of the bindable viewmodel variable. It is null until the subclass's setViewmodel
   * stores a value, and getViewmodel reads it directly.
   */
  @Bindable
  protected com.solbetor.platform.ui.profile.ProfileViewModel mViewmodel;

  /**
   * The parameter order must match the order in which the concrete subclass passes its mapped
   * slots. Swapping two arguments of the same type, such as the three SkeletonLoader ones, would
   * compile but wire the wrong views.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.solbetor.platform.widgets.ActionBar actionBar, com.solbetor.platform.widgets.CircularLoadingSpinner loadingSpinnerProfile, android.widget.Button logoutButton, ProfileContactInformationBinding profileContactInformation, com.solbetor.platform.widgets.SkeletonLoader profileContactInformationLoadingLayout, ProfileHeaderBinding profileHeader, com.solbetor.platform.widgets.SkeletonLoader profileHeaderLoadingLayout, android.widget.ScrollView profileScrollView, ProfileSettingsBinding profileSettings, com.solbetor.platform.widgets.SkeletonLoader profileSettingsLoadingLayout, ProfileSupportBinding profileSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.loadingSpinnerProfile = loadingSpinnerProfile;
    this.logoutButton = logoutButton;
    this.profileContactInformation = profileContactInformation;
    this.profileContactInformationLoadingLayout = profileContactInformationLoadingLayout;
    this.profileHeader = profileHeader;
    this.profileHeaderLoadingLayout = profileHeaderLoadingLayout;
    this.profileScrollView = profileScrollView;
    this.profileSettings = profileSettings;
    this.profileSettingsLoadingLayout = profileSettingsLoadingLayout;
    this.profileSupport = profileSupport;
  }

  /**
   * Implemented by the concrete subclass, which stores the value and schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.profile.ProfileViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.profile.ProfileViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Builds both the view tree and the matching binding through the default component. With
    // attachToRoot false, root only shapes layout params.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the returned root must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View view) {
    // Wraps an existing profile_fragment view tree. The cast assumes the mapper yields this
    // binding type for that layout id.
    return (ProfileFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile_fragment);
  }
}
