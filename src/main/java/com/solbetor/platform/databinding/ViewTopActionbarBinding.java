/*
 * Holds the guidelines, title, and left and right action items of the top action bar view, with an
 * image item and a button item on each side. inflate adds view_top_actionbar's content directly
 * into a required parent and binds to that parent, which becomes the root. bind resolves seven
 * children by id in a fixed order and throws, naming the first one absent. A layout change that
 * drops or renames any of these ids therefore surfaces here at bind time.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.solbetor.platform.R;

/**
 * <p>Generated Binding Class for : res/layout/view_top_actionbar.xml</p>
 */
public final class ViewTopActionbarBinding implements ViewBinding {
  /**
   * The parent container passed to inflate, or whatever view is passed to bind.
   */
  @NonNull
  private final View rootView;
  /**
   * Guideline views draw nothing and act as anchors for constraints.
   */
  @NonNull
  public final Guideline serveActionBarGuidelineLeft;
  @NonNull
  public final Guideline serveActionBarGuidelineRight;
  @NonNull
  public final TextView serveActionBarTitleTextView;
  @NonNull
  public final ImageView serveLeftBarActionItem;
  @NonNull
  public final Button serveLeftBarActionItemTextview;
  @NonNull
  public final ImageView serveRightBarActionItem;
  @NonNull
  public final Button serveRightBarActionItemTextview;

  private ViewTopActionbarBinding(@NonNull View rootView,
      @NonNull Guideline serveActionBarGuidelineLeft,
      @NonNull Guideline serveActionBarGuidelineRight,
      @NonNull TextView serveActionBarTitleTextView, @NonNull ImageView serveLeftBarActionItem,
      @NonNull Button serveLeftBarActionItemTextview, @NonNull ImageView serveRightBarActionItem,
      @NonNull Button serveRightBarActionItemTextview) {
    this.rootView = rootView;
    this.serveActionBarGuidelineLeft = serveActionBarGuidelineLeft;
    this.serveActionBarGuidelineRight = serveActionBarGuidelineRight;
    this.serveActionBarTitleTextView = serveActionBarTitleTextView;
    this.serveLeftBarActionItem = serveLeftBarActionItem;
    this.serveLeftBarActionItemTextview = serveLeftBarActionItemTextview;
    this.serveRightBarActionItem = serveRightBarActionItem;
    this.serveRightBarActionItemTextview = serveRightBarActionItemTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding root, so it cannot be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the content to it.
    inflater.inflate(R.layout.view_top_actionbar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTopActionbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the view that failed and exits the block.
    missingId: {
      // The two guideline ids come from the imported R class. The other five ids come from a
      // second, fully qualified R class.
      id = R.id.serve_action_bar_guideline_left;
      Guideline serveActionBarGuidelineLeft = rootView.findViewById(id);
      if (serveActionBarGuidelineLeft == null) {
        break missingId;
      }

      id = R.id.serve_action_bar_guideline_right;
      Guideline serveActionBarGuidelineRight = rootView.findViewById(id);
      if (serveActionBarGuidelineRight == null) {
        break missingId;
      }

      id = com.incomm.spendwell.R.id.serve_action_bar_title_text_view;
      TextView serveActionBarTitleTextView = rootView.findViewById(id);
      if (serveActionBarTitleTextView == null) {
        break missingId;
      }

      id = com.incomm.spendwell.R.id.serve_left_bar_action_item;
      ImageView serveLeftBarActionItem = rootView.findViewById(id);
      if (serveLeftBarActionItem == null) {
        break missingId;
      }

      id = com.incomm.spendwell.R.id.serve_left_bar_action_item_textview;
      Button serveLeftBarActionItemTextview = rootView.findViewById(id);
      if (serveLeftBarActionItemTextview == null) {
        break missingId;
      }

      id = com.incomm.spendwell.R.id.serve_right_bar_action_item;
      ImageView serveRightBarActionItem = rootView.findViewById(id);
      if (serveRightBarActionItem == null) {
        break missingId;
      }

      id = com.incomm.spendwell.R.id.serve_right_bar_action_item_textview;
      Button serveRightBarActionItemTextview = rootView.findViewById(id);
      if (serveRightBarActionItemTextview == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null views.
      return new ViewTopActionbarBinding(rootView, serveActionBarGuidelineLeft,
          serveActionBarGuidelineRight, serveActionBarTitleTextView, serveLeftBarActionItem,
          serveLeftBarActionItemTextview, serveRightBarActionItem, serveRightBarActionItemTextview);
    }
    // Example: if only the right button item is missing, the first six checks pass and the message
    // names the serve_right_bar_action_item_textview resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
