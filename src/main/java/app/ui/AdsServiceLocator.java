/*
 * Builds a fixed set of ad and app services and exposes each one as a public final field. The
 * static INSTANCE is created when the class is initialized, so everything that reads INSTANCE
 * shares one set. The constructor first creates every object into a local variable and configures
 * some of them. It then assigns all the fields in one block at the end. Nothing is created lazily.
 * The only choice made at runtime is the navigation policy, which depends on the device API level.
 */
package app.ui;

import android.os.Build;

import com.google.android.gms.internal.ads.zzazg;
import com.google.android.gms.internal.ads.zzbat;
import com.google.android.gms.internal.ads.zzbbi;
import com.google.android.gms.internal.ads.zzbct;
import com.google.android.gms.internal.ads.zzbdm;
import com.google.android.gms.internal.ads.zzbnz;
import com.google.android.gms.internal.ads.zzbpb;
import com.google.android.gms.internal.ads.zzbwe;
import com.google.android.gms.internal.ads.zzbyv;
import com.google.android.gms.internal.ads.zzbzz;
import com.google.android.gms.internal.ads.zzcap;
import com.google.android.gms.internal.ads.zzcaw;
import com.google.android.gms.internal.ads.zzcdk;
import com.google.android.gms.internal.ads.zzcfx;
import com.google.android.gms.internal.ads.zzeeq;

public final class AdsServiceLocator {
    /**
     * Created eagerly during class initialization. The constructor is public, so any other
     * instance builds its own separate set of services.
     */
    public static final AdsServiceLocator INSTANCE = new AdsServiceLocator();

    public final ThreadPool taskExecutor;
    public final EventBus eventBus;
    public final UserPresenceState dispatcher;
    public final zzcfx configHolder;
    public final NavigationPolicy navigationPolicy;
    public final zzazg adRequestFactory;
    public final zzbzz errorReporter;
    public final AdOptions adOptions;
    public final zzbat adCache;
    public final AdStatus adStatus;
    public final TimeoutConfig timeoutConfig;
    public final zzbct adMetrics;
    public final zzbdm adSignals;
    public final AdCacheStore adCacheStore;
    public final zzbwe adRenderer;
    public final zzcap adTracker;
    public final zzbnz adValidator;
    public final AdSession adSession;
    public final AdConfig adConfig;
    public final ThreadPool adLimiter;
    public final AdEventLog adEventLog;
    public final zzbpb adPolicy;
    public final AdPool adPool;
    public final zzeeq adReporter;
    public final zzbyv adScheduler;
    public final ReceiverRegistry adHandler;
    public final zzcdk adDeviceInfoProvider;
    public final zzcaw adCreative;
    /**
     * Initialized inline, so it is set before the constructor body runs. Unlike the other fields,
     * it is not built in the constructor.
     */
    public final PreferenceHolder state = new PreferenceHolder();

    public AdsServiceLocator() {
        ThreadPool taskExecutor = new ThreadPool(8);
        EventBus appBus = new EventBus(17);
        UserPresenceState sessionDispatcher = new UserPresenceState();
        zzcfx configHolder = new zzcfx();
        int sdk = Build.VERSION.SDK_INT;
        // Tests API levels from highest to lowest and takes the first subclass that matches. For
        // example, SDK 29 fails the R check (30) but passes P (28), so it gets
        // NavigationPolicyApi28; anything below N (24) gets the base NavigationPolicy. The checks
        // must stay in descending order, or a newer device would match an older branch.
        NavigationPolicy navigationPolicy = sdk >= Build.VERSION_CODES.R ? new NavigationPolicyApi30()
                : sdk >= Build.VERSION_CODES.P ? new NavigationPolicyApi28()
                : sdk >= Build.VERSION_CODES.O ? new NavigationPolicyApi26()
                : sdk >= Build.VERSION_CODES.N ? new NavigationPolicyApi24()
                : new NavigationPolicy();
        zzazg adRequestFactory = new zzazg();
        zzbzz errorReporter = new zzbzz();
        AdOptions adOptions = new AdOptions();
        // The options are changed right after construction, so the ad options always start unmuted
        // at full volume (1.0), whatever AdOptions sets itself.
        adOptions.muted = false;
        adOptions.volume = 1.0f;
        zzbat adCache = new zzbat();
        TimeoutConfig timeoutConfig = new TimeoutConfig(4);
        // Sets the timeout to zero after construction, replacing the value the constructor left
        // there.
        timeoutConfig.timeoutMillis = 0L;
        zzbct adMetrics = new zzbct();
        zzbdm adSignals = new zzbdm();
        AdCacheStore adCacheStore = new AdCacheStore();
        zzbwe adRenderer = new zzbwe();
        zzcap adTracker = new zzcap();
        zzbnz adValidator = new zzbnz();
        AdConfig adConfig = new AdConfig();
        // The config and the session start with every text field null, the config disabled and the
        // session state at 0. The session gets its own fresh lock object, so synchronizing on it
        // only coordinates code that uses this same session instance.
        adConfig.endpoint = null;
        adConfig.enabled = false;
        adConfig.token = null;
        adConfig.region = null;
        adConfig.version = null;
        AdSession adSession = new AdSession();
        adSession.sessionId = null;
        adSession.sessionToken = null;
        adSession.state = 0;
        adSession.lock = new Object();
        // A separate ThreadPool instance from taskExecutor, stored as adLimiter.
        ThreadPool taskRunner = new ThreadPool(9);
        AdEventLog adEventLog = new AdEventLog();
        zzbpb adPolicy = new zzbpb();
        AdPool adPool = new AdPool(1);
        zzeeq adReporter = new zzeeq();
        new zzbbi();
        zzbyv adScheduler = new zzbyv();
        ReceiverRegistry receiverRegistry = new ReceiverRegistry();
        zzcdk adDeviceInfoProvider = new zzcdk();
        zzcaw adCreative = new zzcaw();

        // All fields are assigned only after every object above has been built and configured.
        // adStatus takes the shared AdStatus.INSTANCE instead of a new object. The locals
        // taskRunner and receiverRegistry are stored as adLimiter and adHandler.
        this.taskExecutor = taskExecutor;
        this.eventBus = appBus;
        this.dispatcher = sessionDispatcher;
        this.configHolder = configHolder;
        this.navigationPolicy = navigationPolicy;
        this.adRequestFactory = adRequestFactory;
        this.errorReporter = errorReporter;
        this.adOptions = adOptions;
        this.adCache = adCache;
        this.adStatus = AdStatus.INSTANCE;
        this.timeoutConfig = timeoutConfig;
        this.adMetrics = adMetrics;
        this.adSignals = adSignals;
        this.adCacheStore = adCacheStore;
        this.adRenderer = adRenderer;
        this.adTracker = adTracker;
        this.adValidator = adValidator;
        this.adSession = adSession;
        this.adConfig = adConfig;
        this.adLimiter = taskRunner;
        this.adEventLog = adEventLog;
        this.adPolicy = adPolicy;
        this.adPool = adPool;
        this.adReporter = adReporter;
        this.adScheduler = adScheduler;
        this.adHandler = receiverRegistry;
        this.adDeviceInfoProvider = adDeviceInfoProvider;
        this.adCreative = adCreative;
    }
}
