package app.dialog.callbacks

/**
 * What the type picker (WorkTypeDialog.callback) reports on confirm: the chosen value as one
 * string. The setting and label pickers report through the same member (SelectionCallback,
 * ActionListener2). Screens override it under the name they were written with (the later
 * members), which onValueSelected forwards to.
 */
interface ActionListener {
    fun onValueSelected(value: String) { onDataReceived(value); applyScriptData(value); showNovelType(value) }

    fun onDataReceived(data: String) {}
    fun applyScriptData(s: String) {}
    fun showNovelType(data: String) {}
}
