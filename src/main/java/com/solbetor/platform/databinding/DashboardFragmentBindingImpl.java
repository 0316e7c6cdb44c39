/*
 * Fills the two greeting TextViews from the viewmodel's first-name and greeting-date LiveData.
 * setViewmodel and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and, if any were set, rereads both values and
 * re-registers the observers in slots 0 and 1. Views change on the pass the library schedules, not
 * during the setter call. LiveData is observed only once the binding has a lifecycle owner.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Shows the greeting (first name and date) that DashboardViewModel posts; the three child fragments are inflated from the layout. */
public class DashboardFragmentBindingImpl extends DashboardFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Left empty because no view here is captured by id alone; each captured view either
        // carries an expression or is the root.
        sViewsWithIds = new SparseIntArray();
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public DashboardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree into a three-slot array: 0 is the root refresh layout, and 1
        // and 2 are the TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DashboardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1, one for each LiveData read in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the viewmodel bit is set, and that is enough, since executeBindings rebinds
            // everything once any bit is nonzero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, meaning this layout does not declare it.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.dashboard.DashboardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.DashboardViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that the bindable viewmodel changed, before the view
        // refresh is scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a change of any observed LiveData asks for a pass that reads them all again
        if (localFieldId < 2) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.dashboard.DashboardViewModel vm = mViewmodel;
        if (dirtyFlags == 0) return;
        {
            // With a null viewmodel both texts become null and updateLiveDataRegistration drops
            // the old observer in that slot.
            androidx.lifecycle.LiveData<java.lang.String> live = vm != null ? vm.getFirstName() : null;
            updateLiveDataRegistration(0, live);
            java.lang.String v = live != null ? live.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView1, v);
        }
        {
            androidx.lifecycle.LiveData<java.lang.String> live = vm != null ? vm.getGreetingDate() : null;
            updateLiveDataRegistration(1, live);
            java.lang.String v = live != null ? live.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, v);
        }
    }
}
