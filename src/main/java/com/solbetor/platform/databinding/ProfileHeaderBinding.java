/*
 * Holds typed references to the views of the profile_header layout under a ConstraintLayout root:
 * account, routing, membership and username rows with their titles, three dividers, an image and a
 * name text. Both inflate methods end in bind. bind looks each view up by id in a fixed order and
 * hands all of them to the private constructor, so every field is non-null once an instance
 * exists. The fragment binding calls bind directly on its already-inflated header view, so a
 * missing child makes building that binding throw.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbetor.platform.R;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final LinearLayout accountNumberLayout;

  @NonNull
  public final TextView accountNumberTitle;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView membershipNumber;

  @NonNull
  public final TextView membershipNumberTitle;

  @NonNull
  public final ImageView profileCardImageView;

  @NonNull
  public final TextView profileNameTextView;

  @NonNull
  public final TextView routingNumber;

  @NonNull
  public final LinearLayout routingNumberLayout;

  @NonNull
  public final TextView routingNumberTitle;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout usernameLayout;

  @NonNull
  public final TextView usernameTitle;

  @NonNull
  public final LinearLayout wagMembershipNumberLayout;

  private ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNumber, @NonNull LinearLayout accountNumberLayout,
      @NonNull TextView accountNumberTitle, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView membershipNumber,
      @NonNull TextView membershipNumberTitle, @NonNull ImageView profileCardImageView,
      @NonNull TextView profileNameTextView, @NonNull TextView routingNumber,
      @NonNull LinearLayout routingNumberLayout, @NonNull TextView routingNumberTitle,
      @NonNull TextView username, @NonNull LinearLayout usernameLayout,
      @NonNull TextView usernameTitle, @NonNull LinearLayout wagMembershipNumberLayout) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.accountNumberLayout = accountNumberLayout;
    this.accountNumberTitle = accountNumberTitle;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.membershipNumber = membershipNumber;
    this.membershipNumberTitle = membershipNumberTitle;
    this.profileCardImageView = profileCardImageView;
    this.profileNameTextView = profileNameTextView;
    this.routingNumber = routingNumber;
    this.routingNumberLayout = routingNumberLayout;
    this.routingNumberTitle = routingNumberTitle;
    this.username = username;
    this.usernameLayout = usernameLayout;
    this.usernameTitle = usernameTitle;
    this.wagMembershipNumberLayout = wagMembershipNumberLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind; no inflation happens here.
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. That way root
    // is the inflated layout and not the parent, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.profile_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a break leaves the block, it names
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this labelled block, and reaching the block's return means
    // every view was found. Lookups run in the order written, so if both account_number and
    // username are missing, the error names account_number.
    missingId: {
      id = R.id.account_number;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth below the root.
      TextView accountNumber = rootView.findViewById(id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_number_layout;
      LinearLayout accountNumberLayout = rootView.findViewById(id);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = R.id.account_number_title;
      TextView accountNumberTitle = rootView.findViewById(id);
      if (accountNumberTitle == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.membership_number;
      TextView membershipNumber = rootView.findViewById(id);
      if (membershipNumber == null) {
        break missingId;
      }

      id = R.id.membership_number_title;
      TextView membershipNumberTitle = rootView.findViewById(id);
      if (membershipNumberTitle == null) {
        break missingId;
      }

      id = R.id.profile_card_image_view;
      ImageView profileCardImageView = rootView.findViewById(id);
      if (profileCardImageView == null) {
        break missingId;
      }

      id = R.id.profile_name_text_view;
      TextView profileNameTextView = rootView.findViewById(id);
      if (profileNameTextView == null) {
        break missingId;
      }

      id = R.id.routing_number;
      TextView routingNumber = rootView.findViewById(id);
      if (routingNumber == null) {
        break missingId;
      }

      id = R.id.routing_number_layout;
      LinearLayout routingNumberLayout = rootView.findViewById(id);
      if (routingNumberLayout == null) {
        break missingId;
      }

      id = R.id.routing_number_title;
      TextView routingNumberTitle = rootView.findViewById(id);
      if (routingNumberTitle == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_layout;
      LinearLayout usernameLayout = rootView.findViewById(id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.username_title;
      TextView usernameTitle = rootView.findViewById(id);
      if (usernameTitle == null) {
        break missingId;
      }

      id = com.incomm.spendwell.R.id.wag_membership_number_layout;
      LinearLayout wagMembershipNumberLayout = rootView.findViewById(id);
      if (wagMembershipNumberLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new ProfileHeaderBinding((ConstraintLayout) rootView, accountNumber,
          accountNumberLayout, accountNumberTitle, divider1, divider2, divider3, membershipNumber,
          membershipNumberTitle, profileCardImageView, profileNameTextView, routingNumber,
          routingNumberLayout, routingNumberTitle, username, usernameLayout, usernameTitle,
          wagMembershipNumberLayout);
    }
    // Reached only after a break. getResourceName turns the int id into its resource name, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
