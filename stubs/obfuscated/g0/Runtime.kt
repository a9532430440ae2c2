// Stand-in names: obfuscated androidx.compose.runtime (trace calls, collectAsState, Updater,
// invalidApplier) handed on to the real API.
@file:OptIn(InternalComposeApi::class)

package g0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlinx.coroutines.flow.Flow
import n0.uncheckedCast
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** ComposerKt's trace calls. */
object n_2 {
    fun O(): Boolean = isTraceInProgress()
    fun Z(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)
    fun Y() = traceEventEnd()
}

/** SnapshotStateKt.collectAsState(flow, initial, context). */
object b2_2 {
    private val collect: @androidx.compose.runtime.Composable (Flow<Any?>, Any?, CoroutineContext) -> State<Any?> =
        { flow, initial, context -> flow.collectAsState(initial, context) }

    fun <T> a(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, changed: Int, default: Int): State<T> =
        collect.uncheckedCast<(Flow<T>, T, CoroutineContext, Composer, Int) -> State<T>>()(
            flow, initial, if (default and 4 != 0 || context == null) EmptyCoroutineContext else context, composer, 0,
        )
}

/** ComposablesKt.invalidApplier(). */
object i_2 {
    fun c(): Unit = error("Invalid applier")
}

/** Updater: constructor-impl (a) and set-impl (b), for the layout node (ComposeUiNode) being built. */
object o2_2 {
    fun a(composer: Composer): Composer = composer
    fun <T, V> b(updater: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(updater).set(value, block)
}
