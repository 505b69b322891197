package com.zenmevex.ainovelwexpert.ext

import android.view.View
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.zenmevex.ainovelwexpert.utils.Tos

/** Shows a short toast; an empty or null text shows nothing. */
fun showToast(text: String?) = Tos.showToastShort(text)

@JvmName("showToastExt")
fun String?.showToast() = showToast(this)

@JvmName("toastExt")
fun String?.toast() = showToast(this)

fun toast(text: String?) = showToast(text)

fun showMessage(text: String?) = showToast(text)

fun showError(text: String?) = showToast(text)

/** True when the text has at least one character. */
@JvmName("isNotEmptyTextExt")
fun String?.isNotEmptyText(): Boolean = !isNullOrEmpty()

fun isNotEmptyText(text: String?): Boolean = text.isNotEmptyText()

@JvmName("hasTextExt")
fun String?.hasText(): Boolean = isNotEmptyText()

fun hasText(text: String?): Boolean = text.isNotEmptyText()

fun String?.isNotEmptyOrNull(): Boolean = isNotEmptyText()

fun String?.isNotNullOrEmpty(): Boolean = isNotEmptyText()

/** Sets one click listener on each of the views; null views are skipped. */
fun setClickListeners(listener: View.OnClickListener, vararg views: View?) {
    views.forEach { it?.setOnClickListener(listener) }
}

@JvmName("setClickListenersExt")
fun View.OnClickListener.setClickListeners(vararg views: View?) = setClickListeners(this, *views)

fun View.OnClickListener.setOnClickListeners(vararg views: View?) = setClickListeners(this, *views)

fun setSingleClickListener(listener: View.OnClickListener, vararg views: View?) = setClickListeners(listener, *views)

/** Calls block with each new value of the LiveData while owner is alive. */
fun <T> LifecycleOwner.observeField(data: LiveData<T>, block: (T) -> Any?) {
    data.observe(this) { block(it) }
}

fun <T> LifecycleOwner.observeResult(data: LiveData<T>, block: (T) -> Any?) = observeField(data, block)

fun <T> LiveData<T>.observeResult(block: (T) -> Any?) = observeForever { block(it) }

/** Calls block with the field's value each time it is set. */
fun <T> ObservableField<T>.observeField(block: (T?) -> Any?) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            block(get())
        }
    })
}

fun <T> ObservableField<T>.observeResult(block: (T?) -> Any?) = observeField(block)
