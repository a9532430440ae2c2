// Stand-in names: obfuscated kotlin.jvm.functions.Function2 (I0 = invoke) and Function3 (p0 = invoke).
package wn

interface p_2<P1, P2, R> : Function2<P1, P2, R> {
    fun I0(p1: P1, p2: P2): R
    override fun invoke(p1: P1, p2: P2): R = I0(p1, p2)
}

interface q_2<P1, P2, P3, R> : Function3<P1, P2, P3, R> {
    fun p0(p1: P1, p2: P2, p3: P3): R
    override fun invoke(p1: P1, p2: P2, p3: P3): R = p0(p1, p2, p3)
}
