package com.zenmevex.ainovelwexpert.viewModel

/**
 * Answers the story list's delete request with the story's id, which removes its row.
 */
class StoryDeleteCallback(
    private val viewModel: StoryListActivityViewModel,
    private val id: String,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.dataLive.value = id
    }
}
