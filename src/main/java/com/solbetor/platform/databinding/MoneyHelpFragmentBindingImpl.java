/*
 * Fills the money help screen from four LiveData values of MoneyHelpViewModel: header, icon, title
 * and description, each kept in its own local slot 0 to 3. setViewmodel sets bit 0x1, and a change
 * in any observed LiveData sets bit 0x2. Either way, the next executeBindings registers all four
 * LiveData against the current view model again and writes every value again. A null view model
 * drops all four registrations and passes null for each value.
 */
package com.solbetor.platform.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.solbetor.platform.BR;
import com.solbetor.platform.R;

/** Shows the help header (as the bar title), icon, title and description that MoneyHelpViewModel picks for send or request money. */
public class MoneyHelpFragmentBindingImpl extends MoneyHelpFragmentBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the button is mapped by ID; slots 0 to 4 (the root, action bar, image and two
        // texts) are found through their binding tags.
        sViewsWithIds.put(R.id.help_continue_button, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // every bit starts dirty so the first executeBindings applies all values
    private long mDirtyFlags = -1L;

    public MoneyHelpFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, action bar, image and two text views, then the button at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MoneyHelpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one per LiveData this layout reads from the view model.
        super(bindingComponent, root, 4
            , (com.solbetor.platform.widgets.ActionBar) bindings[1]
            , (android.widget.Button) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Clears the action bar's binding tag, like the other bound views, once it is stored.
        this.actionBarHelp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is shared by invalidateAll and setViewmodel, since both call for the same full
            // pass.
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
        // Lets callers set the view model by BR id; any other id returns false and changes
        // nothing.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.solbetor.platform.ui.money.help.MoneyHelpViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable com.solbetor.platform.ui.money.help.MoneyHelpViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that the bindable viewmodel
        // property changed, before the rebind is requested.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a change of any observed LiveData asks for a pass that reads them all again
        if (localFieldId < 4) {
            // Slots 0 to 3 are the header, icon, title and description; for example, a new title
            // value arrives as localFieldId 2 and sets 0x2. Any other id returns false, so no
            // rebind is requested.
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the clear happen under one lock, so a bit set after this point leads to
            // a later pass.
            mDirtyFlags = 0;
        }
        com.solbetor.platform.ui.money.help.MoneyHelpViewModel vm = mViewmodel;
        // Nothing dirty means no pass; the view model is read first but used only below.
        if (dirtyFlags == 0) return;
        {
            androidx.lifecycle.LiveData<java.lang.String> live = vm != null ? vm.getHeader() : null;
            // Each pass registers the LiveData the view model returns now, replacing the one in
            // this slot; null removes it.
            updateLiveDataRegistration(0, live);
            String v = live != null ? live.getValue() : null;
            // The header goes to the action bar title rather than to a text view.
            actionBarHelp.setTitle(v);
        }
        {
            androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> live = vm != null ? vm.getIcon() : null;
            updateLiveDataRegistration(1, live);
            android.graphics.drawable.Drawable v = live != null ? live.getValue() : null;
            // A null drawable, from a missing view model or an unset LiveData, is passed on as is.
            mboundView2.setImageDrawable(v);
        }
        {
            androidx.lifecycle.LiveData<java.lang.String> live = vm != null ? vm.getTitle() : null;
            updateLiveDataRegistration(2, live);
            String v = live != null ? live.getValue() : null;
            // The adapter skips the update when the text is unchanged, so running all four blocks
            // on every pass does not reset equal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView3, v);
        }
        {
            androidx.lifecycle.LiveData<java.lang.CharSequence> live = vm != null ? vm.getDescription() : null;
            updateLiveDataRegistration(3, live);
            CharSequence v = live != null ? live.getValue() : null;
            // The description is a CharSequence, so a Spanned value reaches the view with its
            // spans.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView4, v);
        }
    }
}
