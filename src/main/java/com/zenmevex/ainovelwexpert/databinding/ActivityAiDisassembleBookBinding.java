package com.zenmevex.ainovelwexpert.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevex.ainovelwexpert.widget.MyEditText;

/**
 * Views of the AI book disassembly screen, in the order the implementation passes them; each field
 * is set once in the constructor.
 */
public abstract class ActivityAiDisassembleBookBinding extends ViewDataBinding {
    public final TextView btnCreate;
    public final MyEditText edNovelAuthor;
    public final MyEditText edNovelIntroduction;
    public final MyEditText edNovelName;
    public final AppCompatImageView ivDeleteNovelIntroduction;
    public final RecyclerView recyclerViewDisassembleRequirement;

    public ActivityAiDisassembleBookBinding(DataBindingComponent _bindingComponent, View _root,
            TextView btnCreate, MyEditText edNovelAuthor, MyEditText edNovelIntroduction,
            MyEditText edNovelName, AppCompatImageView ivDeleteNovelIntroduction,
            RecyclerView recyclerViewDisassembleRequirement) {
        // No observed fields: no view is driven by an expression.
        super((Object) _bindingComponent, _root, 0);
        this.btnCreate = btnCreate;
        this.edNovelAuthor = edNovelAuthor;
        this.edNovelIntroduction = edNovelIntroduction;
        this.edNovelName = edNovelName;
        this.ivDeleteNovelIntroduction = ivDeleteNovelIntroduction;
        this.recyclerViewDisassembleRequirement = recyclerViewDisassembleRequirement;
    }
}
