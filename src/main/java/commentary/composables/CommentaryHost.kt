package commentary.composables

import androidx.compose.runtime.Composable
import androidx.lifecycle.f_2

interface CommentaryHost {
    val lifecycleOwner: f_2

    @Composable
    fun Content()
}
