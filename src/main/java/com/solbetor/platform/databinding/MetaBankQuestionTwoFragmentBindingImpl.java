/*
 * Binds the metabank question two fragment: it maps six views by ID plus a CircularLoadingSpinner
 * in slot 1, and ties that spinner's visibility to the view model's showProgress LiveData.
 * setViewmodel and LiveData changes set bits in mDirtyFlags and ask for a rebind. executeBindings
 * clears the flags and recomputes the visibility from scratch on each pass. LiveData changes reach
 * the binding through the registration in local slot 0, which observes only while a lifecycle
 * owner is set on the binding.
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

public class MetaBankQuestionTwoFragmentBindingImpl extends MetaBankQuestionTwoFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 hold these views; slot 1 is the spinner, which has no mapped ID and is
        // found through its binding tag.
        sViewsWithIds.put(R.id.action_bar_divider, 2);
        sViewsWithIds.put(R.id.action_bar_login, 3);
        sViewsWithIds.put(R.id.goto_dashboard_button, 4);
        sViewsWithIds.put(R.id.spinner_amount_widget, 5);
        sViewsWithIds.put(R.id.subtext_text_view, 6);
        sViewsWithIds.put(R.id.title_text_view, 7);
    }
    /**
     * Bits: 0x1 for LiveData slot 0, 0x2 for the view model and 0x4 for invalidateAll; 0x7 starts
     * with all three set.
     */
    private long mDirtyFlags = 0x7L;

    public MetaBankQuestionTwoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the spinner at 1 and the mapped views at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MetaBankQuestionTwoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0 holds the showProgress LiveData registration.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (com.solbetor.platform.widgets.ActionBar) bindings[3]
            , (android.widget.Button) bindings[4]
            , (com.solbetor.platform.widgets.CircularLoadingSpinner) bindings[1]
            , (com.solbetor.platform.widgets.SpinnerWidget) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Keeps the spinner so that executeBindings can set its visibility.
        this.mBound = new View[] {(View) bindings[1]};
        setRootTag(root);
        invalidateAll();
    }

    private final View[] mBound;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
    public void setViewmodel(@Nullable com.solbetor.platform.ui.metabankquestions.MetaBankQuestionTwoViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            // Setting 0x2 marks the view model as changed; requestRebind then schedules
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            // Slot 0 is the only slot, so a showProgress change sets 0x1; returning true lets the
            // base class request a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the reads means a change that arrives during this pass sets the
            // flags again and gets a pass of its own.
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.metabankquestions.MetaBankQuestionTwoViewModel vm = mViewmodel;
        // A null view model gives a null LiveData, which drops any earlier registration and leaves
        // the spinner GONE.
        LiveData<Boolean> ld0 = vm != null ? vm.getShowProgress() : null;
        updateLiveDataRegistration(0, ld0);
        Boolean v0 = ld0 != null ? ld0.getValue() : null;
        // Only TRUE shows the spinner; false and null both hide it. For example, getValue()
        // returns null before the LiveData holds a value, which gives GONE.
        mBound[0].setVisibility(Boolean.TRUE.equals(v0) ? View.VISIBLE : View.GONE);
    }
}
