// Stand-in name: obfuscated androidx.compose.runtime.internal.ComposableLambdaKt
// (composableLambdaInstance), plus the unchecked cast that decompiled callers rely on.
package n0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

/**
 * Cast without Kotlin's function-arity check: `x as (A, Composer, Int) -> Unit` runs
 * TypeIntrinsics.beforeCheckcastToFunctionOfArity, which a ComposableLambdaImpl (arity 2) fails.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Any.uncheckedCast(): T = this as T

/**
 * Compose's composableLambdaInstance hands back the ComposableLambda itself. c returns a
 * ComposableAdapter around it, whose arity is the block's rather than the lambda's own.
 */
object c_2 {
    /** composableLambdaInstance(key, tracked, block), wrapped so that every cast its callers make holds. */
    fun c(key: Int, tracked: Boolean, block: Any): ComposableAdapter =
        ComposableAdapter(composableLambdaInstance(key, tracked, block), arityOf(block))

    private fun arityOf(block: Any): Int = when (block) {
        is FunctionBase<*> -> block.arity
        is Function0<*> -> 0
        is Function1<*, *> -> 1
        is Function2<*, *, *> -> 2
        else -> 3
    }
}

/** Reports the wrapped block's arity and renders it when invoked in any of the three shapes. */
class ComposableAdapter(private val lambda: ComposableLambda, private val blockArity: Int) :
    (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any?, FunctionBase<Any?> {
    override val arity: Int get() = blockArity
    override fun invoke(p1: Any?, p2: Any?): Any? = lambda.invoke(p1 as Composer, p2 as Int)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = lambda.invoke(p1, p2 as Composer, p3 as Int)
}
