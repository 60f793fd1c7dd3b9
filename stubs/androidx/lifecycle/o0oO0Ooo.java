// Stand-in for a renamed androidx.lifecycle MutableLiveData: the posted value waits in a slot until the runnable publishes it.
package androidx.lifecycle;

public class o0oO0Ooo {
    public static final Object O00oo0OOOo = new Object();
    public final Object Oo0Ooo0o00_2 = new Object();
    public volatile Object o00o0Ooo0o = O00oo0OOOo;
    public volatile Object value;
    public final Runnable oOO0o00O0 = () -> {
        synchronized (Oo0Ooo0o00_2) {
            value = o00o0Ooo0o;
            o00o0Ooo0o = O00oo0OOOo;
        }
    };
}
