package listener

/** The script list's page loader: SystemInfoHelper kind 7. */
typealias RefreshLoadMoreListener = app.util.SystemInfoHelper
