/*
 * Holds typed references to the six views of the profile_support layout under a LinearLayout root:
 * two dividers and four text views for titles, FAQs and a phone number. bind looks them up by id
 * in a fixed order and builds an instance only when all are found, throwing otherwise. The inflate
 * methods and the fragment binding both reach it.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbetor.platform.R;

public final class ProfileSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View settingsDivider1;

  @NonNull
  public final View settingsDivider2;

  @NonNull
  public final TextView supportFaqsTitle;

  @NonNull
  public final TextView supportPhoneNumber;

  @NonNull
  public final TextView supportSectionTitle;

  @NonNull
  public final TextView supportTitle;

  private ProfileSupportBinding(@NonNull LinearLayout rootView, @NonNull View settingsDivider1,
      @NonNull View settingsDivider2, @NonNull TextView supportFaqsTitle,
      @NonNull TextView supportPhoneNumber, @NonNull TextView supportSectionTitle,
      @NonNull TextView supportTitle) {
    this.rootView = rootView;
    this.settingsDivider1 = settingsDivider1;
    this.settingsDivider2 = settingsDivider2;
    this.supportFaqsTitle = supportFaqsTitle;
    this.supportPhoneNumber = supportPhoneNumber;
    this.supportSectionTitle = supportSectionTitle;
    this.supportTitle = supportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so root is the support layout itself. Attaching
    // happens below only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSupportBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id naming that view, so the message after the block reports
    // the first missing view in this order.
    missingId: {
      // These divider ids share names with ones in the settings layout. Lookups only search below
      // this root, so views from the other section are never picked up.
      id = R.id.settings_divider1;
      View settingsDivider1 = rootView.findViewById(id);
      if (settingsDivider1 == null) {
        break missingId;
      }

      id = R.id.settings_divider2;
      View settingsDivider2 = rootView.findViewById(id);
      if (settingsDivider2 == null) {
        break missingId;
      }

      id = R.id.support_faqs_title;
      TextView supportFaqsTitle = rootView.findViewById(id);
      if (supportFaqsTitle == null) {
        break missingId;
      }

      id = R.id.support_phone_number;
      TextView supportPhoneNumber = rootView.findViewById(id);
      if (supportPhoneNumber == null) {
        break missingId;
      }

      id = R.id.support_section_title;
      TextView supportSectionTitle = rootView.findViewById(id);
      if (supportSectionTitle == null) {
        break missingId;
      }

      id = R.id.support_title;
      TextView supportTitle = rootView.findViewById(id);
      if (supportTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ProfileSupportBinding((LinearLayout) rootView, settingsDivider1, settingsDivider2,
          supportFaqsTitle, supportPhoneNumber, supportSectionTitle, supportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
