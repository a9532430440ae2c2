/*
 * Generic success-or-failure wrapper; Failure holds a DataError, whose only kind is Generic.
 */
package result

sealed class DataResult<out T> {
    data class Success<T>(val data: T) : DataResult<T>()
    data class Failure(val error: DataError) : DataResult<Nothing>()
}

sealed class DataError {
    class Generic : DataError()
}
