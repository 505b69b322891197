/*
 * PermissionUtils callback used by StoragePermissionRequester when SDK_INT is above 33. A denial
 * passes a fixed message to CommonExtKt.showMessage, and a grant calls the activity's
 * onStoragePermissionGranted.
 */
package com.zenmevex.ainovelwexpert.base;

import com.blankj.utilcode.util.PermissionUtils;
import com.zenmevex.ainovelwexpert.ext.CommonExtKt;

public final class StoragePermissionGrantedCallback implements PermissionUtils.SimpleCallback {
    public final BaseViewModelActivity activity;

    public StoragePermissionGrantedCallback(BaseViewModelActivity baseViewModelActivity) {
      this.activity = baseViewModelActivity;
    }

    @Override
    public void onDenied() {
        CommonExtKt.showMessage("您拒绝了存储权限，无法为您提供识别服务");
    }

    @Override
    public void onGranted() {
        activity.onStoragePermissionGranted();
    }
}
