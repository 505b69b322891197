package com.zenmevex.ainovelwexpert.net;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import com.zenmevex.ainovelwexpert.base.ServiceFactory;

public final class NetworkApiKt {
    /**
     * SYNCHRONIZED lazy: the first caller builds the service, and every later call on any thread
     * gets that same instance.
     */
    private static final Lazy apiServiceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceFactory(6));

    /**
     * Goes to the factory on every call instead of through the shared lazy value.
     */
    public static APIService getApi2() {
        return createApiService();
    }

    private static final APIService createApiService() {
        return NetworkApi.Companion.getINSTANCE().getApi(APIService.class, "https://service.example");
    }

    public static final APIService getApiService() {
        return (APIService) apiServiceLazy.getValue();
    }
}
