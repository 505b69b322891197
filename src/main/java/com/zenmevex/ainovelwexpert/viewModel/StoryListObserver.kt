package com.zenmevex.ainovelwexpert.viewModel

/**
 * Answers the story list's pin request (kind 1) with the story's id, which reloads the list.
 */
class StoryListObserver(
    private val viewModel: StoryListActivityViewModel,
    private val id: String,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        viewModel.resultLive.value = id
    }
}
