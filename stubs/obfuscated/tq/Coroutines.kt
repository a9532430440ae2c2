// Stand-in names: obfuscated kotlinx.coroutines CoroutineScope and Dispatchers (b = IO).
package tq

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

typealias l0_2 = CoroutineScope

object b1_2 {
    fun b(): CoroutineDispatcher = Dispatchers.IO
}
