// Stand-in for a renamed androidx.fragment.app fragment manager: the queue of pending requests; it holds no fragments.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class Oo0Ooo0o00 {
    public final ArrayDeque<Object> o00O0oO = new ArrayDeque<>();
    public final Store oOoo0O00o = new Store();

    public static class Store {
        public <T> T o0O0Ooo0O0(String who) { return null; }
    }
}
