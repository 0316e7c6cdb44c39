/*
 * Holds typed references to the views of the item_help_expandable_view layout, a row with a
 * question text, an answer text and a drop-down icon. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing view to bind. Both paths end in bind, which
 * finds each child by ID and fails at once if one is absent. The root LinearLayout also serves as
 * expandLayout, so those two references point to one object.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.incomm.spendwell.R;

public final class ItemHelpExpandableViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerTextview;

  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final AppCompatImageView helpDropDownIcon;

  @NonNull
  public final TextView questionTextview;

  private ItemHelpExpandableViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerTextview, @NonNull LinearLayout expandLayout,
      @NonNull AppCompatImageView helpDropDownIcon, @NonNull TextView questionTextview) {
    this.rootView = rootView;
    this.answerTextview = answerTextview;
    this.expandLayout = expandLayout;
    this.helpDropDownIcon = helpDropDownIcon;
    this.questionTextview = questionTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpExpandableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false here lets the parent shape the root's layout params without
    // attaching it; when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(com.solbetor.platform.R.layout.item_help_expandable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpExpandableViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID to id before searching, so a break out of this block leaves id
    // naming the first view not found, and the exception below reports it.
    missingId: {
      id = R.id.answer_textview;
      TextView answerTextview = rootView.findViewById(id);
      if (answerTextview == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so it cannot be missing; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout expandLayout = (LinearLayout) rootView;

      id = R.id.helpDropDownIcon;
      AppCompatImageView helpDropDownIcon = rootView.findViewById(id);
      if (helpDropDownIcon == null) {
        break missingId;
      }

      id = R.id.question_textview;
      TextView questionTextview = rootView.findViewById(id);
      if (questionTextview == null) {
        break missingId;
      }

      return new ItemHelpExpandableViewBinding((LinearLayout) rootView, answerTextview,
          expandLayout, helpDropDownIcon, questionTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
