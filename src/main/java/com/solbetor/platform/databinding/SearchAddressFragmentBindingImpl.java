/*
 * Implements the search-address binding. The public constructor maps the view tree into a
 * three-slot array, and the private one passes slots 1 and 2 to the base class, keeps slot 0 as
 * the root LinearLayout, then invalidates so that a rebind is pending. Dirty flags guarded by the
 * object lock record pending work between setViewModel or invalidateAll and the next
 * executeBindings.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

public class SearchAddressFragmentBindingImpl extends SearchAddressFragmentBinding {
    /**
     * Gives the action bar slot 1 and the auto-complete field slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar_search_address, 1);
        sViewsWithIds.put(R.id.address_autocomplete_text_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public SearchAddressFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SearchAddressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.solbetor.platform.util.ServeActionBar) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags to 0x2. setViewModel ORs in 0x1, so after both calls the value is
            // 0x3, and either call alone leaves it nonzero, so hasPendingBindings reports true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending work.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The id checked is BR.viewmodel; any other id returns false and changes nothing. A
        // non-null value that is not a SearchAddressViewModel fails the cast.
        if (BR.viewmodel == variableId) {
            setViewModel((com.solbetor.platform.ui.profile.address.SearchAddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.solbetor.platform.ui.profile.address.SearchAddressViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // ORs in its bit, so a pending 0x2 from invalidateAll is kept alongside it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with zero local fields nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together under the lock lets a concurrent setViewModel
        // schedule its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) return;
        com.solbetor.platform.ui.profile.address.SearchAddressViewModel vm = mViewModel;
    }
}
