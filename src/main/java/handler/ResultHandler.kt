package handler

/** A result callback that returns nothing: a Kotlin function of one argument. */
typealias ResultHandler = (Any?) -> Unit
