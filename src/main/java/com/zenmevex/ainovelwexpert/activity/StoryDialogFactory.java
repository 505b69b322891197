/*
 * Builds a new dialog for the held StoryCreateActivity on every invoke, choosing between two
 * dialogs by kind.
 */
package com.zenmevex.ainovelwexpert.activity;

import com.zenmevex.ainovelwexpert.dialog.TextDialog;
import com.zenmevex.ainovelwexpert.dialog.WorkTypeDialog;
import kotlin.jvm.functions.Function0;

public final class StoryDialogFactory implements Function0<Object> {
    public final int kind;
    public final StoryCreateActivity activity;

    public StoryDialogFactory(StoryCreateActivity storyCreateActivity, int kind) {
        this.kind = kind;
        this.activity = storyCreateActivity;
    }

    @Override
    public final Object invoke() {
        StoryCreateActivity storyCreateActivity = this.activity;
        // Only 0 gives TextDialog, via the empty case that leaves the switch. Every other value,
        // such as 1, gives WorkTypeDialog.
        switch (this.kind) {
            default: {
                return new WorkTypeDialog(storyCreateActivity);
            }
            case 0: 
        }
        return new TextDialog(storyCreateActivity);
    }
}
