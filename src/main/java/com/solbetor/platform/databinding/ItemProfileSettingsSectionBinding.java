/*
 * Binds the item_profile_settings_section layout, a ConstraintLayout row with a title and a
 * chevron image. The root is also exposed as settingsSection, so both refer to one object. Both
 * inflate overloads pass the new view to bind, which resolves the image and then the title by ID,
 * throwing NullPointerException that names the first ID not found.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbetor.platform.R;

public final class ItemProfileSettingsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout settingsSection;

  @NonNull
  public final ImageView settingsSectionChevronImage;

  @NonNull
  public final TextView settingsSectionTitle;

  private ItemProfileSettingsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout settingsSection,
      @NonNull ImageView settingsSectionChevronImage, @NonNull TextView settingsSectionTitle) {
    this.rootView = rootView;
    this.settingsSection = settingsSection;
    this.settingsSectionChevronImage = settingsSectionChevronImage;
    this.settingsSectionTitle = settingsSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileSettingsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileSettingsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the root gets that parent's layout params;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_settings_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileSettingsSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast from the root rather than looked up; a root of another type throws ClassCastException
      // before any ID check runs.
      ConstraintLayout settingsSection = (ConstraintLayout) rootView;

      id = R.id.settings_section_chevron_image;
      ImageView settingsSectionChevronImage = rootView.findViewById(id);
      if (settingsSectionChevronImage == null) {
        break missingId;
      }

      id = R.id.settings_section_title;
      TextView settingsSectionTitle = rootView.findViewById(id);
      if (settingsSectionTitle == null) {
        break missingId;
      }

      // Only reached once both lookups succeed.
      return new ItemProfileSettingsSectionBinding((ConstraintLayout) rootView, settingsSection,
          settingsSectionChevronImage, settingsSectionTitle);
    }
    // id still holds the ID whose lookup failed, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
