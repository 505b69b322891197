package o2

/** The type dialog's result callback (WorkTypeDialog.callback), under its shrunk name. */
typealias d0_2 = app.dialog.callbacks.ActionListener
