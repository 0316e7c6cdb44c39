/*
 * View binding for splash_fragment that wraps only the root FrameLayout and looks up no child
 * views. inflate creates the tree and passes it to bind, which casts and wraps it.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.solbetor.platform.R;

/** View binding for splash_fragment (root only). */
public final class SplashFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SplashFragmentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching. Attaching happens only on request,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.splash_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashFragmentBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-view error here. A root that is not a FrameLayout
    // fails the cast.
    return new SplashFragmentBinding((FrameLayout) rootView);
  }
}
