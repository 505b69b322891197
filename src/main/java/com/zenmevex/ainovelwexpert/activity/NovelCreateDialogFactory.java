/*
 * Produces a new dialog on each invoke for the held NovelCreateActivity, with kind choosing
 * between a text dialog and three work option dialogs.
 */
package com.zenmevex.ainovelwexpert.activity;

import com.zenmevex.ainovelwexpert.dialog.TextDialog;
import com.zenmevex.ainovelwexpert.dialog.WorkLabelDialog;
import com.zenmevex.ainovelwexpert.dialog.WorkSettingDialog;
import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog;
import kotlin.jvm.functions.Function0;

public final class NovelCreateDialogFactory implements Function0<Object> {
    public final int kind;
    public final NovelCreateActivity activity;

    public NovelCreateDialogFactory(NovelCreateActivity novelCreateActivity, int kind) {
        this.kind = kind;
        this.activity = novelCreateActivity;
    }

    @Override
    public final Object invoke() {
        NovelCreateActivity novelCreateActivity = this.activity;
        // Case 0 is empty and drops to the TextDialog return after the switch. 1 gives
        // WorkTypeDialog, 2 gives WorkSettingDialog, and every other value, such as 3, gives the
        // default WorkLabelDialog. This numbering differs from CharacterDialogFactory, where 0
        // means WorkTypeDialog.
        switch (this.kind) {
            default: {
                return new WorkLabelDialog(novelCreateActivity);
            }
            case 2: {
                return new WorkSettingDialog(novelCreateActivity);
            }
            case 1: {
                return new WorkTypeDialog(novelCreateActivity);
            }
            case 0: 
        }
        return new TextDialog(novelCreateActivity);
    }
}
