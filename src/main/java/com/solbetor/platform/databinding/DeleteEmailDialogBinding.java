package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solbetor.platform.R;

/** View binding for the delete_email_dialog layout. Every listed view is required, so bind throws if one is missing. */
public final class DeleteEmailDialogBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button deleteEmailButton;

  @NonNull
  public final android.widget.Button deleteEmailCancelButton;

  @NonNull
  public final android.widget.ImageView deleteEmailCloseIcon;

  private DeleteEmailDialogBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button deleteEmailButton, @NonNull android.widget.Button deleteEmailCancelButton, @NonNull android.widget.ImageView deleteEmailCloseIcon) {
    this.rootView = rootView;
    this.deleteEmailButton = deleteEmailButton;
    this.deleteEmailCancelButton = deleteEmailCancelButton;
    this.deleteEmailCloseIcon = deleteEmailCloseIcon;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteEmailDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteEmailDialogBinding bind(@NonNull View rootView) {
    // The last id looked up, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.delete_email_button;
      android.widget.Button deleteEmailButton = rootView.findViewById(id);
      if (deleteEmailButton == null) {
        break missingId;
      }

      id = R.id.delete_email_cancel_button;
      android.widget.Button deleteEmailCancelButton = rootView.findViewById(id);
      if (deleteEmailCancelButton == null) {
        break missingId;
      }

      id = R.id.delete_email_close_icon;
      android.widget.ImageView deleteEmailCloseIcon = rootView.findViewById(id);
      if (deleteEmailCloseIcon == null) {
        break missingId;
      }

      return new DeleteEmailDialogBinding((android.widget.LinearLayout) rootView, deleteEmailButton, deleteEmailCancelButton, deleteEmailCloseIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
