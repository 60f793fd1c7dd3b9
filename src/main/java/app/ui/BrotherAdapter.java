/*
 * Binds a list of AllianceEntry items to inflated rows. Each row shows the installed app's label,
 * or the package name when the lookup fails, and a text for the entry's status. Tapping a row
 * either starts the installed app through InstallLauncher or opens the package in the detected
 * market. The adapter reads items on every bind, so a replaced list shows only after the adapter
 * is notified.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.trinea.developer.options.R;

import java.util.List;

// The brother apps list: name and what a tap does (1 open, 0 install, 2 update through the store).
public final class BrotherAdapter extends RecyclerViewAdapter {
    public final PermissionAwareActivity context;
    public List items;

    public BrotherAdapter(PermissionAwareActivity context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brother, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The click lambda captures this entry and reads its status when the row is tapped, not
        // when it was bound.
        final AllianceEntry entry = (AllianceEntry) items.get(position);
        CharSequence name = entry.getPackageName();
        try {
            // getApplicationInfo throws NameNotFoundException for a package that isn't installed.
            name = context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(entry.getPackageName(), 0));
        } catch (Exception e) {
            // not installed: the package name stands
        }
        ((TextView) holder.itemView.findViewById(R.id.name)).setText(name);
        ((TextView) holder.itemView.findViewById(R.id.desc)).setText(entry.getStatus() == 1 ? R.string.brother_open
                : entry.getStatus() == 2 ? R.string.brother_update : R.string.brother_install);
        holder.itemView.setOnClickListener(v -> {
            if (entry.getStatus() == 1) {
                InstallLauncher.getInstance().launch(context, context.getPackageManager().getLaunchIntentForPackage(entry.getPackageName()), true);
            } else {
                // Every status other than 1, meaning 0, 2 or any unknown value, opens the market
                // page for the package.
                SystemInfoHelper.openMarket(context, entry.getPackageName(), SystemInfoHelper.getMarketPackage(context), true);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be shown before any items arrive.
        return items == null ? 0 : items.size();
    }
}
