/*
 * Wraps a Kotlin function so it can be registered as a LiveData Observer, passing each changed
 * value straight to that function. Equality and hashing follow the wrapped function rather than
 * the wrapper, so two wrappers around the same function compare equal. Every branch on kind does
 * the same thing.
 */
package com.zenmevex.ainovelwexpert.activity

 class FunctionObserver(private val delegate: (Any?) -> Unit, private val kind: Int) : androidx.lifecycle.Observer<Any?>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter whose delegate equals
     * this one; any other object gives false.
     */
    override fun equals(other: Any?) = when (kind) {
        0 -> other is androidx.lifecycle.Observer<*> &&
             other is kotlin.jvm.internal.FunctionAdapter &&
             delegate == other.functionDelegate
        1 -> other is androidx.lifecycle.Observer<*> &&
             other is kotlin.jvm.internal.FunctionAdapter &&
             delegate == other.functionDelegate
        2 -> other is androidx.lifecycle.Observer<*> &&
             other is kotlin.jvm.internal.FunctionAdapter &&
             delegate == other.functionDelegate
        else -> other is androidx.lifecycle.Observer<*> &&
             other is kotlin.jvm.internal.FunctionAdapter &&
             delegate == other.functionDelegate
    }

    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> delegate
        1 -> delegate
        2 -> delegate
        else -> delegate
    }

    override fun hashCode() = when (kind) {
        0 -> delegate.hashCode()
        1 -> delegate.hashCode()
        2 -> delegate.hashCode()
        else -> delegate.hashCode()
    }

    override fun onChanged(value: Any?) = when (kind) {
        0 -> delegate.invoke(value)
        1 -> delegate.invoke(value)
        2 -> delegate.invoke(value)
        else -> delegate.invoke(value)
    }
}
