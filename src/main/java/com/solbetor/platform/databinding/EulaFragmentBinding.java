package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solbetor.platform.R;

/** View binding for eula_fragment. */
public final class EulaFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView eulatext;

  @NonNull
  public final Button eulaagreebtn;

  @NonNull
  public final Button eulacancelbtn;

  private EulaFragmentBinding(@NonNull LinearLayout rootView, @NonNull WebView eulatext, @NonNull Button eulaagreebtn, @NonNull Button eulacancelbtn) {
    this.rootView = rootView;
    this.eulatext = eulatext;
    this.eulaagreebtn = eulaagreebtn;
    this.eulacancelbtn = eulacancelbtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EulaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eula_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EulaFragmentBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.eulatext;
      WebView eulatext = rootView.findViewById(id);
      if (eulatext == null) {
        break missingId;
      }
      id = R.id.eulaagreebtn;
      Button eulaagreebtn = rootView.findViewById(id);
      if (eulaagreebtn == null) {
        break missingId;
      }
      id = R.id.eulacancelbtn;
      Button eulacancelbtn = rootView.findViewById(id);
      if (eulacancelbtn == null) {
        break missingId;
      }
      return new EulaFragmentBinding((LinearLayout) rootView, eulatext, eulaagreebtn, eulacancelbtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
