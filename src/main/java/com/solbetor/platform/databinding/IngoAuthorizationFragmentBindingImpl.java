/*
 * Finds the views of the Ingo authorization layout, keeps the root ConstraintLayout and stores a
 * viewmodel, but copies no values into views. mDirtyFlags gets 0x1 from setViewmodel and 0x2 from
 * invalidateAll, each set under this object's lock before a rebind is requested.
 * hasPendingBindings reports those bits, and executeBindings only clears them.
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

/**
 * The layout binds no expressions: the views are only looked up, and the view model is kept for
 * the fragment.
 */
public class IngoAuthorizationFragmentBindingImpl extends IngoAuthorizationFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All five named views carry ids, so slots 1 to 5 are filled by id and slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.action_bar_help, 1);
        sViewsWithIds.put(R.id.authorize_button, 2);
        sViewsWithIds.put(R.id.never_ask_again_checkbox, 3);
        sViewsWithIds.put(R.id.never_ask_again_group, 4);
        sViewsWithIds.put(R.id.subject_text_view, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public IngoAuthorizationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of six: slot 0 for the root and one slot for each of the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IngoAuthorizationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable is ever registered, so
        // onFieldChange is not driven by data changes.
        super(bindingComponent, root, 0
            , (com.solbetor.platform.util.ServeActionBar) bindings[1]
            , (android.widget.Button) bindings[2]
            , (com.solbetor.platform.ui.component.CheckBoxView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on its root once the root's lookup tag is cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the invalidate bit only; the pass it causes changes no views.
            mDirtyFlags = 0x2L;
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
            // A wrong type throws ClassCastException; null clears the viewmodel.
            setViewmodel((com.solbetor.platform.ui.ingo.IngoAuthorizationViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.ingo.IngoAuthorizationViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for BR.viewmodel are notified although no view expression reads it.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever accepted.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false
            // until the next setter or invalidate call.
            mDirtyFlags = 0;
        }
    }
}
