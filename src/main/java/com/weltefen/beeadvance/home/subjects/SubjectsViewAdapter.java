/*
 * Feeds the subjects list into a RecyclerView. Entries that report hasAd() become ad rows, built
 * and bound by BaseEntityAdapter, and all others become subject rows. The list is the caller's own
 * object, held by reference, so the owner must call a notify method after changing it. A tap on a
 * subject row starts UnitActivity with that subject as the "subject" extra.
 */
package com.weltefen.beeadvance.home.subjects;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltefen.beeadvance.BaseEntityAdapter;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.entity.Entity;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.units.UnitActivity;

import java.util.List;
import java.util.Locale;

class SubjectsViewAdapter extends BaseEntityAdapter {

    private final List<Subject> subjects;

    SubjectsViewAdapter(Context context, List<Subject> subjects) {
        super(context);
        this.subjects = subjects;
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    // 1 marks an ad slot, 0 a regular subject row
    @Override
    public int getItemViewType(int position) {
        return subjects.get(position).hasAd() ? Entity.AD : Entity.CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than CONTENT falls through to the ad holder.
        if (viewType == Entity.CONTENT) {
            return new SubjectsItemViewHolder(inflater
                    .inflate(R.layout.item_subject, parent, false));
        }
        return createAdViewHolder(parent, R.layout.item_ad_subject);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {
        Subject subject = subjects.get(position);
        // Branches on the holder's own type instead of re-reading hasAd, so the cast matches the
        // holder that was created for this type.
        if (holder.getItemViewType() == Entity.CONTENT) {

            final SubjectsItemViewHolder itemHolder = (SubjectsItemViewHolder) holder;

            itemHolder.name.setText(subject.getName());
            // The listener is replaced on every bind, so a recycled row opens its current subject.
            itemHolder.itemView.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), UnitActivity.class);
                intent.putExtra("subject", subject);
                view.getContext().startActivity(intent);
            });
            // %d needs an integral count; a value of 12 gives "12 units in this subject".
            itemHolder.description.setText(String.format(Locale.getDefault(),
                    "%d units in this subject", subject.getUnits()));
        } else {
            bindAd((AdViewHolder) holder, subject);
        }
    }

    @Override
    protected List<? extends Entity> getItems() {
        // Lets BaseEntityAdapter reach the same list used for the rows.
        return subjects;
    }

    class SubjectsItemViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView description;

        SubjectsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
