/*
 * Holds direct references to the account_closed_fragment views. inflate builds the view tree and
 * hands it to bind, which looks up each required view by id and either returns a binding over all
 * of them or throws. The constructor is private, so inflate and bind are the only ways to get an
 * instance, and getRoot returns the LinearLayout that bind was given.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solbetor.platform.R;

/** View binding for account_closed_fragment. */
public final class AccountClosedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button accountClosedBackToLoginButton;

  @NonNull
  public final TextView accountClosedSubtitleTextView;

  @NonNull
  public final TextView accountClosedTitleTextView;

  private AccountClosedFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button accountClosedBackToLoginButton, @NonNull TextView accountClosedSubtitleTextView, @NonNull TextView accountClosedTitleTextView) {
    this.rootView = rootView;
    this.accountClosedBackToLoginButton = accountClosedBackToLoginButton;
    this.accountClosedSubtitleTextView = accountClosedSubtitleTextView;
    this.accountClosedTitleTextView = accountClosedTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountClosedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs; attaching is done by hand afterwards. Passing attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.account_closed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountClosedFragmentBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.account_closed_back_to_login_button;
      Button accountClosedBackToLoginButton = rootView.findViewById(id);
      if (accountClosedBackToLoginButton == null) {
        break missingId;
      }
      // id is set before each lookup, so a break leaves id holding exactly the missing view's id.
      // For example, a missing subtitle stops here with the subtitle's id, and the title is never
      // looked up.
      id = R.id.account_closed_subtitle_text_view;
      TextView accountClosedSubtitleTextView = rootView.findViewById(id);
      if (accountClosedSubtitleTextView == null) {
        break missingId;
      }
      id = R.id.account_closed_title_text_view;
      TextView accountClosedTitleTextView = rootView.findViewById(id);
      if (accountClosedTitleTextView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so bind throws ClassCastException for a root of any
      // other type.
      return new AccountClosedFragmentBinding((LinearLayout) rootView, accountClosedBackToLoginButton, accountClosedSubtitleTextView, accountClosedTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
