package analytics

/**
 * Installation identity service handed to the remote settings.
 */
interface AnalyticsApi
