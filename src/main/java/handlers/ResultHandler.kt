package handlers

/** A result callback of the works lists: a Kotlin function of one argument. */
typealias ResultHandler = (Any?) -> Any?
