/*
 * View binding for session_timeout_fragment that holds the LinearLayout root and the back-to-login
 * button. inflate builds the view tree and hands it to bind. bind looks the button up by id and
 * throws with the resource name when the button is absent.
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

/** View binding for session_timeout_fragment. */
public final class SessionTimeoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backToLoginButton;

  private SessionTimeoutFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button backToLoginButton) {
    this.rootView = rootView;
    this.backToLoginButton = backToLoginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionTimeoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout params. Attaching is
    // done separately below, and passing true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.session_timeout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionTimeoutFragmentBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its resource name.
    int id;
    missingId: {
      // id is assigned before the lookup so that the code after the labelled block can name
      // whichever view was missing.
      id = R.id.back_to_login_button;
      Button backToLoginButton = rootView.findViewById(id);
      if (backToLoginButton == null) {
        break missingId;
      }
      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new SessionTimeoutFragmentBinding((LinearLayout) rootView, backToLoginButton);
    }
    // This is reached only through the break, with id still holding the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
