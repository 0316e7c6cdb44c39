/*
 * Binds the contact-list layout to its view model. mapBindings puts the root LinearLayout in slot
 * 0 and five tagged views in slots 1 to 5, and the constructor passes them to the superclass in
 * its parameter order. setViewModel, reached directly or through setVariable, sets bit 0x1,
 * notifies listeners and requests a rebind. executeBindings clears the flags under the lock and
 * binds nothing to any view.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

public class RequestMoneyListContactFragmentBindingImpl extends RequestMoneyListContactFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        // This id is spelled in camelCase, unlike the others. Whatever its form, it maps to slot
        // 2.
        sViewsWithIds.put(R.id.searchBarContacts, 2);
        sViewsWithIds.put(R.id.app_bar_container, 3);
        sViewsWithIds.put(R.id.contacts_container, 4);
        sViewsWithIds.put(R.id.request_money_recent_contacts_header, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public RequestMoneyListContactFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RequestMoneyListContactFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is actionBar, appBarContainer, contactsContainer,
        // requestMoneyRecentContactsHeader, searchBarContacts. So the slots run 1, 3, 4, 5, 2. The
        // two View casts accept any view type.
        super(bindingComponent, root, 0
            , (com.solbetor.platform.util.ServeActionBar) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done. setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the flags from -1 to bit 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag, marking the view model. The lock is the same one
            // executeBindings takes.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until the next executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewmodel id is applied, and anything else returns false. The cast throws
        // ClassCastException for a non-null value of another type.
        if (BR.viewmodel == variableId) {
            setViewModel((com.solbetor.platform.ui.money.moneyin.contacts.RequestMoneyListContactsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.solbetor.platform.ui.money.moneyin.contacts.RequestMoneyListContactsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable property before the rebind is scheduled.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so no change notification can trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps a concurrent setViewModel from
            // being lost, because it simply marks the binding dirty again.
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.money.moneyin.contacts.RequestMoneyListContactsViewModel vm = mViewModel;
        // The view model is not used in any binding, so the method returns here in every case.
        if (dirtyFlags == 0) return;
    }
}
