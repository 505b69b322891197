/*
 * Builds a fresh dialog for the held ScriptCreateActivity whenever invoke runs, with kind picking
 * one of three dialogs.
 */
package com.zenmevex.ainovelwexpert.activity;

import com.zenmevex.ainovelwexpert.dialog.TextDialog;
import com.zenmevex.ainovelwexpert.dialog.WorkSettingDialog;
import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog;
import kotlin.jvm.functions.Function0;

public final class ScriptDialogFactory implements Function0<Object> {
    public final int kind;
    public final ScriptCreateActivity activity;

    public ScriptDialogFactory(ScriptCreateActivity scriptCreateActivity, int kind) {
        this.kind = kind;
        this.activity = scriptCreateActivity;
    }

    @Override
    public final Object invoke() {
        ScriptCreateActivity scriptCreateActivity = this.activity;
        // The empty case 0 exits the switch into the TextDialog return, and 1 returns
        // WorkTypeDialog. Every other value, for example 2, returns WorkSettingDialog, so no kind
        // here maps to WorkLabelDialog.
        switch (this.kind) {
            default: {
                return new WorkSettingDialog(scriptCreateActivity);
            }
            case 1: {
                return new WorkTypeDialog(scriptCreateActivity);
            }
            case 0: 
        }
        return new TextDialog(scriptCreateActivity);
    }
}
