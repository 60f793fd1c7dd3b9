/*
 * castToBoundary hands an InvocationHandler to the WebView support library's boundary utility,
 * which returns an object of the requested type whose calls go to that handler.
 */
package app.ui;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import java.lang.reflect.InvocationHandler;

public final class CoroutineUtils {
    public static <T> T castToBoundary(Class<T> type, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler);
    }

    public static Continuation createContinuation(Object receiver, Object completion, SuspendBlock block) {
        return null;
    }

    public static Object getSuspendResult(Continuation continuation) {
        return null;
    }
}
