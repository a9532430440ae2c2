// Stand-in names used by this package's decompiled lambdas: obfuscated Composer members
// (i = skipping, J = skipToGroupEnd, A/P = start/endReplaceableGroup, r = consume, j = applier,
// G = startReusableNode, f = inserting, k = createNode, p = useNode, H/c = disable/enableReusing,
// t = endNode).
@file:OptIn(InternalComposeApi::class)

package commentary.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.InternalComposeApi

internal fun Composer.i() = skipping
internal fun Composer.J() = skipToGroupEnd()
internal fun Composer.A(key: Int) = startReplaceableGroup(key)
internal fun Composer.P() = endReplaceableGroup()
internal fun <T> Composer.r(local: CompositionLocal<T>): T = consume(local)
internal fun Composer.j() = applier
internal fun Composer.G() = startReusableNode()
internal fun Composer.f() = inserting
internal fun <T> Composer.k(factory: () -> T) = createNode(factory)
internal fun Composer.p() = useNode()
internal fun Composer.H() = disableReusing()
internal fun Composer.c() = enableReusing()
internal fun Composer.t() = endNode()
