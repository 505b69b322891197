/*
 * Builds the novel-creation screen's binding by walking an inflated view tree once. It collects
 * the views whose ids appear in a fixed id-to-slot table, casts them, and passes them to the
 * parent constructor in that constructor's parameter order. No binding expressions are evaluated.
 * invalidateAll sets the dirty flag, hasPendingBindings reports it, and executeBindings only
 * clears it, so a rebind never changes a view. The only variable accepted is id 1, which is cast
 * and dropped.
 */
package com.zenmevex.ainovelwexpert.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.zenmevex.ainovelwexpert.R;
import com.zenmevex.ainovelwexpert.viewModel.WorkCreateActivityViewModel;

public class ActivityNovelCreateBindingImpl extends ActivityNovelCreateBinding  {
    /**
     * Maps a view resource id to its slot in the array that mapBindings fills. Slot 0 is kept for
     * the root. For example, R.id.btn_create maps to 82, mapBindings stores that view in
     * bindings[82], and the private constructor casts it to TextView as createButton.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer and shared by every instance; nothing in this
        // class changes it afterwards.
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 upward in table order, with no gaps.
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.radio_button_channel_male, 2);
        sViewsWithIds.put(R.id.iv_channel_male, 3);
        sViewsWithIds.put(R.id.radio_button_channel_female, 4);
        sViewsWithIds.put(R.id.iv_channel_female, 5);
        sViewsWithIds.put(R.id.radio_button_channel_other, 6);
        sViewsWithIds.put(R.id.iv_channel_other, 7);
        sViewsWithIds.put(R.id.radio_button_third_person, 8);
        sViewsWithIds.put(R.id.iv_third_person, 9);
        sViewsWithIds.put(R.id.radio_button_first_person, 10);
        sViewsWithIds.put(R.id.iv_first_person, 11);
        sViewsWithIds.put(R.id.iv_minus_volume, 12);
        sViewsWithIds.put(R.id.ed_novel_total_volume_num, 13);
        sViewsWithIds.put(R.id.iv_add_volume, 14);
        sViewsWithIds.put(R.id.iv_minus_chapter, 15);
        sViewsWithIds.put(R.id.ed_novel_chapter_num, 16);
        sViewsWithIds.put(R.id.iv_add_chapter, 17);
        sViewsWithIds.put(R.id.iv_minus_words, 18);
        sViewsWithIds.put(R.id.ed_novel_words, 19);
        sViewsWithIds.put(R.id.iv_add_words, 20);
        sViewsWithIds.put(R.id.tv_novel_type_title, 21);
        sViewsWithIds.put(R.id.tv_novel_type, 22);
        sViewsWithIds.put(R.id.tv_novel_type_show_layout, 23);
        sViewsWithIds.put(R.id.tv_novel_type_show, 24);
        sViewsWithIds.put(R.id.tv_novel_type_delete, 25);
        sViewsWithIds.put(R.id.novel_type_arrow, 26);
        sViewsWithIds.put(R.id.tv_novel_setting_title, 27);
        sViewsWithIds.put(R.id.tv_novel_setting, 28);
        sViewsWithIds.put(R.id.tv_novel_setting_show_layout1, 29);
        sViewsWithIds.put(R.id.tv_novel_setting_show1, 30);
        sViewsWithIds.put(R.id.tv_novel_setting_delete1, 31);
        sViewsWithIds.put(R.id.tv_novel_setting_show_layout2, 32);
        sViewsWithIds.put(R.id.tv_novel_setting_show2, 33);
        sViewsWithIds.put(R.id.tv_novel_setting_delete2, 34);
        sViewsWithIds.put(R.id.tv_novel_setting_show_layout3, 35);
        sViewsWithIds.put(R.id.tv_novel_setting_show3, 36);
        sViewsWithIds.put(R.id.tv_novel_setting_delete3, 37);
        sViewsWithIds.put(R.id.novel_setting_arrow, 38);
        sViewsWithIds.put(R.id.tv_novel_label_title, 39);
        sViewsWithIds.put(R.id.tv_novel_label, 40);
        sViewsWithIds.put(R.id.tv_novel_label_show_layout1, 41);
        sViewsWithIds.put(R.id.tv_novel_label_show1, 42);
        sViewsWithIds.put(R.id.tv_novel_label_delete1, 43);
        sViewsWithIds.put(R.id.tv_novel_label_show_layout2, 44);
        sViewsWithIds.put(R.id.tv_novel_label_show2, 45);
        sViewsWithIds.put(R.id.tv_novel_label_delete2, 46);
        sViewsWithIds.put(R.id.tv_novel_label_show_layout3, 47);
        sViewsWithIds.put(R.id.tv_novel_label_show3, 48);
        sViewsWithIds.put(R.id.tv_novel_label_delete3, 49);
        sViewsWithIds.put(R.id.novel_label_arrow, 50);
        sViewsWithIds.put(R.id.recyclerView_novel_cover, 51);
        sViewsWithIds.put(R.id.divider_start, 52);
        sViewsWithIds.put(R.id.tv_tips, 53);
        sViewsWithIds.put(R.id.divider_end, 54);
        sViewsWithIds.put(R.id.view_novel_name, 55);
        sViewsWithIds.put(R.id.tv_novel_name_title, 56);
        sViewsWithIds.put(R.id.btn_ai_write_name, 57);
        sViewsWithIds.put(R.id.ed_novel_name, 58);
        sViewsWithIds.put(R.id.iv_delete_novel_name, 59);
        sViewsWithIds.put(R.id.tv_novel_name_ai_tips, 60);
        sViewsWithIds.put(R.id.tv_novel_name_num, 61);
        sViewsWithIds.put(R.id.view_novel_roles, 62);
        sViewsWithIds.put(R.id.tv_novel_roles_title, 63);
        sViewsWithIds.put(R.id.btn_ai_write_roles, 64);
        sViewsWithIds.put(R.id.ed_novel_roles, 65);
        sViewsWithIds.put(R.id.iv_delete_novel_roles, 66);
        sViewsWithIds.put(R.id.tv_novel_roles_ai_tips, 67);
        sViewsWithIds.put(R.id.tv_novel_roles_num, 68);
        sViewsWithIds.put(R.id.view_novel_introduction, 69);
        sViewsWithIds.put(R.id.tv_novel_introduction_title, 70);
        sViewsWithIds.put(R.id.btn_ai_write_introduction, 71);
        sViewsWithIds.put(R.id.ed_novel_introduction, 72);
        sViewsWithIds.put(R.id.iv_delete_novel_introduction, 73);
        sViewsWithIds.put(R.id.tv_novel_introduction_ai_tips, 74);
        sViewsWithIds.put(R.id.tv_novel_introduction_num, 75);
        sViewsWithIds.put(R.id.view_novel_requirement, 76);
        sViewsWithIds.put(R.id.tv_novel_requirement_title, 77);
        sViewsWithIds.put(R.id.ed_novel_requirement, 78);
        sViewsWithIds.put(R.id.iv_delete_novel_requirement, 79);
        sViewsWithIds.put(R.id.tv_novel_requirement_ai_tips, 80);
        sViewsWithIds.put(R.id.tv_novel_requirement_num, 81);
        // 82 is the highest slot in the table, which is why the array size passed to mapBindings
        // below is 83.
        sViewsWithIds.put(R.id.btn_create, 82);
    }

    /**
     * mapBindings makes an array of 83 slots, for indices 0 to 82, and fills each slot whose id it
     * finds in the tree. The size must be greater than every slot in sViewsWithIds, or storing
     * that view would go past the end of the array. The null argument means the layout declares no
     * included bindings.
     */
    public ActivityNovelCreateBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 83, null, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent expects. A view whose real class differs from its
     * cast throws ClassCastException during construction. The arguments follow the parent's
     * parameter order, not slot order: the first is bindings[71], btn_ai_write_introduction, which
     * becomes aiWriteIntroductionButton.
     */
    private ActivityNovelCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[71]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[64]
            , (android.widget.TextView) bindings[82]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (com.zenmevex.ainovelwexpert.widget.TypeEditView) bindings[72]
            , (com.zenmevex.ainovelwexpert.widget.TypeEditView) bindings[58]
            , (com.zenmevex.ainovelwexpert.widget.TypeEditView) bindings[78]
            , (com.zenmevex.ainovelwexpert.widget.TypeEditView) bindings[65]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[73]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[59]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[79]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[66]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[49]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.RelativeLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[76]
            , (android.widget.RelativeLayout) bindings[62]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so the data binding library can return
        // this same binding when asked for the root's binding later.
        setRootTag(root);
        // Called last so that every view is already stored before a rebind is requested. Field
        // initializers, including the all-ones mDirtyFlags, run after super returns and before
        // this body, so this call replaces that value with 0x2L.
        invalidateAll();
    }

    /**
     * Marks the binding dirty and asks for a rebind; when the rebind runs, it ends in
     * executeBindings.
     */
    @Override
    public final void invalidateAll() {
        // The same lock guards mDirtyFlags in hasPendingBindings and executeBindings, so a write
        // here cannot interleave with a read or clear there.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; requestRebind only schedules the work and does not hold this
        // binding's monitor.
        requestRebind();
    }

    /**
     * Reports true while any flag bit is set. Right after construction the flag is 0x2L, so this
     * returns true; after executeBindings sets it to 0, it returns false.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 1, and false for any other id, so the caller can tell that
     * the variable doesn't belong to this layout. null passes the cast and is accepted; an object
     * of another type throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // the view model is only type-checked, no binding expression uses it
            WorkCreateActivityViewModel editNovelViewModel = (WorkCreateActivityViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Always false, because the parent constructor registered zero observed fields, so nothing can
     * report a change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag; no view is read or written, so text and state that other code
     * sets on these views survive every rebind.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
