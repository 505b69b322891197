package functions

/** A result callback: a Kotlin function of one argument. */
typealias ResultHandler = (Any?) -> Any?
