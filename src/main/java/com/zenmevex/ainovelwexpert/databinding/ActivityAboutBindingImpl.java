/*
 * Binds the about layout's text view to the view model's observable text. A call to setViewModel,
 * or a change to viewModel.text, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears the bits under the lock, moves the field observer onto the current
 * ObservableField and writes its value to the view. The constructor locates the views once through
 * mapBindings and ends with invalidateAll, so the first pass refreshes the text.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;

import com.zenmevex.ainovelwexpert.BR;
import com.zenmevex.ainovelwexpert.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {

    /**
     * Maps layout ids to their slot in the bindings array; these two views are located but not
     * kept as fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView34, 2);
        sViewsWithIds.put(R.id.textView53, 3);
    }

    public ActivityAboutBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 4 slots: the root at 0 and the text view at 1, which is absent from the id table and so
        // is found by its binding tag, then the two ids at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the viewModel variable
        if (1 == variableId) {
            setViewModel((com.zenmevex.ainovelwexpert.viewModel.AboutActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.zenmevex.ainovelwexpert.viewModel.AboutActivityViewModel ViewModel) {
        // Stored outside the lock; executeBindings copies it once into a local, so a single pass
        // uses one view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelText, int fieldId) {
        // Only a whole-object notification marks the text dirty; ObservableField.set sends
        // BR._all, so set() on viewModel.text ends here, and returning true makes the binding
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a change that arrives while this pass runs sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenmevex.ainovelwexpert.viewModel.AboutActivityViewModel viewModel = mViewModel;
        java.lang.String viewModelTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;

        // 0x7 covers all three bits, so any of them re-reads the text; e.g. setViewModel alone
        // leaves 0x2, and 0x2 & 0x7 = 2.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.text;
                }
                // Moves observer slot 0 onto the current field and drops the old one; with a null
                // view model it is given null and nothing is watched.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTextGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
