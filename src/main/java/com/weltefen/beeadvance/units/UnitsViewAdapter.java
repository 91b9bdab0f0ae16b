/*
 * Feeds a RecyclerView from a unit list shared with UnitFragment, with ad rows for entries whose
 * hasAd is true. Content rows show the name, a photo loaded by Glide and a "Unit - n | k topics"
 * line, and pass taps to the listener. Ad rows are created and bound through BaseEntityAdapter.
 */
package com.weltefen.beeadvance.units;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.weltefen.beeadvance.BaseEntityAdapter;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.entity.Entity;
import com.weltefen.beeadvance.entity.Unit;

import java.util.List;
import java.util.Locale;

class UnitsViewAdapter extends BaseEntityAdapter {

    private final List<Unit> units;
    private final UnitClickListener listener;

    @Override
    public int getItemCount() {
        return units.size();
    }

    @Override
    public int getItemViewType(int position) {
        return units.get(position).hasAd() ? Entity.AD : Entity.CONTENT;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Entity.CONTENT) {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unit, parent,
                            false);
            return new UnitItemViewHolder(view);
        } else {
            return this.createAdViewHolder(parent, R.layout.item_ad_unit);
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Unit unit = this.units.get(position);
        // Card margins are applied at every position, ad or content, before the branch.
        this.applyCardMargins(position, holder);
        if (holder.getItemViewType() == Entity.CONTENT) {
            UnitItemViewHolder itemHolder = (UnitItemViewHolder) holder;
            itemHolder.name.setText(unit.getName());
            // Glide loads getPhoto() asynchronously into the photo view, with the request tied to
            // the item view's context.
            Glide.with(holder.itemView.getContext()).load(unit.getPhoto())
                    .into(itemHolder.photo);
            // The listener captures this position's unit; rebinding a recycled view replaces it.
            itemHolder.itemView.setOnClickListener((view) -> {
                this.listener.onUnitClick(unit);
            });
            // Example: position 0 with 1 topic reads "Unit - 1 | 1 topic", while position 2 with 5
            // topics reads "Unit - 3 | 5 topics". The default locale decides the digits.
            itemHolder.description.setText(String.format(Locale.getDefault(),
                    unit.getTopics() == 1 ? "Unit - %d | %d topic" : "Unit - %d | %d topics", unit.getPosition() + 1, unit.getTopics()));
        } else {
            this.bindAd((BaseEntityAdapter.AdViewHolder) holder, unit);
        }
    }

    @Override
    protected List<? extends Entity> getItems() {
        return this.units;
    }

    UnitsViewAdapter(Context context, List<Unit> units, UnitClickListener listener) {
        super(context);
        this.units = units;
        this.listener = listener;
    }

    interface UnitClickListener {
        void onUnitClick(Unit unit);
    }

    class UnitItemViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView description;
        ImageView photo;

        UnitItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
