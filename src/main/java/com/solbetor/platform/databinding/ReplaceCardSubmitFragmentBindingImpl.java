/*
 * Concrete binding for replace_card_submit_fragment. It maps five ids to slots under the root,
 * passes the cast views to the abstract parent, and tracks pending work with one dirty bit, 0x1,
 * shared by invalidateAll and setViewmodel. Either call requests a rebind; executeBindings then
 * takes and clears the mask under the object lock. No observable fields are watched, so nothing
 * else marks the bindings dirty.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Binds the replace_card_submit_fragment layout. */
public class ReplaceCardSubmitFragmentBindingImpl extends ReplaceCardSubmitFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids fill slots 1 to 5; for example, txt_address goes to
        // bindings[2] and txt_shipping_price to bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serve_action_bar, 1);
        sViewsWithIds.put(R.id.txt_address, 2);
        sViewsWithIds.put(R.id.txt_my_card, 3);
        sViewsWithIds.put(R.id.txt_shipping_label, 4);
        sViewsWithIds.put(R.id.txt_shipping_price, 5);
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public ReplaceCardSubmitFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root slot plus the five id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ReplaceCardSubmitFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 agrees with onFieldChange. Each slot is cast to the parent's
        // parameter type, and a type change in the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.solbetor.platform.util.ServeActionBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Requests the first pass right after the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Shares bit 0x1 with setViewmodel, so construction followed by a set still leaves the
            // mask at 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero until executeBindings clears the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewmodel is handled; other ids return false. A mismatched non-null type fails
        // the cast, and null clears the view model.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.dashboard.accounts.settings.cards.ReplaceCardSubmitViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.cards.ReplaceCardSubmitViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Set under the lock that executeBindings uses, so a change during a pass is kept for
            // the next one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable property, then schedules the rebind.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together, so a setter that runs afterward schedules a fresh
        // pass rather than being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
