package o2

/** The setting dialog's result callback (WorkSettingDialog.callback), under its shrunk name. */
typealias z_2 = app.dialog.callbacks.SelectionCallback
