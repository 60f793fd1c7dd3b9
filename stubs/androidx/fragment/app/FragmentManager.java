// Stand-in for androidx.fragment.app.FragmentManager: the queue of launched requests; it holds no fragments.
package androidx.fragment.app;

import java.util.ArrayDeque;

public class FragmentManager {
    public final ArrayDeque<Object> mLaunchedFragments = new ArrayDeque<>();
    public final FragmentStore mFragmentStore = new FragmentStore();

    public static class FragmentStore {
        /**
         * Always null; AndroidX searches its active fragments.
         */
        public <T> T findFragmentByWho(String who) { return null; }
    }
}
