package com.zenmevex.ainovelwexpert.activity

import androidx.lifecycle.Observer
import callback.ResultHandler
import delegate.DelegateFunction
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a function; two wrappers are equal when they wrap equal functions.
class LiveDataObserver(
    val function: ResultHandler,
    val kind: Int,
) : FunctionAdapter, Observer<Any?> {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Any Observer that is also a FunctionAdapter wrapping an equal function counts as equal,
     * whatever its kind.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            function == other.functionDelegate
    }

    override fun getFunctionDelegate(): DelegateFunction = function

    /**
     * Hashes the wrapped function so that equal wrappers get equal hashes.
     */
    override fun hashCode(): Int = function.hashCode()
}
