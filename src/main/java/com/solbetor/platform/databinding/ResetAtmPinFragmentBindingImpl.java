/*
 * Binds the reset_atm_pin_fragment layout, which has no tagged views, to its view model.
 * mapBindings fills a single slot holding the root, which is used only to clear its tag and is not
 * kept in a field. setViewmodel stores the model, sets bit 0x1, notifies listeners and requests a
 * rebind. executeBindings clears the flags under the lock and does not even read the view model.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Binds the reset_atm_pin_fragment layout. */
public class ResetAtmPinFragmentBindingImpl extends ResetAtmPinFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The map is left empty because no view ids are mapped to slots.
        sViewsWithIds = new SparseIntArray();
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public ResetAtmPinFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root view alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }

    private ResetAtmPinFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count and no views, since the superclass has no view fields.
        super(bindingComponent, root, 0
            );
        ((View) bindings[0]).setTag(null);
        // Records this binding on the root view once its plain tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1, for the view model, is the only flag. The lock matches executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a set or invalidate call until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewmodel id is applied, and other ids return false. A non-null object of
        // another type throws ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.atmpin.ResetAtmPinViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.atmpin.ResetAtmPinViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable property before the rebind is requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags under the lock is the whole pass. A later setViewmodel simply
            // dirties the binding again.
            mDirtyFlags = 0;
        }
    }
}
