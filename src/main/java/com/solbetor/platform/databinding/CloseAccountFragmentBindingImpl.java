/*
 * Connects the close_account_fragment layout to its eleven id-bearing views and a
 * CloseAccountViewModel. The id table maps each view id to a slot from 1 to 11, mapBindings fills
 * a 12-slot array with slot 0 as the root, and the constructor casts each slot to the parent's
 * field type. setViewmodel and invalidateAll mark a flag and request a rebind, and executeBindings
 * takes and clears the flags under the lock that hasPendingBindings also reads.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Binds the close_account_fragment layout. */
public class CloseAccountFragmentBindingImpl extends CloseAccountFragmentBinding {
    /**
     * Slot numbers here must match the indexes the constructor casts, e.g. the reason spinner is 8
     * in both places.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_account_additional_notes, 1);
        sViewsWithIds.put(R.id.close_account_button, 2);
        sViewsWithIds.put(R.id.close_account_checklist, 3);
        sViewsWithIds.put(R.id.close_account_confirmation, 4);
        sViewsWithIds.put(R.id.close_account_subtitle, 5);
        sViewsWithIds.put(R.id.goals_section_arrow, 6);
        sViewsWithIds.put(R.id.serve_action_bar, 7);
        sViewsWithIds.put(R.id.spinner_close_reason_widget, 8);
        sViewsWithIds.put(R.id.sub_account_section_arrow, 9);
        sViewsWithIds.put(R.id.transaction_section_arrow, 10);
        sViewsWithIds.put(R.id.withdraw_fund_section_arrow, 11);
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public CloseAccountFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private CloseAccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's argument order; a mismatch between slot and type
        // throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.solbetor.platform.util.ServeActionBar) bindings[7]
            , (com.solbetor.platform.widgets.SpinnerWidget) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later bind or getBinding on it returns this
        // instance.
        setRootTag(root);
        // Called last so the first rebind is requested only once every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so earlier bits are replaced by this one until the next
            // pass clears it.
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
        // Any id other than BR.viewmodel is refused with false and leaves the binding unchanged.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.dashboard.accounts.settings.cards.CloseAccountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.cards.CloseAccountViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // The field is written before the flag, so the next pass sees the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing inside one lock keeps a flag set concurrently by setViewmodel for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
