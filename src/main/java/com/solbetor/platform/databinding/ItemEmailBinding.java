/*
 * Holds references to the edit button, email text, primary-email checkbox and verify text of
 * item_email, whose root must be a LinearLayout. Each inflate overload inflates the layout and
 * passes the root to bind. bind either finds all four views and builds the binding through the
 * private constructor, or throws, naming the first view it cannot find.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solbetor.platform.R;

/** View binding for the item_email layout. Every listed view is required, so bind throws if one is missing. */
public final class ItemEmailBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.Button editButton;

  @NonNull
  public final android.widget.TextView emailText;

  /**
   * bind assigns the findViewById result to this type, so the view with this ID must be a
   * CheckBoxView, or a ClassCastException is thrown.
   */
  @NonNull
  public final com.solbetor.platform.ui.component.CheckBoxView makePrimaryEmailCheckbox;

  @NonNull
  public final android.widget.TextView verifyEmailText;

  private ItemEmailBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.Button editButton, @NonNull android.widget.TextView emailText, @NonNull com.solbetor.platform.ui.component.CheckBoxView makePrimaryEmailCheckbox, @NonNull android.widget.TextView verifyEmailText) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.emailText = emailText;
    this.makePrimaryEmailCheckbox = makePrimaryEmailCheckbox;
    this.verifyEmailText = verifyEmailText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated on its own and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root rather than the parent; the
    // parent still supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_email, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailBinding bind(@NonNull View rootView) {
    // The last id looked up, so the exception can name the missing view.
    int id;
    // Each lookup sets id before its check, so breaking out leaves id at the first missing view.
    // For example, if email_text and verify_email_text are both missing, the check of email_text
    // breaks first, and the message names only email_text.
    missingId: {
      id = R.id.edit_button;
      android.widget.Button editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.email_text;
      android.widget.TextView emailText = rootView.findViewById(id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.make_primary_email_checkbox;
      com.solbetor.platform.ui.component.CheckBoxView makePrimaryEmailCheckbox = rootView.findViewById(id);
      if (makePrimaryEmailCheckbox == null) {
        break missingId;
      }

      id = R.id.verify_email_text;
      android.widget.TextView verifyEmailText = rootView.findViewById(id);
      if (verifyEmailText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemEmailBinding((android.widget.LinearLayout) rootView, editButton, emailText, makePrimaryEmailCheckbox, verifyEmailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name of the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
