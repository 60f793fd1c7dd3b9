/*
 * RecyclerView adapter whose item classes are mapped to view types by typeMap and to
 * ItemEventNames by itemAdapters; the caller fills items and both maps directly. getItemViewType
 * looks a type up by the item's class, onCreateViewHolder searches typeMap back from type to class
 * and inflates a ContentHost, and onBindViewHolder treats every item as an ActionItem. Binding
 * sets the name, the corner dot, an icon chosen by icon type, and a click listener.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.developer.options.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PromotionAdapter extends RecyclerViewAdapter
{

	/**
	 * Rows in display order; a null list counts as zero rows in getItemCount.
	 */
	public ArrayList items;
	/**
	 * Maps an item class to the ItemEventNames whose context becomes each holder's activity; a
	 * class missing here makes both create and bind throw AdapterException.
	 */
	public HashMap itemAdapters;
	/**
	 * Maps an item class to its Integer view type; lookups go from class to type when typing and
	 * from type to class when creating.
	 */
	public HashMap typeMap;
	public LayoutInflater inflater;
	/**
	 * Next view type to hand out when a class is first added to typeMap.
	 */
	public int nextTypeId;

	@Override
	public void onBindViewHolder(
			BaseViewHolder holder,
			int position)
	{
		PromotionItem item = (PromotionItem) this.items.get(position);

		// Null items are rejected here as well as when the view type is looked up.
		if (item == null)
		{
			throw new AdapterException("ItemData is null exception.");
		}

		// Only the presence of an item adapter is checked; binding still casts every item to
		// ActionItem, so any other class fails that cast.
		if (this.itemAdapters.get(item.getClass()) == null)
		{
			throw new AdapterException("No corresponding itemAdapter exception.");
		}

		// The holder must be the ContentHost built in onCreateViewHolder, which carries the
		// activity and the three child views.
		ContentHost host = (ContentHost) holder;
        View view = host.itemView;
        ImageView icon = host.icon;
        TextView name = host.name;

		PermissionAwareActivity context = host.activity;
		ActionItem actionItem = (ActionItem) item;

		name.setText(actionItem.getName(context));

		// Spacer items show only their name. The icon, the dot and the click listener are cleared.
		if (actionItem.isSpace())
		{
			icon.setImageDrawable(null);
			host.dot.setVisibility(View.GONE);
			view.setOnClickListener(null);
			return;
		}

		// The dot shows only when ActionItem.isShowCornerTipNow returns true for this item.
		host.dot.setVisibility(
				ActionItem.isShowCornerTipNow(context, actionItem) ? View.VISIBLE : View.GONE);

        // Icon types are 1 for a resource, 2 for a URL loaded asynchronously, and 3 for text drawn
        // into a bitmap; a URL item without a URL shows no image. Any other value leaves whatever
        // icon a recycled holder already had.
        switch (actionItem.getIconType())
		{
			case 1:
				// A zero or negative resource id leaves the icon and its visibility as they were.
				if (actionItem.getIconResId() > 0)
				{
					icon.setVisibility(View.VISIBLE);
					icon.setImageResource(actionItem.getIconResId());
				}
				break;

			case 2:
				icon.setVisibility(View.VISIBLE);
				if (!TextUtils.isEmpty(actionItem.getIconUrl()))
				{
					ImageLoader.with(context)
                            .load(actionItem.getIconUrl())
                            .into(icon);
				}
				else
				{
					icon.setImageDrawable(null);
				}
				break;

			case 3:
				icon.setVisibility(View.VISIBLE);

                String iconText = actionItem.getIconText();
                int textSize = 100;
                // set text attribute
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(textSize);
                paint.setColor(Color.BLACK);
                paint.setTextAlign(Paint.Align.LEFT);
                // ascent is negative, so its negation is the distance from the bitmap top to the
                // baseline; width and height are rounded by adding 0.5 before truncation, e.g. a
                // measured width of 250.6 gives 251 pixels.
                float baseline = -paint.ascent();

                // Create bitmap and Canvas to draw
				Bitmap iconBitmap = Bitmap.createBitmap(
						(int) (paint.measureText(iconText) + 0.5f),
						(int) (baseline + paint.descent() + 0.5f),
						Bitmap.Config.ARGB_8888);
				new Canvas(iconBitmap).drawText(iconText, 0, baseline, paint);
                icon.setImageBitmap(iconBitmap);
				break;
		}

        // view click listener
        if (actionItem.getOnClickListener() != null)
        {
            // A listener supplied by the item wins; otherwise a ShortcutClickListener is built
            // from the holder, the item and the constant 3, replacing any listener a recycled view
            // had.
            view.setOnClickListener(actionItem.getOnClickListener());
        }
        else
        {
            view.setOnClickListener(new ShortcutClickListener(host, actionItem, 3));
        }
    }

	@Override
	public BaseViewHolder onCreateViewHolder(
			ViewGroup parent,
			int viewType)
	{
		// Scans typeMap for the class whose type equals viewType; the first match is used and no
		// match ends in AdapterException.
		for (Map.Entry entry : (Set<Map.Entry>) this.typeMap.entrySet())
		{
			if (entry != null && viewType == ((Integer) entry.getValue()).intValue())
			{
                Class clazz = (Class) entry.getKey();

				ItemEventNames itemAdapter =
						(ItemEventNames) this.itemAdapters.get(clazz);
				if (itemAdapter == null)
				{
					throw new AdapterException("No corresponding itemAdapter exception.");
				}
				// Every view type inflates the same item_image_text layout; only the
				// ItemEventNames context differs between them.
				View view = this.inflater.inflate(R.layout.item_image_text, parent, false);
				ContentHost holder = new ContentHost(view);
				holder.activity = itemAdapter.context;
				holder.icon = view.findViewById(R.id.icon);
				holder.dot = view.findViewById(R.id.dot);
				holder.name = view.findViewById(R.id.name);
				return holder;
			}
		}

		throw new AdapterException("No corresponding viewType exception.");
	}

	@Override
	public int getItemCount()
	{
		return this.items == null ? 0 : this.items.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		PromotionItem item = (PromotionItem) this.items.get(position);
		if (item == null)
		{
			throw new AdapterException("ItemData is null exception.");
		}

        // A class never put in typeMap throws, naming the class in the message.
        Integer viewType = (Integer) this.typeMap.get(item.getClass());
		if (viewType == null)
		{
			throw new AdapterException(
					StringFormatter.join("No corresponding viewType exception, ",
							item.getClass().toString()));
		}

		return viewType;
	}
}
