/*
 * Keeps the auto_accept_fragment views in step with three LiveData values from
 * AutoAcceptViewModel: the switch's checked state and the email and phone texts. Each pass
 * registers those LiveData as observable slots 0 to 2. A later change to any of them sets dirty
 * bit 0x2 and schedules another pass that reads all three again. Setting the view model sets bit
 * 0x1 and does the same. Every pass snapshots and clears the flags under the lock first.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Shows the auto-accept switch and the user's email and phone lines from AutoAcceptViewModel. */
public class AutoAcceptFragmentBindingImpl extends AutoAcceptFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 take the id-found views, while the tagged root, switch and two text views
        // fill slots 0 to 3.
        sViewsWithIds.put(R.id.enable_text_view, 4);
        sViewsWithIds.put(R.id.serve_action_bar, 5);
    }
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public AutoAcceptFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AutoAcceptFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the LiveData slots 0, 1 and 2 registered in executeBindings.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.solbetor.platform.util.ServeActionBar) bindings[5]
            );
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The switch's field lives in the parent class, so its tag is cleared here alongside the
        // local text views.
        this.autoAcceptCardToggleSwitch.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.dashboard.accounts.settings.cards.AutoAcceptViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.cards.AutoAcceptViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a change of any observed LiveData asks for a pass that reads them all again
        if (localFieldId < 3) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.dashboard.accounts.settings.cards.AutoAcceptViewModel vm = mViewmodel;
        if (dirtyFlags == 0) return;
        {
            androidx.lifecycle.LiveData<java.lang.Boolean> live = vm != null ? vm.getAutoAcceptEnabled() : null;
            // Registering swaps the observer to the current LiveData, and with no view model the
            // null drops the old one. Observation only starts once a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, live);
            java.lang.Boolean v = live != null ? live.getValue() : null;
            // Only Boolean.TRUE checks the switch. A null view model, an unset value or FALSE all
            // leave it unchecked, and the adapter skips the call when the state already matches.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(autoAcceptCardToggleSwitch, Boolean.TRUE.equals(v));
        }
        {
            androidx.lifecycle.LiveData<java.lang.String> live = vm != null ? vm.getEmailText() : null;
            updateLiveDataRegistration(1, live);
            java.lang.String v = live != null ? live.getValue() : null;
            // null clears the text, and an equal value leaves the view untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView2, v);
        }
        {
            androidx.lifecycle.LiveData<java.lang.String> live = vm != null ? vm.getPhoneText() : null;
            updateLiveDataRegistration(2, live);
            java.lang.String v = live != null ? live.getValue() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, v);
        }
    }
}
