/*
 * Supplies objects for Kotlin lazy initializers, chosen by kind: a LiveDataHolder, a
 * MutableLiveData, a download manager or network API objects.
 */
package com.zenmevex.ainovelwexpert.base;

import androidx.lifecycle.MutableLiveData;

import com.zenmevex.ainovelwexpert.net.NetworkApi;
import com.zenmevex.ainovelwexpert.net.NetworkApiKt;
import com.zenmevex.ainovelwexpert.net.download.DownLoadManager;
import kotlin.jvm.functions.Function0;

public final class ServiceFactory implements Function0<Object> {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 1 and 2 both return a new MutableLiveData. 5 returns NetworkApi.createService and
        // 4 returns NetworkApi.createInstance. Any unlisted kind, such as 6, falls to getApi2.
        switch (kind) {
            case 0: 
                return new LiveDataHolder();
            case 1:
                return new MutableLiveData<>();
            case 2:
                return new MutableLiveData<>();
            case 3:
                return DownLoadManager.createInstance();
            case 5:
                return NetworkApi.createService();
            case 4:
                return NetworkApi.createInstance();
            default:
                return NetworkApiKt.getApi2();
        }
    }

    /**
     * The model argument is ignored, and this constructor always produces kind 0, a
     * LiveDataHolder.
     */
    public ServiceFactory(BaseViewModel model) {
        kind = 0;
    }
}
