// Stand-in name: obfuscated androidx.compose.foundation.layout.BoxScopeInstance (a.a = align).
package t;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class g_2 {
    public static final g_2 a = new g_2();

    private g_2() {}

    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }
}
