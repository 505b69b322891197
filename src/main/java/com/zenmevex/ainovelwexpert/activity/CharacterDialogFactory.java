/*
 * Creates a new work-related dialog on every invoke for the held CharacterSettingActivity,
 * choosing the dialog type from kind.
 */
package com.zenmevex.ainovelwexpert.activity;

import com.zenmevex.ainovelwexpert.dialog.WorkLabelDialog;
import com.zenmevex.ainovelwexpert.dialog.WorkSettingDialog;
import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog;
import kotlin.jvm.functions.Function0;

public final class CharacterDialogFactory implements Function0<Object> {
    public final int kind;
    public final CharacterSettingActivity activity;

    public CharacterDialogFactory(CharacterSettingActivity characterSettingActivity, int kind) {
        this.kind = kind;
        this.activity = characterSettingActivity;
    }

    @Override
    public final Object invoke() {
        CharacterSettingActivity characterSettingActivity = this.activity;
        // Case 0 has no body and falls out of the switch to the WorkTypeDialog return, and 1 gives
        // WorkSettingDialog. Any other value, for example 2 or -1, reaches default and gives
        // WorkLabelDialog.
        switch (this.kind) {
            default: {
                return new WorkLabelDialog(characterSettingActivity);
            }
            case 1: {
                return new WorkSettingDialog(characterSettingActivity);
            }
            case 0: 
        }
        return new WorkTypeDialog(characterSettingActivity);
    }
}
