/*
 * Wraps an inflated forgot_username_password layout, holding its root LinearLayout, a close view
 * and two buttons as typed fields so callers skip repeated lookups. inflate builds the view tree
 * and hands its top view to bind, which finds each child by id and either returns a binding with
 * every field filled or throws. All fields are final and assigned once, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solbetor.platform.R;

/** View binding for forgot_username_password. */
public final class ForgotUsernamePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View forgotUsernamePasswordClose;

  @NonNull
  public final Button forgotUsernameButton;

  @NonNull
  public final Button forgotPasswordButton;

  /**
   * Only bind calls this, and only after all three child views were found non-null.
   */
  private ForgotUsernamePasswordBinding(@NonNull LinearLayout rootView, @NonNull View forgotUsernamePasswordClose, @NonNull Button forgotUsernameButton, @NonNull Button forgotPasswordButton) {
    this.rootView = rootView;
    this.forgotUsernamePasswordClose = forgotUsernamePasswordClose;
    this.forgotUsernameButton = forgotUsernameButton;
    this.forgotPasswordButton = forgotPasswordButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top view of the inflated layout, which is what a caller adds to a window or
    // container.
    return rootView;
  }

  @NonNull
  public static ForgotUsernamePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout parameters
    // while root stays the layout's own top view. When attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.forgot_username_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's top view rather than the parent, so its lookups search only this
    // layout.
    return bind(root);
  }

  @NonNull
  public static ForgotUsernamePasswordBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its resource name.
    int id;
    // Before each lookup, id is set to the view being sought, so a break leaves it naming the
    // first absent view. For example, if the close view exists but forgot_username_button does
    // not, the second check breaks with id still set to that button, and the third lookup never
    // runs.
    missingId: {
      id = R.id.forgot_username_password_close;
      View forgotUsernamePasswordClose = rootView.findViewById(id);
      if (forgotUsernamePasswordClose == null) {
        break missingId;
      }
      id = R.id.forgot_username_button;
      Button forgotUsernameButton = rootView.findViewById(id);
      if (forgotUsernameButton == null) {
        break missingId;
      }
      id = R.id.forgot_password_button;
      Button forgotPasswordButton = rootView.findViewById(id);
      if (forgotPasswordButton == null) {
        break missingId;
      }
      // The top view must be a LinearLayout; any other type makes this cast throw
      // ClassCastException.
      return new ForgotUsernamePasswordBinding((LinearLayout) rootView, forgotUsernamePasswordClose, forgotUsernameButton, forgotPasswordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose, so a caller gets no binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
