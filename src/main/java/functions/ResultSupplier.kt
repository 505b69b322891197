package functions

/** A result supplier: a Kotlin function of no argument. */
typealias ResultSupplier = () -> Any?
