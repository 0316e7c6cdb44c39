/*
 * RelativeLayout base for QuickBalance that injects its dependencies as soon as it is constructed.
 * Every constructor calls super and then inject(). inject() asks the lazily built
 * ViewComponentManager for its component, casts it to QuickBalance_GeneratedInjector and injects
 * this view. The injected flag limits that work to one run per object.
 */
package com.solbetor.platform.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_QuickBalance extends RelativeLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_QuickBalance(Context context) {
    super(context);
    // This runs while the subclass is still being constructed, so QuickBalance field initializers
    // run afterwards and would replace any injected value they also assign.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a failed injection is not retried on a later
      // call.
      injected = true;
      ((QuickBalance_GeneratedInjector) generatedComponent()).injectQuickBalance(UnsafeCasts.<QuickBalance>unsafeCast(this));
    }
  }

  public Hilt_QuickBalance(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  public Hilt_QuickBalance(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(21)
  public Hilt_QuickBalance(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }
}
