/*
 * Adapts a three-argument callback, with the superclass given the arity, receiver, owner, name,
 * signature and flags, so that a value is passed to UndeliveredElements.deliver together with the
 * element handler of the SettingsRequest in V and the given context. Kind 0 passes the value as
 * is, while other kinds first unwrap it from an m90 through m90.a. Neither branch uses the
 * throwable argument.
 */
package app.core;

import app.core.fg1;
import app.core.m90;
import app.core.mg1;
import app.core.tl0;
import app.core.wv4;
import app.core.x22;
import app.core.zf1;

public final class ErrorHandler extends mg1 implements fg1 {
    public final int i;

    /**
     * The last argument selects the branch; the others go unchanged to the superclass.
     */
    public ErrorHandler(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int extra, int kind) {
        super(arity, receiver, owner, name, signature, flags, extra);
        this.i = kind;
    }

    @Override
    public final Object invoke(Object throwable, Object value, Object coroutineContext) {
        switch (this.i) {
            case 0: {
                Throwable cause = (Throwable) throwable;
                zf1 function1 = ((SettingsRequest) V).elementHandler;
                x22.W(function1);
                UndeliveredElements.deliver(function1, value, (tl0) coroutineContext);
                return wv4.a;
            }
            default: {
                Throwable cause = (Throwable) throwable;
                Object boxedResult = ((m90) value).a;
                tl0 context = (tl0) coroutineContext;
                zf1 function1 = ((SettingsRequest) V).elementHandler;
                x22.W(function1);
                Object element = m90.a(boxedResult);
                x22.W(element);
                UndeliveredElements.deliver(function1, element, context);
                return wv4.a;
            }
        }
    }
}
