/*
 * Connects the seventeen views of the create_sub_account_username_fragment layout to the
 * superclass fields and tracks one dirty bit for pending rebinds. The public constructor collects
 * every view in one pass with mapBindings, and the private one casts each slot to its field type
 * and calls invalidateAll. setViewModel stores the model, marks the bit, notifies listeners and
 * requests a rebind. executeBindings copies and clears the bits under the instance lock.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.R;

/** Binds the create_sub_account_username_fragment layout. */
public class CreateSubAccountUsernameFragmentBindingImpl extends CreateSubAccountUsernameFragmentBinding {
    /**
     * Gives each view id a slot numbered 1 to 17, in the same alphabetical order as the superclass
     * constructor parameters; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.atleast_char_validation_text_view, 1);
        sViewsWithIds.put(R.id.atleast_lowercase_validation_text_view, 2);
        sViewsWithIds.put(R.id.atleast_number_validation_text_view, 3);
        sViewsWithIds.put(R.id.atleast_one_letter_validation_text_view, 4);
        sViewsWithIds.put(R.id.atleast_uppercase_validation_text_view, 5);
        sViewsWithIds.put(R.id.create_subaccount_action_bar, 6);
        sViewsWithIds.put(R.id.disclaimer_text, 7);
        sViewsWithIds.put(R.id.edit_continue_button, 8);
        sViewsWithIds.put(R.id.edit_text_confirm_email, 9);
        sViewsWithIds.put(R.id.edit_text_confirm_password, 10);
        sViewsWithIds.put(R.id.edit_text_email, 11);
        sViewsWithIds.put(R.id.edit_text_password, 12);
        sViewsWithIds.put(R.id.edit_text_username, 13);
        sViewsWithIds.put(R.id.five_char_validation_text_view, 14);
        sViewsWithIds.put(R.id.no_spaces_validation_text_view, 15);
        sViewsWithIds.put(R.id.no_symbol_validation_text_view, 16);
        sViewsWithIds.put(R.id.no_symbols_validation_text_view, 17);
    }
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public CreateSubAccountUsernameFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is the seventeen id slots plus the root; edit_text_username, for example,
        // fills slot 13 and becomes the thirteenth view argument, editTextUsername.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private CreateSubAccountUsernameFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type at that slot's position; slots 16 and 17 are both
        // FieldValidator, so swapping their ids in the table would compile yet point noSymbol and
        // noSymbols at each other's views.
        super(bindingComponent, root, 0
            , (com.solbetor.platform.widgets.FieldValidator) bindings[1]
            , (com.solbetor.platform.widgets.FieldValidator) bindings[2]
            , (com.solbetor.platform.widgets.FieldValidator) bindings[3]
            , (com.solbetor.platform.widgets.FieldValidator) bindings[4]
            , (com.solbetor.platform.widgets.FieldValidator) bindings[5]
            , (com.solbetor.platform.util.ServeActionBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[9]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[10]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[11]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[12]
            , (com.solbetor.platform.widgets.ServeEditText) bindings[13]
            , (com.solbetor.platform.widgets.FieldValidator) bindings[14]
            , (com.solbetor.platform.widgets.FieldValidator) bindings[15]
            , (com.solbetor.platform.widgets.FieldValidator) bindings[16]
            , (com.solbetor.platform.widgets.FieldValidator) bindings[17]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after the views are stored and the root tagged, so the first scheduled pass
        // sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through ViewDataBinding rather than running it in place.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the next executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 5 is accepted; any other id returns false, which tells the caller this
        // binding does not use that variable.
        if (5 == variableId) {
            setViewModel((com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountUsernameViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.solbetor.platform.ui.dashboard.subaccount.CreateSubAccountUsernameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the superclass was given zero local fields, so no observed field
        // can trigger a rebind.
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
