/*
 * Builds a new dialog each time invoke runs, picked by kind for the activity held in target. Kind
 * 0 gives NovelOptimizeDialog, kinds 1 to 3 give a TextDialog for three different activities, and
 * kind 4 gives VIPBackTipDialog2.
 */
package com.zenmevex.ainovelwexpert.activity;

import com.zenmevex.ainovelwexpert.dialog.NovelOptimizeDialog;
import com.zenmevex.ainovelwexpert.dialog.TextDialog;
import com.zenmevex.ainovelwexpert.dialog.VIPBackTipDialog2;
import kotlin.jvm.functions.Function0;

public final class ActivityDialogFactory implements Function0<Object> {
    public final int kind;
    public final Object target;

    public ActivityDialogFactory(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        Object object = this.target;
        // Any other kind, such as 7, returns target itself instead of a dialog. A target of the
        // wrong activity type for its kind throws ClassCastException at the cast.
        switch (this.kind) {
            case 4: {
                return new VIPBackTipDialog2((VipActivity)object);
            }
            case 3: {
                return new TextDialog((OutlineResultActivity)object);
            }
            case 2: {
                return new TextDialog((NovelResultActivity)object);
            }
            case 1: {
                return new TextDialog((NovelOutlineActivity)object);
            }
            case 0: {
                return new NovelOptimizeDialog((NovelOptimizeActivity)object);
            }
            default: 
        }
        return object;
    }
}
