/*
 * Keeps the freeze toggle switch's checked state in step with the viewmodel's cardFrozen LiveData.
 * Setting a viewmodel, or a change in the observed LiveData, sets a bit in mDirtyFlags and asks
 * for a rebind. executeBindings then reads and clears the flags under the same lock, registers the
 * LiveData from the current viewmodel and writes its value to the switch. Flag updates and the
 * read-and-clear are always done while holding this object's monitor.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Keeps the freeze switch on the card's frozen state. */
public class FreezeCardFragmentBindingImpl extends FreezeCardFragmentBinding {
    /**
     * Maps ids of views that carry no binding expression to their slots in the array mapBindings
     * fills; the switch, slot 1, is missing from the map because it is found by its binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.freeze_card_status_title, 2);
        sViewsWithIds.put(R.id.serve_action_bar, 3);
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public FreezeCardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of four: slot 0 the root, 1 the switch, 2
        // the status title and 3 the action bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FreezeCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single LiveData registered as field 0 in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.solbetor.platform.ui.component.DescriptionPreviewView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (com.solbetor.platform.util.ServeActionBar) bindings[3]
            );
        // Clears the tags mapBindings used to find bound views; setRootTag then stores this
        // binding on the root so it can be looked up from the view later.
        this.freezeCardToggleSwitch.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, so the switch is set even before
        // any viewmodel arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces earlier bits; any nonzero value is enough for
            // executeBindings to run its single full pass.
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
            // A variable of another type makes this cast throw ClassCastException, while null is
            // accepted and clears the viewmodel.
            setViewmodel((com.solbetor.platform.ui.dashboard.accounts.settings.cards.FreezeCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.cards.FreezeCardViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners watching BR.viewmodel on this binding are told before the rebind is requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a change of any observed LiveData asks for a pass that reads them all again
        if (localFieldId < 1) {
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
            // Reading and zeroing together means a bit set after this point is kept for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.dashboard.accounts.settings.cards.FreezeCardViewModel vm = mViewmodel;
        // This returns only when nothing was marked; with one expression, any set bit re-reads
        // everything.
        if (dirtyFlags == 0) return;
        {
            androidx.lifecycle.LiveData<java.lang.Boolean> live = vm != null ? vm.getCardFrozen() : null;
            // Registering a different LiveData, or null, drops the previous observation, so a
            // replaced viewmodel stops driving the switch. Updates arrive only once a lifecycle
            // owner is set on the binding.
            updateLiveDataRegistration(0, live);
            java.lang.Boolean v = live != null ? live.getValue() : null;
            // Boolean.TRUE.equals turns a null viewmodel, a null LiveData or an unset value into
            // unchecked; only an explicit true checks the switch.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(freezeCardToggleSwitch, Boolean.TRUE.equals(v));
        }
    }
}
