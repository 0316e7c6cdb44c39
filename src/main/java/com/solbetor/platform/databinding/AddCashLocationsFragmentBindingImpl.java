/*
 * Fills the add_cash_locations_fragment binding. The constructor scans the inflated tree into a
 * five-slot array, keeps the root and two text views, and marks itself dirty. Setting the view
 * model ORs in dirty bit 0x1 and requests a rebind. executeBindings then snapshots and clears the
 * flags under the lock and copies the description and disclaimer into the two text views. Nothing
 * observable is registered, so the texts change only when the view model is set again or
 * invalidateAll runs.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Shows the description and cash disclaimer strings AddCashLocationsViewModel picks by card type. */
public class AddCashLocationsFragmentBindingImpl extends AddCashLocationsFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to array slots for views found by id rather than by binding tag. The
        // action bar lands in slot 3 and the RecyclerView in slot 4, after the tagged root and
        // text views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.fund_locations_recyclerview, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public AddCashLocationsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AddCashLocationsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solbetor.platform.util.ServeActionBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker the scan used.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so a later bind, or DataBindingUtil.getBinding, on the
        // same view finds it.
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
            // Any set bit means a pass is due, for example 0x1 right after setViewmodel.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.money.moneyin.cashlocations.AddCashLocationsViewModel) variable);
            return true;
        }
        // Returning false tells the caller this layout has no variable with that id.
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.money.moneyin.cashlocations.AddCashLocationsViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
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
        synchronized(this) {
            // Taking a snapshot and clearing the flags under the lock means a bit set by another
            // call after this point stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.money.moneyin.cashlocations.AddCashLocationsViewModel vm = mViewmodel;
        if (dirtyFlags == 0) return;
        // With no view model, the two texts keep whatever they showed before.
        if (vm != null) {
            mboundView1.setText(vm.getCashLocationsDescription());
            mboundView2.setText(vm.getCashLocationsCashDisclaimer());
        }
    }
}
