/*
 * Holds typed references to a review-details row built on a ConstraintLayout: a divider, an error
 * text, a details text, an edit text and a title text. inflate builds the layout from resources
 * and hands the root to bind. bind looks up the five children in a fixed order and throws on the
 * first missing one, naming it by its resource name. All fields are final, so the references never
 * change after construction.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;

public final class ItemSubAccountReviewDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textviewDetails;

  @NonNull
  public final TextView textviewEdit;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemSubAccountReviewDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView textViewError, @NonNull TextView textviewDetails,
      @NonNull TextView textviewEdit, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.textViewError = textViewError;
    this.textviewDetails = textviewDetails;
    this.textviewEdit = textviewEdit;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubAccountReviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubAccountReviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the row itself is returned. attachToParent then adds it manually, and
    // that step needs a non-null parent.
    View root = inflater.inflate(com.solbetor.platform.R.layout.item_sub_account_review_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubAccountReviewDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order. On the first null lookup, control jumps past the return
    // with id naming that view, so the remaining views are not searched.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // These IDs come from a different resource class than the divider and title IDs. The lookups
      // only succeed if the layout's views carry exactly these IDs.
      id = com.solbetor.platform.R.id.text_view_error;
      TextView textViewError = (TextView) rootView.findViewById(id);
      if (textViewError == null) {
        break missingId;
      }

      id = com.solbetor.platform.R.id.textview_details;
      TextView textviewDetails = (TextView) rootView.findViewById(id);
      if (textviewDetails == null) {
        break missingId;
      }

      id = com.solbetor.platform.R.id.textview_edit;
      TextView textviewEdit = (TextView) rootView.findViewById(id);
      if (textviewEdit == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error below.
      return new ItemSubAccountReviewDetailsBinding((ConstraintLayout) rootView, divider,
          textViewError, textviewDetails, textviewEdit, titleTextView);
    }
    // Reached only through a break. At that point id holds the first ID whose lookup returned
    // null, for example text_view_error when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
