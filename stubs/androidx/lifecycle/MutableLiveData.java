// Stand-in for androidx.lifecycle.MutableLiveData: the posted value waits in a slot until the runnable publishes it.
package androidx.lifecycle;

public class MutableLiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public volatile Object mData;
    public final Runnable mPostValueRunnable = () -> {
        synchronized (mDataLock) {
            // LiveData then calls setValue to notify observers; not here.
            mData = mPendingData;
            mPendingData = NOT_SET;
        }
    };
}
