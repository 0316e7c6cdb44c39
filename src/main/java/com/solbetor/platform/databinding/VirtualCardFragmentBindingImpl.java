/*
 * Concrete binding for virtual_card_fragment that maps eight slots. It keeps slot 1 as mboundView1
 * and passes slot 2 to the superclass as virtCvv. The viewmodel's virtual-card LiveData is
 * registered twice, as local fields 0 and 1. Each executeBindings pass copies the account number
 * into mboundView1 and the security code into virtCvv. A new viewmodel sets bit 0x1 and a LiveData
 * change sets 0x2, and any non-zero flags cause both views to be rewritten.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Shows the virtual card's number and security code as the server returned them. */
public class VirtualCardFragmentBindingImpl extends VirtualCardFragmentBinding {
    /**
     * Ids map to slots 3 to 7. Slots 1 and 2 are the two DescriptionPreviewViews, which have no id
     * mapping here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar_virt, 3);
        sViewsWithIds.put(R.id.virt_card_image, 4);
        sViewsWithIds.put(R.id.virt_description, 5);
        sViewsWithIds.put(R.id.virt_disclaimer, 6);
        sViewsWithIds.put(R.id.virt_sub_description, 7);
    }
    @NonNull
    private final com.solbetor.platform.ui.component.DescriptionPreviewView mboundView1;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public VirtualCardFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the two preview views and the five id-mapped views (highest index
        // 7, plus one).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private VirtualCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each LiveData registration in executeBindings.
        super(bindingComponent, root, 2
            , (com.solbetor.platform.widgets.ActionBar) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.solbetor.platform.ui.component.DescriptionPreviewView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView1 = (com.solbetor.platform.ui.component.DescriptionPreviewView) bindings[1];
        this.mboundView1.setTag(null);
        // virtCvv was already assigned by the superclass from slot 2, so its tag is reset through
        // the field.
        this.virtCvv.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x1 is enough, because executeBindings rewrites both views whenever any
            // bit is set.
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
        // Any id other than viewmodel falls through to false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.dashboard.alerts.virtualcard.VirtualCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.dashboard.alerts.virtualcard.VirtualCardViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the @Bindable viewmodel property are notified before the rebind is queued.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a change of any observed LiveData asks for a pass that reads them all again
        if (localFieldId < 2) {
            synchronized(this) {
                // Fields 0 and 1 set the same bit 0x2, so the flags do not record which
                // registration fired.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other field id is not registered by this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.dashboard.alerts.virtualcard.VirtualCardViewModel vm = mViewmodel;
        // Skips the pass only when nothing was marked dirty, for example when a rebind runs after
        // the flags were already consumed.
        if (dirtyFlags == 0) return;
        {
            androidx.lifecycle.LiveData<com.solbetor.platform.models.network.response.VirtualCard> live = vm != null ? vm.getVirtualCardLiveData() : null;
            // Slot 0 observes the LiveData that feeds the account number. Registering a new
            // viewmodel's LiveData replaces the previous observer.
            updateLiveDataRegistration(0, live);
            com.solbetor.platform.models.network.response.VirtualCard v = live != null ? live.getValue() : null;
            // A null viewmodel, unset LiveData value or null card each pass null to
            // setDescription.
            mboundView1.setDescription(v != null ? v.getAccountNumber() : null);
        }
        {
            androidx.lifecycle.LiveData<com.solbetor.platform.models.network.response.VirtualCard> live = vm != null ? vm.getVirtualCardLiveData() : null;
            // The same LiveData is registered again in slot 1, so one emission reaches both
            // fields, and each sets 0x2.
            updateLiveDataRegistration(1, live);
            com.solbetor.platform.models.network.response.VirtualCard v = live != null ? live.getValue() : null;
            // The security code gets the same null handling as the account number above.
            virtCvv.setDescription(v != null ? v.getSecurityCode() : null);
        }
    }
}
