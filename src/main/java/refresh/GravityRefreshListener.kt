package refresh

/** The novel list's page loader: SystemInfoHelper kind 5. */
typealias GravityRefreshListener = app.util.SystemInfoHelper
