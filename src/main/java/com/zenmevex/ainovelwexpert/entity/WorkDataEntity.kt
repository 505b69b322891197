package com.zenmevex.ainovelwexpert.entity

/**
 * One entry of the type, setting and label pickers: a group (with its children, the last of which
 * is the "自定义" slot) or a child of a group. isChecked marks the current selection.
 */
data class WorkDataEntity(
    var name: String,
    var isChecked: Boolean = false,
    var child: ArrayList<WorkDataEntity>? = null
) {
    /** The same flag under the name the label dialog uses. */
    var checked: Boolean
        @JvmName("checked") get() = isChecked
        @JvmName("checked") set(value) {
            isChecked = value
        }
}
