/*
 * Drives the accounts screen's two buttons from three LiveData values of the viewmodel: whether
 * the add-sub-account button shows, whether it is enabled, and whether the retry button shows.
 * Setting the viewmodel marks bit 0x1, and a change in any observed LiveData reaches onFieldChange
 * and marks bit 0x2. Either way a rebind follows, and executeBindings re-reads all three values
 * and re-registers each LiveData in its own observer slot, so a new viewmodel swaps the observers.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Shows the add-sub-account button as the view model allows it and the retry button after a failed load. */
public class AccountsFragmentBindingImpl extends AccountsFragmentBinding {
    /**
     * The map is empty because the buttons are found by their binding tags. The three mapBindings
     * slots are the root and the two buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public AccountsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AccountsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields give observer slots 0–2, used by the three updateLiveDataRegistration
        // calls and bounded by the check in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        // Clears the tags that were used to locate these views during mapping.
        this.addSubAccountButton.setTag(null);
        this.retryButton.setTag(null);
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
            setViewmodel((com.solbetor.platform.ui.dashboard.accounts.AccountsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.AccountsViewModel viewmodel) {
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
        com.solbetor.platform.ui.dashboard.accounts.AccountsViewModel vm = mViewmodel;
        // Any nonzero flag runs all three blocks. For example, a change in slot 1 sets 0x2, and
        // the pass still re-reads slots 0 and 2.
        if (dirtyFlags == 0) return;
        {
            androidx.lifecycle.LiveData<java.lang.Boolean> live = vm != null ? vm.getShowAddSubAccountButton() : null;
            // Registering null drops the slot's previous observer, so a cleared viewmodel stops
            // updates from its old LiveData. Updates are delivered only once the binding has a
            // lifecycle owner.
            updateLiveDataRegistration(0, live);
            java.lang.Boolean v = live != null ? live.getValue() : null;
            // A null viewmodel, a null LiveData and a null value all give false here, so the
            // button is GONE. Only an explicit true shows it.
            addSubAccountButton.setVisibility(Boolean.TRUE.equals(v) ? View.VISIBLE : View.GONE);
        }
        {
            androidx.lifecycle.LiveData<java.lang.Boolean> live = vm != null ? vm.getEnableAddSubAccountButton() : null;
            updateLiveDataRegistration(1, live);
            java.lang.Boolean v = live != null ? live.getValue() : null;
            // Same null handling: the button stays disabled unless the value is exactly true.
            addSubAccountButton.setEnabled(Boolean.TRUE.equals(v));
        }
        {
            androidx.lifecycle.LiveData<java.lang.Boolean> live = vm != null ? vm.getShowRetryOnAccountsApiFailed() : null;
            updateLiveDataRegistration(2, live);
            java.lang.Boolean v = live != null ? live.getValue() : null;
            retryButton.setVisibility(Boolean.TRUE.equals(v) ? View.VISIBLE : View.GONE);
        }
    }
}
