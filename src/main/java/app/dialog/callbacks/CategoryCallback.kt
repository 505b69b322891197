package app.dialog.callbacks

/** The pickers' callbacks for the add-item dialog: TextSubmitCallback. */
typealias CategoryCallback = TextSubmitCallback
