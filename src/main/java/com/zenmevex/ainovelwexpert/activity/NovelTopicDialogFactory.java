/*
 * Creates a new dialog for the held NovelTopicActivity on each invoke, using the same kind mapping
 * as CharacterDialogFactory.
 */
package com.zenmevex.ainovelwexpert.activity;

import com.zenmevex.ainovelwexpert.dialog.WorkLabelDialog;
import com.zenmevex.ainovelwexpert.dialog.WorkSettingDialog;
import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog;
import kotlin.jvm.functions.Function0;

public final class NovelTopicDialogFactory implements Function0<Object> {
    public final int kind;
    public final NovelTopicActivity activity;

    public NovelTopicDialogFactory(NovelTopicActivity novelTopicActivity, int kind) {
        this.kind = kind;
        this.activity = novelTopicActivity;
    }

    @Override
    public final Object invoke() {
        NovelTopicActivity novelTopicActivity = this.activity;
        // 0 falls through the empty case to WorkTypeDialog, and 1 yields WorkSettingDialog. Any
        // other kind, for example 2, yields WorkLabelDialog through default.
        switch (this.kind) {
            default: {
                return new WorkLabelDialog(novelTopicActivity);
            }
            case 1: {
                return new WorkSettingDialog(novelTopicActivity);
            }
            case 0: 
        }
        return new WorkTypeDialog(novelTopicActivity);
    }
}
