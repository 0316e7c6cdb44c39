/*
 * Concrete binding for the account detail layout. The public constructor maps the view tree into a
 * five-slot array and passes slots 1–4 to the base class, with the balance slot wrapped as its own
 * nested binding. It then tags the root and schedules a first pass. Setting the viewmodel,
 * directly or through setVariable, marks bit 0x1 dirty and schedules a rebind. executeBindings
 * takes and clears the flags under the same lock but writes no view values, and no observable
 * fields are tracked.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Binds the account_detail_fragment layout. */
public class AccountDetailFragmentBindingImpl extends AccountDetailFragmentBinding {
    /**
     * Each id maps to its slot in the array mapBindings fills. Slot 0 is the root, so the five
     * slots hold the root plus these four views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.account_available_balance, 2);
        sViewsWithIds.put(R.id.profile_card_image_view, 3);
        sViewsWithIds.put(R.id.quick_actions, 4);
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public AccountDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AccountDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is bound as a nested ViewBalanceBinding, so that view must be the root of an
        // included layout. Passing 0 local fields means onFieldChange never gets an observable to
        // report.
        super(bindingComponent, root, 0
            , (com.solbetor.platform.util.ServeActionBar) bindings[1]
            , ViewBalanceBinding.bind((View) bindings[2])
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag writes from setters on other threads consistent with the
        // read-and-clear in executeBindings.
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
            setViewmodel((com.solbetor.platform.ui.dashboard.accounts.AccountsDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.accounts.AccountsDetailViewModel viewmodel) {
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
        // Reading and clearing in one locked block means a bit set by setViewmodel on another
        // thread lands either in this pass or the next, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
