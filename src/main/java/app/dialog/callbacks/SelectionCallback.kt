package app.dialog.callbacks

/** What the setting picker (WorkSettingDialog.callback) reports on confirm: "group-item,group-item". */
interface SelectionCallback : ActionListener
