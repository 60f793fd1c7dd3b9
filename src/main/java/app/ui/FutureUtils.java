/*
 * Static helpers that forward to ResultFuture completion methods and to LocaleList construction
 * and comparison; warmUp has an empty body.
 */
package app.ui;

import android.os.LocaleList;

import java.util.Locale;

abstract public class FutureUtils {
    public static void warmUp() {
    }

    /**
     * localeList.equals(obj) is invoked, so a null localeList throws NullPointerException while a
     * null obj gives false.
     */
    public static boolean matchesLocaleList(Object obj, LocaleList localeList) {
        return localeList.equals(obj);
    }

    public static void completeFuture(ResultFuture future, Object obj) {
        future.complete(obj);
    }

    public static void completeFutureExceptionally(ResultFuture future, Throwable th) {
        future.completeExceptionally(th);
    }

    public static void failFuture(ResultFuture future,
                                  LookupException notFoundException) {
        future.completeExceptionally(notFoundException);
    }

    public static void completeFutureWith(ResultFuture future,
                                          LocaleResult locale) {
        future.complete(locale);
    }

    public static LocaleList toLocaleList(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }
}
