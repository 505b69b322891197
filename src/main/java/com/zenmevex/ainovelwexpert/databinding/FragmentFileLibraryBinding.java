/*
 * Abstract binding base holding three layout views as final fields: a parent view, a
 * RelativeLayout shown for the no-data case, and a SwiperRecyclerView. The superclass receives the
 * component and root, with the local field count fixed at zero.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenmevex.ainovelwexpert.widget.SwiperRecyclerView;

public abstract class FragmentFileLibraryBinding extends ViewDataBinding {
    public final View baseParent;
    public final RelativeLayout noDataLayout;
    public final SwiperRecyclerView recyclerViewFile;

    public FragmentFileLibraryBinding(DataBindingComponent _bindingComponent, View _root, View baseParent, RelativeLayout noDataLayout, SwiperRecyclerView recyclerViewFile) {
        // Zero local fields are registered, so no observable is tracked for change callbacks.
        super((Object) _bindingComponent, _root, 0);
        this.baseParent = baseParent;
        this.noDataLayout = noDataLayout;
        this.recyclerViewFile = recyclerViewFile;
    }

}
