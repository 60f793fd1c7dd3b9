/*
 * Each method forwards unchanged to Kotlin's Intrinsics or ResultKt, so Java callers get the same
 * null checks and failure values that Kotlin code does.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

// Kotlin runtime checks and results, handed on to the Kotlin stdlib.
public final class RuntimeSupport {
    /**
     * Returns the failure value that a Kotlin Result holds for t.
     */
    public static Object createFailure(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    /**
     * Each check throws when its value is null; the string is used in the exception message to
     * name the parameter or expression.
     */
    public static void checkNotNull(Object o) {
        Intrinsics.checkNotNull(o);
    }

    public static void checkNotNull(Object o, String message) {
        Intrinsics.checkNotNull(o, message);
    }

    public static void checkNotNullParameter(Object o, String name) {
        Intrinsics.checkNotNullParameter(o, name);
    }

    public static void checkNotNullExpressionValue(Object o, String expression) {
        Intrinsics.checkNotNullExpressionValue(o, expression);
    }
}
