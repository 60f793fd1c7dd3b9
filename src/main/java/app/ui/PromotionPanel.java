/*
 * Builds and refreshes a settings panel with a grid of promotion apps and a brother list section.
 * initViews must run first: it loads the promotion apps, finds the views and sets the grid span.
 * initBrothers then creates the AdapterUpdater host, shows or hides the brother section from the
 * alliance config and starts its fetch, and wires a PromotionAdapter for non-empty apps. refresh
 * depends on host and the adapter from initBrothers; it registers a package add/remove receiver
 * unless restricted and reloads the promotion rows.
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.trinea.developer.options.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class PromotionPanel {
    public final PermissionAwareActivity activity;
    public RecyclerView brotherList;
    public View brotherLayout;
    public View brotherHeader;
    public TextView brotherMore;
    /**
     * When true, setHeaderVisibility keeps the header gone whatever visibility is requested.
     */
    public boolean brotherHidden;
    public TextView brotherText;
    public int columnCount;
    public final PermissionAwareActivity context;
    /**
     * Created by initBrothers and read by refresh, so refresh needs initBrothers to have run
     * first.
     */
    public AdapterUpdater host;
    public BrotherAdapter brotherAdapter;
    public PromotionAdapter adapter;
    public RecyclerView promotionRecycler;
    /**
     * Promotion entries loaded in initViews; initBrothers copies them into the adapter.
     */
    public ArrayList apps;
    public ProgressBar progressBar;

    /**
     * context and activity are the same activity. The grid starts at two columns and the brother
     * header starts visible.
     */
    public PromotionPanel(final PermissionAwareActivity baseActivity) {
        this.brotherHidden = false;
        this.columnCount = 2;
        this.context = baseActivity;
        this.activity = baseActivity;
    }

    public final void setHeaderVisibility(final int visibility) {
        if (this.brotherHidden) {
            this.brotherHeader.setVisibility(View.GONE);
        } else {
            this.brotherHeader.setVisibility(visibility);
        }
    }

    public final void initBrothers() {
        // The updater carries the activity, its PackageManager and this panel; the MultiDelegate
        // and TypedHolder built later receive it.
        final AdapterUpdater host = new AdapterUpdater(1);
        final PermissionAwareActivity activity = this.activity;
        host.owner = activity;
        host.payload = activity.getPackageManager();
        host.extra = this;
        host.callback = null;
        this.host = host;
        final Object config = AboutConfigProvider.from(activity).getConfig();
        AboutConfig.AllianceInfo config2;
        if (config == null) {
            config2 = null;
        }
        else {
            config2 = ((AboutConfig)config).alliance;
        }
        // A missing config or a missing alliance section hides the brother layout just as
        // isShowBrothers being false does.
        if (config2 != null && config2.isShowBrothers) {
            this.brotherLayout.setVisibility(View.VISIBLE);
            final PermissionAwareActivity owner = (PermissionAwareActivity)host.owner;
            // Requests the brother list with the package name, device info and signature; the
            // response goes asynchronously to a MultiDelegate wrapping host.
            ApiClientFactory.getInstance(owner).create(ApiService.class).fetchBrothers(owner.getPackageName(), SystemInfoHelper.getDeviceInfo(owner), UrlUtils.getSignature(owner)).addCallback(new MultiDelegate(host, 3));
        }
        else {
            this.brotherLayout.setVisibility(View.GONE);
        }
        // Reads apps and promotionRecycler, both set by initViews; an empty or null list hides the
        // grid and no adapter is made.
        if (!MapUtils.isEmpty(this.apps)) {
            this.promotionRecycler.setVisibility(View.VISIBLE);
            final ArrayList apps = this.apps;
            final PromotionAdapter adapter = new PromotionAdapter();
            final HashMap itemAdapters = adapter.itemAdapters = new HashMap();
            final HashMap typeMap = new HashMap();
            adapter.typeMap = typeMap;
            adapter.nextTypeId = 0;
            adapter.inflater = LayoutInflater.from(activity);
            // items is a new list holding the entries of apps, so later adds or removes on apps do
            // not reach the adapter.
            adapter.items = new ArrayList();
            if (!MapUtils.isEmpty(apps)) {
                adapter.items.addAll(apps);
            }
            this.adapter = adapter;
            final ItemEventNames itemAdapter = new ItemEventNames();
            itemAdapter.context = this.context;
            itemAdapters.put(ActionItem.class, itemAdapter);
            // Only ActionItem is registered: starting from nextTypeId 0 it gets view type 0 and
            // nextTypeId becomes 1, so any other item class in apps makes the adapter throw.
            if (!typeMap.containsKey(ActionItem.class)) {
                final int nextViewType = adapter.nextTypeId++;
                typeMap.put(ActionItem.class, Integer.valueOf(nextViewType));
            }
            this.promotionRecycler.setAdapter(this.adapter);
            return;
        }
        this.promotionRecycler.setVisibility(View.GONE);
    }

    public final void initViews() {
        final PermissionAwareActivity context = this.activity;
        // May be null, in which case the size below counts as 0.
        final ArrayList promotionApps = KotlinIntrinsics.getPromotionApps(context);
        this.apps = promotionApps;
        this.promotionRecycler = this.context.findViewById(R.id.promotion_list);
        int size;
        if (promotionApps == null) {
            size = 0;
        }
        else {
            size = promotionApps.size();
        }
        int resources;
        // Span count is the app count capped at the image_text_item_span_count resource, falling
        // back to that resource when there are no apps; with a resource of 4, three apps give 3
        // columns and none give 4.
        if ((resources = Math.min(size, context.getResources().getInteger(R.integer.image_text_item_span_count))) <= 0) {
            resources = context.getResources().getInteger(R.integer.image_text_item_span_count);
        }
        this.promotionRecycler.setLayoutManager(new GridLayoutManager(resources));
        this.brotherLayout = this.context.findViewById(R.id.brother_layout);
        this.brotherList = this.context.findViewById(R.id.brother_list);
        this.brotherList.setLayoutManager(new LinearLayoutManager(1));
        this.brotherHeader = this.context.findViewById(R.id.brother_header);
        this.brotherText = this.context.findViewById(R.id.brother_text);
        this.progressBar = this.context.findViewById(R.id.brother_progress_bar);
        final TextView brotherMore = this.context.findViewById(R.id.brother_more);
        // brother_more is optional; its click listener is set only when the view exists.
        if ((this.brotherMore = brotherMore) != null) {
            brotherMore.setOnClickListener(new BrotherMoreClickListener(this, 0));
        }
    }

    public final void refresh() {
        final AdapterUpdater host = this.host;
        final PermissionAwareActivity activity = (PermissionAwareActivity)host.owner;
        final Object config = AboutConfigProvider.from(activity).getConfig();
        AboutConfig.AllianceInfo config2;
        if (config == null) {
            config2 = null;
        }
        else {
            config2 = ((AboutConfig)config).alliance;
        }
        // A missing config or alliance section passes false to isRestricted.
        boolean b = false;
        if (config2 != null) {
            b = config2.isCooking;
        }
        if (!UrlUtils.isRestricted(activity, b)) {
            // The receiver is kept in host.slot; each unrestricted call to refresh builds and
            // registers a new one.
            final DispatchReceiver receiver = new DispatchReceiver(new TypedHolder(host, 4));
            host.slot = receiver;
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PACKAGE_ADDED");
            intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
            // Package broadcasts carry a package: data URI, and a filter without a data scheme
            // matches only intents without data, so this scheme is needed.
            intentFilter.addDataScheme("package");
            // From UPSIDE_DOWN_CAKE on, registration goes through ReceiverCompat with
            // RECEIVER_EXPORTED; older versions use the plain two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ReceiverCompat.registerReceiver(activity, receiver, intentFilter, Context.RECEIVER_EXPORTED);
            }
            else {
                activity.registerReceiver(receiver, intentFilter);
            }
        }
        final RecyclerView promotionRecycler = this.promotionRecycler;
        // Rows are reloaded only when the grid is visible and an adapter exists, so a grid hidden
        // by initBrothers stays hidden here even if apps appear later.
        if (promotionRecycler != null && promotionRecycler.getVisibility() == View.VISIBLE && this.adapter != null) {
            final ArrayList promotionApps = KotlinIntrinsics.getPromotionApps(this.activity);
            final PromotionAdapter adapter = this.adapter;
            adapter.items = new ArrayList();
            if (!MapUtils.isEmpty(promotionApps)) {
                adapter.items.addAll(promotionApps);
            }
            // notifyChanged reports that the whole data set changed, so every visible row is
            // rebound.
            adapter.observable.notifyChanged();
        }
    }
}
