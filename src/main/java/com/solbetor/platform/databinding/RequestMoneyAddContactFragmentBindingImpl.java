/*
 * Binds the add-contact layout to its view model. The constructor maps the root LinearLayout and
 * five tagged views into a six-slot array and passes the views to the superclass; it then marks
 * the binding dirty. setViewModel, or setVariable with BR.viewmodel, stores the model, sets dirty
 * bit 0x1 and asks for a rebind. executeBindings later takes and clears those flags under the
 * object lock. No expression writes anything to a view, so a rebind only resets the flags.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

public class RequestMoneyAddContactFragmentBindingImpl extends RequestMoneyAddContactFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the array mapBindings fills. Slot 0 is the
        // root, so these ids take slots 1 to 5.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.add_contact_name, 2);
        sViewsWithIds.put(R.id.add_contact_email, 3);
        sViewsWithIds.put(R.id.add_contact_phone_number, 4);
        sViewsWithIds.put(R.id.create_contact_button, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public RequestMoneyAddContactFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five views mapped above. No include layouts, hence the
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RequestMoneyAddContactFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. That
        // is why slot 3, the email field, comes before slot 2, the name field. Each cast must stay
        // matched to the view its slot holds. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.solbetor.platform.util.ServeActionBar) bindings[1]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[3]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[2]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done. setRootTag then links this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with just bit 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 stands for the view model and is the only flag in use. The lock pairs with
            // the one in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll or setViewModel until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewmodel id is handled. Any other id returns false so the caller knows it was
        // not applied. A non-null value of the wrong type throws ClassCastException at the cast,
        // while null is accepted.
        if (BR.viewmodel == variableId) {
            setViewModel((com.solbetor.platform.ui.money.moneyin.contacts.addcontact.RequestMoneyAddContactViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.solbetor.platform.ui.money.moneyin.contacts.addcontact.RequestMoneyAddContactViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the @Bindable view model before the rebind is scheduled.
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
            // Reading and zeroing the flags under one lock means a setViewModel call that lands
            // after this point sets a fresh bit and schedules its own rebind instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.money.moneyin.contacts.addcontact.RequestMoneyAddContactViewModel vm = mViewModel;
        // The view model is read but nothing is bound from it, so the method ends here whether or
        // not any flag was set.
        if (dirtyFlags == 0) return;
    }
}
