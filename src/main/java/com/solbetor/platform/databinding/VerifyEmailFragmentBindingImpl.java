/*
 * Concrete binding for verify_email_fragment. It maps seven slots, hands the four id-mapped views
 * to the superclass and keeps the two other views in mBound. It observes two LiveData values from
 * the viewmodel, the email id and the show-progress flag, as local fields 0 and 1. Each
 * executeBindings pass registers both again, writes the email text into the first bound view and
 * shows or hides the second.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import com.solbetor.platform.R;

public class VerifyEmailFragmentBindingImpl extends VerifyEmailFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 3 to 6. Slots 1 and 2 have no id mapping, and the constructor keeps
        // them in mBound.
        sViewsWithIds.put(R.id.action_bar_login, 3);
        sViewsWithIds.put(R.id.serve_action_bar, 4);
        sViewsWithIds.put(R.id.did_not_receive_email_text_view, 5);
        sViewsWithIds.put(R.id.back_to_login_button, 6);
    }
    /**
     * Bits used: 0x1 and 0x2 for LiveData fields 0 and 1, 0x4 for the viewmodel, and 0x8 for a
     * full invalidation. 0xf starts with all four bits set.
     */
    private long mDirtyFlags = 0xfL;

    public VerifyEmailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VerifyEmailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the LiveData registration slots 0 and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (com.solbetor.platform.widgets.ActionBar) bindings[3]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.solbetor.platform.util.ServeActionBar) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        // mBound[0] is slot 1, the email text, and mBound[1] is slot 2, the progress view;
        // executeBindings indexes them in this order.
        this.mBound = new View[] {(View) bindings[1], (View) bindings[2]};
        setRootTag(root);
        invalidateAll();
    }

    private final View[] mBound;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the invalidate bit 0x8 is set, replacing any other pending bits.
            mDirtyFlags = 0x8L;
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
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.email.verify.VerifyEmailViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Field 0 sets 0x1 and field 1 sets 0x2. Returning true makes the library request a
            // rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so each pass rebinds both views whichever
            // bit was set.
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.email.verify.VerifyEmailViewModel vm = mViewmodel;
        LiveData<String> ld0 = vm != null ? vm.getEmailId() : null;
        // Registering the new LiveData, or null, replaces any earlier observer in slot 0, so
        // swapping the viewmodel stops updates from the old one.
        updateLiveDataRegistration(0, ld0);
        // A null viewmodel, null LiveData or unset value all give null text.
        String v0 = ld0 != null ? ld0.getValue() : null;
        androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) mBound[0], v0);
        LiveData<Boolean> ld1 = vm != null ? vm.getShowProgress() : null;
        updateLiveDataRegistration(1, ld1);
        Boolean v1 = ld1 != null ? ld1.getValue() : null;
        // Only Boolean.TRUE shows the view; both false and null give GONE.
        mBound[1].setVisibility(Boolean.TRUE.equals(v1) ? View.VISIBLE : View.GONE);
    }
}
