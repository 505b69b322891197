package app.dialog.callbacks

// Prefixes a checked name with the key of its category entry
class EntryPrefixMapper(val entry: Map.Entry<String, List<String>>, val type: Int) : (String) -> String {
    override fun invoke(checkedName: String): String {
        // Every type gives the same "key-name" form. For example, key "A" and name "b" give "A-b".
        return when (type) {
            0 -> "${entry.key}-$checkedName"
            1 -> "${entry.key}-$checkedName"
            else -> "${entry.key}-$checkedName"
        }
    }
}
