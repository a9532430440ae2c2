// Stand-in name: obfuscated kotlin.Unit (its INSTANCE is `a`, see the callers' package files).
package jn

typealias l0_2 = Unit
