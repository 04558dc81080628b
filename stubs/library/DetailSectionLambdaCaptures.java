// Stand-ins for what the library kind of DetailSectionLambda reads: case 1 is material3's text-field
// decoration box restart (TextFieldImplKt.CommonDecorationBox and its TextFieldType enum, both internal
// to the library), under the minified names vj4 and tk4 that DetailSectionLambda imports. Nothing in
// the app creates that case; the real library runs its own code. Members called only.
package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The decoration box: the library draws it; this stand-in draws nothing. */
final class vj4 {
    private vj4() {
    }

    static void a(CharSequence value, Function2 innerTextField, TextFieldLabelPosition labelPosition, Function3 label,
            Function2 first, Function2 second, Function2 third, boolean enabled, boolean selected,
            MutableInteractionSource interactionSource, PaddingValues contentPadding, TextFieldColors colors,
            ComposableLambda container, Composer composer, int changed, int changed1) {
    }
}

/** The text-field type enum; only its values array is read. */
final class tk4 {
    static final tk4[] $VALUES = new tk4[0];

    private tk4() {
    }
}
