package o2

import app.dialog.callbacks.ConfirmCallback

/** TextDialog's confirm callback (ConfirmCallback) under its shrunk member name g. */
interface m_2 : ConfirmCallback {
    fun g()

    override fun onConfirm() = g()
}
