/*
 * Finds the alert dialog's title, two message texts, two buttons and header image under a
 * ConstraintLayout root and keeps them in final fields. inflate builds the view tree from
 * view_alert_dialog and hands it to bind. bind resolves each required child by id in a fixed
 * order. It either builds the binding or throws, naming the first id it could not find.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;

/**
 * <p>Generated Binding Class for : res/layout/view_alert_dialog.xml</p>
 */
public final class ViewAlertDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * This is the same object as rootView, exposed under the layout's own name.
   */
  @NonNull
  public final ConstraintLayout alertDialog;
  @NonNull
  public final TextView alertDialogMessageTextView;
  @NonNull
  public final TextView alertDialogMessageTextViewTernary;
  @NonNull
  public final Button alertDialogPrimaryButton;
  @NonNull
  public final Button alertDialogSecondaryButton;
  @NonNull
  public final TextView alertDialogTitleTextView;
  @NonNull
  public final ImageView imageHeader;

  private ViewAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertDialog, @NonNull TextView alertDialogMessageTextView,
      @NonNull TextView alertDialogMessageTextViewTernary, @NonNull Button alertDialogPrimaryButton,
      @NonNull Button alertDialogSecondaryButton, @NonNull TextView alertDialogTitleTextView,
      @NonNull ImageView imageHeader) {
    this.rootView = rootView;
    this.alertDialog = alertDialog;
    this.alertDialogMessageTextView = alertDialogMessageTextView;
    this.alertDialogMessageTextViewTernary = alertDialogMessageTextViewTernary;
    this.alertDialogPrimaryButton = alertDialogPrimaryButton;
    this.alertDialogSecondaryButton = alertDialogSecondaryButton;
    this.alertDialogTitleTextView = alertDialogTitleTextView;
    this.imageHeader = imageHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from this package's R class, while the ids in bind come from the imported R
    // class.
    View root = inflater.inflate(com.solbetor.platform.R.layout.view_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and the code after the block turns that id into the error message.
    missingId: {
      // The root itself is the alertDialog view, so it needs no lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout alertDialog = (ConstraintLayout) rootView;

      id = R.id.alert_dialog_message_text_view;
      // findViewById searches the root and all its descendants, so each child may sit at any
      // depth.
      TextView alertDialogMessageTextView = rootView.findViewById(id);
      if (alertDialogMessageTextView == null) {
        break missingId;
      }

      id = R.id.alert_dialog_message_text_view_ternary;
      TextView alertDialogMessageTextViewTernary = rootView.findViewById(id);
      if (alertDialogMessageTextViewTernary == null) {
        break missingId;
      }

      id = R.id.alert_dialog_primary_button;
      Button alertDialogPrimaryButton = rootView.findViewById(id);
      if (alertDialogPrimaryButton == null) {
        break missingId;
      }

      id = R.id.alert_dialog_secondary_button;
      Button alertDialogSecondaryButton = rootView.findViewById(id);
      if (alertDialogSecondaryButton == null) {
        break missingId;
      }

      id = R.id.alert_dialog_title_text_view;
      TextView alertDialogTitleTextView = rootView.findViewById(id);
      if (alertDialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.image_header;
      ImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ViewAlertDialogBinding((ConstraintLayout) rootView, alertDialog,
          alertDialogMessageTextView, alertDialogMessageTextViewTernary,
          alertDialogPrimaryButton, alertDialogSecondaryButton, alertDialogTitleTextView,
          imageHeader);
    }
    // Example: if only the primary button is missing, the first three checks pass, id holds
    // alert_dialog_primary_button, and the message ends with that id's full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
