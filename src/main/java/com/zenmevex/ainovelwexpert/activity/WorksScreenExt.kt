package com.zenmevex.ainovelwexpert.activity

/*
 * Names the works lists and the work detail screens use for the base screen's loading dialog and
 * intent extras.
 */

/** The intent extra, or the text "null" when it is absent. */
fun WorkDetailActivity.getIntentExtraString(key: String): String = WorkHelper.getIntentExtraString(this, key)

fun WorkDetailActivity.reloadList() = showLoading()

fun WorkDetailActivity.refresh() = showLoading()

fun NovelListActivity.loadList() = showLoading()

fun StoryListActivity.refreshData() = showLoading()

/** After a work is deleted the loading dialog shown for the request closes. */
fun NovelListActivity.refreshState() = dismissLoading()

fun StoryListActivity.refreshState() = dismissLoading()

fun ScriptListActivity.updateEmptyState() = dismissLoading()

/** The story list's observer wrapper is the same as the novel list's. */
typealias DelegatingObserver = LiveDataObserver

fun StoryListActivity.startActivityWithBundle(cls: Class<*>, bundle: android.os.Bundle) = openActivity(cls, bundle)

fun WorkDetailChildActivity.jumpToActivity(cls: Class<*>, bundle: android.os.Bundle) = openActivity(cls, bundle)
