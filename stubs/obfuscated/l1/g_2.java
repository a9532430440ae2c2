// Stand-in name: obfuscated androidx.compose.ui.node.ComposeUiNode; g0 is its companion (a =
// Constructor, b = SetDensity, c = SetLayoutDirection, d = SetMeasurePolicy, f = SetViewConfiguration).
// ComposeUiNode is published only for inline layouts, which Java reaches where Kotlin sees it as internal.
package l1;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    public static final Companion g0 = new Companion();

    private g_2() {}

    public static final class Companion {
        private Companion() {}

        public Function0<ComposeUiNode> a() { return ComposeUiNode.Companion.getConstructor(); }
        public Function2<ComposeUiNode, Density, Unit> b() { return ComposeUiNode.Companion.getSetDensity(); }
        public Function2<ComposeUiNode, LayoutDirection, Unit> c() { return ComposeUiNode.Companion.getSetLayoutDirection(); }
        public Function2<ComposeUiNode, MeasurePolicy, Unit> d() { return ComposeUiNode.Companion.getSetMeasurePolicy(); }
        public Function2<ComposeUiNode, ViewConfiguration, Unit> f() { return ComposeUiNode.Companion.getSetViewConfiguration(); }
    }
}
