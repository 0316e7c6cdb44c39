/*
 * Abstract data binding for webview_fragment that exposes the WebView, its ProgressBar and the
 * FrameLayout around the progress bar, plus the @Bindable viewmodel. A subclass supplies the views
 * and implements setViewmodel. getViewmodel reads the stored field, and inflate routes through
 * ViewDataBinding.inflateInternal with the default component.
 */
package com.solbetor.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.R;

/** Data binding of webview_fragment (variable viewmodel); WebviewFragmentBindingImpl binds it. */
public abstract class WebviewFragmentBinding extends ViewDataBinding {
  @NonNull public final android.webkit.WebView webView;
  @NonNull public final android.widget.ProgressBar webViewProgressBar;
  @NonNull public final android.widget.FrameLayout webViewProgressBarLayout;
  @Bindable protected com.solbetor.platform.ui.webviews.WebViewViewModel mViewmodel;

  /**
   * Views are stored as given, so the subclass's call must pass them in this order.
   */
  protected WebviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.webkit.WebView webView, android.widget.ProgressBar webViewProgressBar, android.widget.FrameLayout webViewProgressBarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.webViewProgressBar = webViewProgressBar;
    this.webViewProgressBarLayout = webViewProgressBarLayout;
  }

  public abstract void setViewmodel(@Nullable com.solbetor.platform.ui.webviews.WebViewViewModel viewmodel);

  @Nullable
  public com.solbetor.platform.ui.webviews.WebViewViewModel getViewmodel() {
    // Null until a viewmodel has been set.
    return mViewmodel;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Returns the binding for webview_fragment; with attachToRoot true the inflated view is added
    // to root.
    return ViewDataBinding.<WebviewFragmentBinding>inflateInternal(inflater, R.layout.webview_fragment, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
