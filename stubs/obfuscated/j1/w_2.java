// Stand-in name: obfuscated androidx.compose.ui.layout.LayoutKt (a = materializerOf, published for
// the inline Layout; Java reaches it where Kotlin sees it as internal).
package j1;

import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class w_2 {
    private w_2() {}

    @SuppressWarnings("deprecation")
    public static Function3<SkippableUpdater<ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> a(Modifier modifier) {
        return LayoutKt.materializerOf(modifier);
    }
}
