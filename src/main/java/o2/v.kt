package o2

/** The label dialog's result callback (WorkLabelDialog.selectionListener), under its shrunk name. */
typealias v = app.dialog.callbacks.ActionListener2
