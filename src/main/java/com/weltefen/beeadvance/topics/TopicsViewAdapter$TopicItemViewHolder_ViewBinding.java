/*
 * Looks up the icon, name and description views of a topic row, stores them in the holder's
 * fields, and clears them on unbind.
 */
package com.weltefen.beeadvance.topics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltefen.beeadvance.R;

public class TopicsViewAdapter$TopicItemViewHolder_ViewBinding implements Unbinder {
    private TopicsViewAdapter.TopicItemViewHolder holder;

    public TopicsViewAdapter$TopicItemViewHolder_ViewBinding(TopicsViewAdapter.TopicItemViewHolder holder,
            View view) {
        this.holder = holder;
        // These are required lookups, so a layout missing one of these ids, or holding another
        // view type under it, fails here.
        holder.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
        holder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
        holder.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'",
                TextView.class);
    }

    @Override
    public void unbind() {
        TopicsViewAdapter.TopicItemViewHolder holder = this.holder;
        // Unbinding twice throws, because the first call clears the holder reference.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            holder.icon = null;
            holder.name = null;
            holder.description = null;
        }
    }
}
