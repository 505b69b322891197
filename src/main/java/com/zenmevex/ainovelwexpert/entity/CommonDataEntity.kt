/*
 * Mutable named item whose checked and edit flags default to false and whose WorkDataEntity child
 * list is null unless given.
 */
package com.zenmevex.ainovelwexpert.entity

data class CommonDataEntity(var name: String, var isChecked: Boolean = false, var isEdit: Boolean = false,var child: ArrayList<WorkDataEntity>? = null)
