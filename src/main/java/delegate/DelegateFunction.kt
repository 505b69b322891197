package delegate

/** The function an observer adapter wraps. */
typealias DelegateFunction = Function<*>
