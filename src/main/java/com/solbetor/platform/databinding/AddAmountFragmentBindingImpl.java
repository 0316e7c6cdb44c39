/*
 * Concrete binding for the add-amount layout. mapBindings fills nine slots, eight of them handed
 * by slot number to the base class, and the root LinearLayout is kept in its own field, untagged
 * and registered before a first pass is scheduled. Setting the viewmodel, directly or through
 * setVariable, marks bit 0x1, notifies listeners and requests a rebind. executeBindings takes and
 * clears the flags and reads the viewmodel but sets no view values.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/**
 * Slot numbers follow the order of the id map, not the base constructor's parameter order.
 */
public class AddAmountFragmentBindingImpl extends AddAmountFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.currency_field, 2);
        sViewsWithIds.put(R.id.move_money_value, 3);
        sViewsWithIds.put(R.id.optional_note_edit_text, 4);
        sViewsWithIds.put(R.id.continue_button, 5);
        sViewsWithIds.put(R.id.bluebird_balance_text_view, 6);
        sViewsWithIds.put(R.id.bluebird_balance_error_text_view, 7);
        sViewsWithIds.put(R.id.one_time_transfer_agreement_textview, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public AddAmountFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AddAmountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 7 holds the balance error view and is passed second, and slot 6 holds
        // the balance view and is passed third. Reordering the id map means changing these indices
        // too.
        super(bindingComponent, root, 0
            , (com.solbetor.platform.util.ServeActionBar) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (com.solbetor.platform.widgets.CurrencyEditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[4]
            );
        // The root is cast to LinearLayout, so a different root element type in the layout would
        // throw ClassCastException here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            setViewmodel((com.solbetor.platform.ui.money.moneyout.addamount.AddAmountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.money.moneyout.addamount.AddAmountViewModel viewmodel) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.money.moneyout.addamount.AddAmountViewModel vm = mViewmodel;
        // Returns early when no flag is set. A pass with flags set also ends here, without writing
        // to any view.
        if (dirtyFlags == 0) return;
    }
}
