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

/** View binding for error_fragment. */
public final class ErrorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorTitle;

  private ErrorFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView errorDescription, @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorFragmentBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.error_description;
      TextView errorDescription = rootView.findViewById(id);
      if (errorDescription == null) {
        break missingId;
      }
      id = R.id.error_title;
      TextView errorTitle = rootView.findViewById(id);
      if (errorTitle == null) {
        break missingId;
      }
      return new ErrorFragmentBinding((LinearLayout) rootView, errorDescription, errorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
