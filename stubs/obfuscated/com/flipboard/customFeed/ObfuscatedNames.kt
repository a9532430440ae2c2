// Stand-in names used by this package: obfuscated kotlinx Json members (a = serializersModule, e = encodeToJsonElement, here
// with the nullable value the repository passes).
package com.flipboard.customFeed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

internal fun Json.a() = serializersModule
internal fun <T : Any> Json.e(serializer: KSerializer<T>, value: T?): JsonElement = encodeToJsonElement(serializer.nullable, value)
