// Stand-in name: obfuscated androidx.compose.foundation.layout.BoxKt (h = rememberBoxMeasurePolicy,
// published for inline Box; Java reaches it where Kotlin sees it as internal).
package t;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class e_2 {
    private e_2() {}

    public static MeasurePolicy h(Alignment alignment, boolean propagateMinConstraints, Composer composer, int changed) {
        return BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed);
    }
}
