package com.zenmevex.ainovelwexpert.entity

/** An entry of the Mine function list: its name and its icon (a drawable/mipmap id). */
data class MyActFunListItemBean(val text: String, val icon: Int)
