/*
 * Binds the item_otp_selection layout: two DescriptionPreviewView rows, three TextViews and a
 * divider under a LinearLayout root. Both inflate overloads lead into bind, which resolves the six
 * children by ID in a fixed order. At the first one missing, bind throws NullPointerException
 * naming that ID. The root is not looked up but cast and kept as the binding's root.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;
import com.solbetor.platform.ui.component.DescriptionPreviewView;

public final class ItemOtpSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView haveCodeLink;

  @NonNull
  public final TextView havingProblemCopy;

  @NonNull
  public final TextView havingProblemLink;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View otpDivider;

  @NonNull
  public final DescriptionPreviewView otpSendEmail;

  @NonNull
  public final DescriptionPreviewView otpSendSms;

  private ItemOtpSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView haveCodeLink,
      @NonNull TextView havingProblemCopy, @NonNull TextView havingProblemLink,
      @NonNull View otpDivider, @NonNull DescriptionPreviewView otpSendEmail,
      @NonNull DescriptionPreviewView otpSendSms) {
    this.rootView = rootView;
    this.haveCodeLink = haveCodeLink;
    this.havingProblemCopy = havingProblemCopy;
    this.havingProblemLink = havingProblemLink;
    this.otpDivider = otpDivider;
    this.otpSendEmail = otpSendEmail;
    this.otpSendSms = otpSendSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtpSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOtpSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView call needs it.
    View root = inflater.inflate(com.solbetor.platform.R.layout.item_otp_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtpSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so on a break id holds the failing one; when
    // several views are absent, the order below decides which is reported.
    missingId: {
      id = R.id.have_code_link;
      TextView haveCodeLink = rootView.findViewById(id);
      if (haveCodeLink == null) {
        break missingId;
      }

      id = R.id.having_problem_copy;
      TextView havingProblemCopy = rootView.findViewById(id);
      if (havingProblemCopy == null) {
        break missingId;
      }

      id = R.id.having_problem_link;
      TextView havingProblemLink = rootView.findViewById(id);
      if (havingProblemLink == null) {
        break missingId;
      }

      // This ID is read from com.solbetor.platform.R, while the others come from the imported R
      // class. Each must match a view in the inflated tree.
      id = com.solbetor.platform.R.id.otp_divider;
      View otpDivider = rootView.findViewById(id);
      if (otpDivider == null) {
        break missingId;
      }

      id = R.id.otp_send_email;
      DescriptionPreviewView otpSendEmail = rootView.findViewById(id);
      if (otpSendEmail == null) {
        break missingId;
      }

      id = R.id.otp_send_sms;
      DescriptionPreviewView otpSendSms = rootView.findViewById(id);
      if (otpSendSms == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemOtpSelectionBinding((LinearLayout) rootView, haveCodeLink, havingProblemCopy,
          havingProblemLink, otpDivider, otpSendEmail, otpSendSms);
    }
    // The resource name of the last ID tried becomes part of the exception message, e.g. a missing
    // SMS row is reported by its otp_send_sms name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
