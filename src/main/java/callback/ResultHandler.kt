package callback

/** The function a LiveData observer forwards to: a Kotlin function of one argument. */
typealias ResultHandler = (Any?) -> Any?
