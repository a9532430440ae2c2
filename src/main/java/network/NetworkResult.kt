/*
 * Because Failure is typed by Nothing, one Failure fits every NetworkResult<T>, while Success
 * carries the decoded answer.
 */
package network

/**
 * The outcome of one request to the content server.
 */
sealed class NetworkResult<out T> {
    data class Success<T>(val data: T) : NetworkResult<T>()

    /** [status] is the HTTP status the server answered with, or null when [cause] stopped the request. */
    data class Failure(val status: Int?, val cause: Throwable? = null) : NetworkResult<Nothing>()
}
