package com.zenmevex.ainovelwexpert.ext

/** Other names the account screens use for the text checks of CommonExt. */
fun String?.isNonEmpty(): Boolean = isNotEmptyText()
