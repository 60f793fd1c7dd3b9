/*
 * Fixes the RecyclerView adapter's holder type to BaseViewHolder and leaves counts and binding to
 * subclasses.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
