/*
 * Implements the retailer barcode binding by locating the layout's views, tracking whether the
 * view model must be re-applied, and running the rebind pass. The public constructor walks the
 * view tree with mapBindings into a 12-slot array. The private constructor hands slots 1 to 11 to
 * the base class and keeps slot 0 as the root LinearLayout. setViewmodel and invalidateAll set a
 * dirty bit under the object lock and request a rebind, and executeBindings later takes and clears
 * the bits under the same lock.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

public class RetailerBarcodeFragmentBindingImpl extends RetailerBarcodeFragmentBinding {
    /**
     * Maps each view id to its slot in the array mapBindings fills; for example R.id.retailer_name
     * lands in slot 10 and becomes the retailerName field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.cash_amount_recycler_view, 2);
        sViewsWithIds.put(R.id.cash_amount_title, 3);
        sViewsWithIds.put(R.id.cash_divider, 4);
        sViewsWithIds.put(R.id.retailer_barcode_expiry_datetime, 5);
        sViewsWithIds.put(R.id.retailer_barcode_image, 6);
        sViewsWithIds.put(R.id.retailer_barcode_number, 7);
        sViewsWithIds.put(R.id.retailer_barcode_title, 8);
        sViewsWithIds.put(R.id.retailer_fee_amount, 9);
        sViewsWithIds.put(R.id.retailer_name, 10);
        sViewsWithIds.put(R.id.retailer_terms_and_condtions, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public RetailerBarcodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: index 0 for the root plus one per entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private RetailerBarcodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solbetor.platform.util.ServeActionBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been used to find the root; setRootTag then records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a dirty bit set, so the first scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of OR-ing into them, so the starting -1 becomes 0x1, the
            // only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, for example 0x1 after setViewmodel, and false once
        // executeBindings has reset the flags to 0.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the viewmodel id. A non-null value of another type throws
        // ClassCastException at the cast, while null passes through and clears the view model.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.money.moneyin.barcodecash.RetailerBarcodeViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.money.moneyin.barcodecash.RetailerBarcodeViewModel viewmodel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0, so no field change
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the flags in one locked step means a setViewmodel call made during
        // the pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.money.moneyin.barcodecash.RetailerBarcodeViewModel vm = mViewmodel;
        if (dirtyFlags == 0) return;
    }
}
