// Stand-in name: obfuscated kotlin.collections.CollectionsKt (emptyList, first).
package kn

object s_2 {
    fun <T> j(): List<T> = emptyList()
    fun <T> m0(list: List<T>): T = list.first()
}
