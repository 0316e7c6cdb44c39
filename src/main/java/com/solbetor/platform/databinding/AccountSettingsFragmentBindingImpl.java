/*
 * Concrete binding for the account settings layout. Its constructor maps the tree into eight
 * slots, hands slots 1–7 to the base class, clears the root's tag, registers itself on the root
 * and schedules a first binding pass. The viewmodel setter, reached directly or through
 * setVariable, sets dirty bit 0x1, notifies property listeners and requests a rebind.
 * executeBindings only takes and clears the flags, and with zero observable fields onFieldChange
 * never reports a change.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Binds the account_settings_fragment layout. */
public class AccountSettingsFragmentBindingImpl extends AccountSettingsFragmentBinding {
    /**
     * The eight mapBindings slots are the root at 0 plus these seven ids. Adding a view means
     * changing the slot count and the constructor casts as well.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_setting_action_bar, 1);
        sViewsWithIds.put(R.id.rl_auto_accept, 2);
        sViewsWithIds.put(R.id.rl_close_account, 3);
        sViewsWithIds.put(R.id.rl_fee_summary, 4);
        sViewsWithIds.put(R.id.rl_freeze_card, 5);
        sViewsWithIds.put(R.id.rl_replace_card, 6);
        sViewsWithIds.put(R.id.rl_sub_account_account, 7);
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public AccountSettingsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AccountSettingsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solbetor.platform.util.ServeActionBar) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding so the library can find the binding again
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This overwrites rather than ORs, so the -1 start value becomes just 0x1, the only
            // bit any setter here uses.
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
        // Any other id returns false, so a caller setting variables generically can tell that this
        // layout does not declare it.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.dashboard.accounts.settings.AccountSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.settings.AccountSettingsViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the new viewmodel before the rebind pass is queued.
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
    }
}
