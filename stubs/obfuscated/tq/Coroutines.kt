// Stand-in names: obfuscated kotlinx.coroutines Dispatchers (b = IO).
package tq

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object b1_2 {
    fun b(): CoroutineDispatcher = Dispatchers.IO
}
