/*
 * View binding, with no variables or rebinds, for profile_contact_information. bind looks up three
 * section views by id under the root and wraps each in an ItemProfileContactInfoSectionBinding. It
 * returns them together with the root LinearLayout. Both inflate overloads inflate the layout and
 * delegate to bind. If a lookup fails, bind stops at that step and throws a NullPointerException
 * that names the missing resource.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solbetor.platform.R;

/** View binding for the profile_contact_information layout. Every listed view is required, so bind throws if one is missing. */
public final class ProfileContactInformationBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot. It is not the parent passed to inflate.
   */
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final ItemProfileContactInfoSectionBinding addressSection;

  @NonNull
  public final ItemProfileContactInfoSectionBinding emailSection;

  @NonNull
  public final ItemProfileContactInfoSectionBinding phoneNumberSection;

  private ProfileContactInformationBinding(@NonNull android.widget.LinearLayout rootView, @NonNull ItemProfileContactInfoSectionBinding addressSection, @NonNull ItemProfileContactInfoSectionBinding emailSection, @NonNull ItemProfileContactInfoSectionBinding phoneNumberSection) {
    this.rootView = rootView;
    this.addressSection = addressSection;
    this.emailSection = emailSection;
    this.phoneNumberSection = phoneNumberSection;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    // Gives the view to add to a container, or the one already attached when inflate was called
    // with attachToParent true.
    return rootView;
  }

  @NonNull
  public static ProfileContactInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileContactInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means bind always receives the layout's own root.
    // Inflating with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.profile_contact_information, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileContactInformationBinding bind(@NonNull View rootView) {
    // The last id looked up, so the exception can name the missing view.
    int id;
    // Each missing view breaks out of this labeled block with id still holding the id that failed.
    // Reaching the return means all three views were found.
    missingId: {
      id = R.id.address_section;
      View addressSectionView = rootView.findViewById(id);
      if (addressSectionView == null) {
        break missingId;
      }
      // Binding happens straight after each lookup. A later missing section still fails the whole
      // call, and no partly built binding is returned.
      ItemProfileContactInfoSectionBinding addressSection = ItemProfileContactInfoSectionBinding.bind(addressSectionView);

      id = R.id.email_section;
      View emailSectionView = rootView.findViewById(id);
      if (emailSectionView == null) {
        break missingId;
      }
      ItemProfileContactInfoSectionBinding emailSection = ItemProfileContactInfoSectionBinding.bind(emailSectionView);

      id = R.id.phone_number_section;
      View phoneNumberSectionView = rootView.findViewById(id);
      if (phoneNumberSectionView == null) {
        break missingId;
      }
      ItemProfileContactInfoSectionBinding phoneNumberSection = ItemProfileContactInfoSectionBinding.bind(phoneNumberSectionView);

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ProfileContactInformationBinding((android.widget.LinearLayout) rootView, addressSection, emailSection, phoneNumberSection);
    }
    // Turns the failed id into its full resource name, so the message identifies which section was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
