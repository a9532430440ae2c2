package commentary.composables

import androidx.lifecycle.f_2
import g0.l_2

interface CommentaryHost {
    val lifecycleOwner: f_2

    /**
     * This takes a composer and a change mask, the same shape as the two-input lambdas' I0.
     */
    fun Content(composer: l_2, changed: Int)
}
