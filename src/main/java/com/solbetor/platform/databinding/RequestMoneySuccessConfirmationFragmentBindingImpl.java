/*
 * Binds the success-confirmation layout to its view model. A five-slot array from mapBindings
 * holds the root LinearLayout at 0 and four tagged views at 1 to 4. The constructor passes those
 * views to the superclass in its parameter order and marks the binding dirty. setViewmodel sets
 * bit 0x1, notifies listeners and requests a rebind. executeBindings clears the flags under the
 * lock without writing to any view.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

public class RequestMoneySuccessConfirmationFragmentBindingImpl extends RequestMoneySuccessConfirmationFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4. For example, transaction_id_text_view goes to 2 and done_button
        // to 4.
        sViewsWithIds.put(R.id.bluebird_action_bar, 1);
        sViewsWithIds.put(R.id.transaction_id_text_view, 2);
        sViewsWithIds.put(R.id.description_text_view, 3);
        sViewsWithIds.put(R.id.done_button, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public RequestMoneySuccessConfirmationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private RequestMoneySuccessConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes bluebirdActionBar, descriptionTextView, doneButton,
        // transactionIdTextView in that order, so the slots run 1, 3, 4, 2. Each cast must match
        // the view in that slot.
        super(bindingComponent, root, 0
            , (com.solbetor.platform.widgets.ActionBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping. setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to just 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1, for the view model, is ever used. The lock is shared with
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a set or invalidate call is waiting for executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.viewmodel and returns false otherwise. A non-null value of the wrong
        // type throws ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.money.moneyin.successconfirmation.RequestMoneySuccessConfirmationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.money.moneyin.successconfirmation.RequestMoneySuccessConfirmationViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable property, then schedules the rebind.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields (count 0), nothing here can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a setViewmodel arriving
            // afterwards re-dirties the binding instead of being dropped.
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.money.moneyin.successconfirmation.RequestMoneySuccessConfirmationViewModel vm = mViewmodel;
        // The view model is read but never applied, so execution ends here whatever the flags
        // held.
        if (dirtyFlags == 0) return;
    }
}
