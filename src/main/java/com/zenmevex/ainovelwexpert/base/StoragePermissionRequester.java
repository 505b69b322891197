/*
 * Requests the image or storage read permissions suited to the running Android version. It routes
 * the result to the held activity through a version-specific callback, and each callback calls
 * onStoragePermissionGranted on a grant.
 */
package com.zenmevex.ainovelwexpert.base;

import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;
import app.dialog.callbacks.m_2;

public final class StoragePermissionRequester implements m_2 {
    public final BaseViewModelActivity activity;

    public StoragePermissionRequester(BaseViewModelActivity baseViewModelActivity) {
      this.activity = baseViewModelActivity;
    }

    @Override
    public void g() {
        // Every branch reassigns this local to the same field before using it, so its initial
        // value changes nothing.
        BaseViewModelActivity baseViewModelActivity = this.activity;
        // Above API 33 it asks for READ_MEDIA_IMAGES plus READ_MEDIA_VISUAL_USER_SELECTED. At
        // exactly 33 it asks for READ_MEDIA_IMAGES with the legacy read and write storage
        // permissions. Below 33 it asks only for the legacy pair.
        if (Build.VERSION.SDK_INT > 33) {
            PermissionUtils permissionUtils = PermissionUtils.permission("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
            baseViewModelActivity = this.activity;
            permissionUtils.callback(new StoragePermissionGrantedCallback(baseViewModelActivity)).request();
        } else if (Build.VERSION.SDK_INT == 33) {
            PermissionUtils permissionUtils = PermissionUtils.permission("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            baseViewModelActivity = this.activity;
            permissionUtils.callback(new StoragePermissionGrantedCallback2(baseViewModelActivity)).request();
        } else {
            PermissionUtils permissionUtils = PermissionUtils.permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
            baseViewModelActivity = this.activity;
            permissionUtils.callback(new StoragePermissionGrantedCallback3(baseViewModelActivity)).request();
        }
    }
}
