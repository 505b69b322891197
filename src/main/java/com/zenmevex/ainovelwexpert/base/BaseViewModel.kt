package com.zenmevex.ainovelwexpert.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenmevex.ainovelwexpert.ext.launchRequest

/**
 * Base of the screens' view models: the loading switches a request turns on and off, and the
 * page state (empty view and its text) that the base screens observe.
 */
open class BaseViewModel : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val loadingChange: LiveDataHolder by (lazy(ServiceFactory(this)) as Lazy<LiveDataHolder>)

    private val uiChange by lazy { UiChange() }

    fun uiChange(): UiChange = uiChange

    class UiChange {
        /** An ExpEmptyViewImpl shows the empty view; any other value hides it. */
        val viewState = MutableLiveData<Any>()
        val message = MutableLiveData<String>()
    }

    /**
     * Reports an account event (3: a login) with the user's id to api/advert/callback.
     */
    fun reportEvent(type: Int, userId: String?, extra: String?) {
        val params = HashMap<String, Any>()
        params["type"] = type
        userId?.let { params["user_id"] = it }
        extra?.let { params["extra"] = it }
        launchRequest({ register(params) }, {}, {})
    }

    fun postEvent(type: Int, userId: String?, extra: String?) = reportEvent(type, userId, extra)
}

/** The page state that shows the empty view. */
class ExpEmptyViewImpl
