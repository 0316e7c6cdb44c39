/*
 * Concrete binding for replace_card_fragment. It maps eleven ids to slots, turns the included
 * address section's root view into its own binding, and passes everything to the abstract parent.
 * A single dirty bit, 0x1, is shared by invalidateAll and setViewmodel; both request a rebind, and
 * executeBindings takes and clears the mask under the object lock. No observable fields are
 * watched.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Binds the replace_card_fragment layout. */
public class ReplaceCardFragmentBindingImpl extends ReplaceCardFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 11 because slot 0 belongs to the root view. For example,
        // address_section maps to bindings[1] and view_never_received to bindings[11].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.address_section, 1);
        sViewsWithIds.put(R.id.btnContinue, 2);
        sViewsWithIds.put(R.id.damaged_button, 3);
        sViewsWithIds.put(R.id.lost_button, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.never_received_button, 6);
        sViewsWithIds.put(R.id.never_received_layout, 7);
        sViewsWithIds.put(R.id.serve_action_bar, 8);
        sViewsWithIds.put(R.id.shipping_method_recycler_view, 9);
        sViewsWithIds.put(R.id.stolen_button, 10);
        sViewsWithIds.put(R.id.view_never_received, 11);
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public ReplaceCardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the root slot plus the eleven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ReplaceCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 holds the included layout's root view, so
        // ItemProfileContactInfoSectionBinding.bind wraps it into a binding; the other slots are
        // cast directly. A type mismatch with the layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , ItemProfileContactInfoSectionBinding.bind((View) bindings[1])
            , (android.widget.Button) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.view.View) bindings[7]
            , (com.solbetor.platform.util.ServeActionBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.view.View) bindings[11]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Schedules the first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The same bit that setViewmodel uses, so after construction the mask is 0x1, and
            // setting a view model leaves it 0x1.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the 0x1 bit is still set, that is, between a set or invalidation and the
            // next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Other ids return false so the caller knows nothing was applied. A non-null object of
        // another type fails the cast, while null clears the view model.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.dashboard.accounts.settings.cards.ReplaceCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.cards.ReplaceCardViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Sets the bit under the lock that executeBindings uses, so a change made during a
            // pass survives for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Announces the bindable property change before requesting the rebind.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and resets the mask in one locked step; any later setter call sets the bit again
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
