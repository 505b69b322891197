package app.dialog.callbacks

/** What the label picker (WorkLabelDialog.selectionListener) reports on confirm: "group-a,group-b,...". */
interface ActionListener2 : ActionListener
