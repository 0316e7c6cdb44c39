/*
 * Binds the item_profile_contact_info_section layout, a ConstraintLayout row with a title, a
 * content text and a chevron image. The root is also exposed as profileInfoSection, so both names
 * refer to one ConstraintLayout. Inflation always goes through bind, which checks the three
 * children by ID and throws NullPointerException naming the first one absent.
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

public final class ItemProfileContactInfoSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout profileInfoSection;

  @NonNull
  public final ImageView sectionChevronImage;

  @NonNull
  public final TextView sectionContent;

  @NonNull
  public final TextView sectionTitle;

  private ItemProfileContactInfoSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileInfoSection, @NonNull ImageView sectionChevronImage,
      @NonNull TextView sectionContent, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.profileInfoSection = profileInfoSection;
    this.sectionChevronImage = sectionChevronImage;
    this.sectionContent = sectionContent;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileContactInfoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileContactInfoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_profile_contact_info_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileContactInfoSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Obtained by casting the root, not by lookup, so it can never trigger the missing-ID path;
      // every break below comes after id is assigned.
      ConstraintLayout profileInfoSection = (ConstraintLayout) rootView;

      id = R.id.section_chevron_image;
      ImageView sectionChevronImage = rootView.findViewById(id);
      if (sectionChevronImage == null) {
        break missingId;
      }

      id = R.id.section_content;
      TextView sectionContent = rootView.findViewById(id);
      if (sectionContent == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = rootView.findViewById(id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The cast repeats the one above, so a non-ConstraintLayout root has already thrown
      // ClassCastException before reaching here.
      return new ItemProfileContactInfoSectionBinding((ConstraintLayout) rootView,
          profileInfoSection, sectionChevronImage, sectionContent, sectionTitle);
    }
    // Builds the message from the resource name of the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
