/*
 * Concrete binding for webview_fragment that maps four slots, the root plus three id-mapped views
 * passed to the superclass. It has no local fields and no extra bound views, so mBound is empty.
 * Its flags use 0x1 for the viewmodel and 0x2 for a full invalidation, and the initial 0x3 holds
 * both. setViewmodel stores the value, sets 0x1 and requests a rebind, while executeBindings
 * clears all flags.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.solbetor.platform.R;

public class WebviewFragmentBindingImpl extends WebviewFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 follow the constructor's casts; slot 0 is the root.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.web_view_progress_bar, 2);
        sViewsWithIds.put(R.id.web_view_progress_bar_layout, 3);
    }
    private long mDirtyFlags = 0x3L;

    public WebviewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private WebviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so this binding registers no LiveData.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        // Empty because every non-root view here has an id and is held by the superclass.
        this.mBound = new View[] {};
        setRootTag(root);
        invalidateAll();
    }

    private final View[] mBound;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the invalidate bit 0x2, replacing any pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.webviews.WebViewViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only schedules the pass; the views are not touched here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock lets a setViewmodel that arrives later set 0x1 again and
            // get a fresh pass.
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.webviews.WebViewViewModel vm = mViewmodel;
    }
}
