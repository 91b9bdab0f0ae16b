/*
 * Feeds a RecyclerView from a topic list that the caller owns and changes, mixing topic rows with
 * ad rows. Entries whose hasAd is true become ad views created and bound through
 * BaseEntityAdapter. The others show their name and a cleaned description and report clicks to the
 * listener. updateItems prepares ad entries in that same list and requests ads when enough of them
 * exist.
 */
package com.weltefen.beeadvance.topics;

import android.content.Context;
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
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.util.ListUtils;

import java.util.List;

class TopicsViewAdapter extends BaseEntityAdapter {

    private final TopicsViewAdapter.TopicClickListener listener;
    private final List<Topic> topics;

    @Override
    public int getItemCount() {
        return this.topics.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.topics.get(position).hasAd() ? Entity.AD : Entity.CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Entity.CONTENT) {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent,
                            false);
            return new TopicsViewAdapter.TopicItemViewHolder(view);
        } else {
            return this.createAdViewHolder(parent, R.layout.item_ad_topic);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Topic topic = this.topics.get(position);
        // Card margins are applied at every position, ad or content, before the branch.
        this.applyCardMargins(position, holder);
        if (holder.getItemViewType() == Entity.CONTENT) {

            TopicsViewAdapter.TopicItemViewHolder topicHolder =
                    (TopicsViewAdapter.TopicItemViewHolder) holder;
            topicHolder.name.setText(topic.getName());

            // Example: the name "Ohm's Law" with the description "Ohm's Law: volts; amps\n" gives
            // "voltsamps", since the separators are removed with no space left in their place.
            topicHolder.description.setText(topic.getDescription().replace(topic.getName(), "")
                    .replace("; ", "").replace(": ", "").replace("\n", ""));

            // The listener captures this position's topic; rebinding a recycled view replaces it.
            topicHolder.itemView.setOnClickListener((view) -> {
                this.listener.onTopicClick(topic);
            });
        } else {
            this.bindAd((BaseEntityAdapter.AdViewHolder) holder, topic);
        }

    }

    @Override public void updateItems() {
        this.clearAds();
        List<? extends Entity> list = this.getItems();
        // insertAds works on the list returned by getItems, which is the shared topics list. Ads
        // are then requested only beyond two: 5 ad entries call loadAds(3), while 2 or fewer call
        // nothing.
        ListUtils.insertAds(4, list);
        int adsCount = 0;

        for (Entity entity : list) {
            if (entity.hasAd()) {
                ++adsCount;
            }
        }
        if (adsCount > 2) {
            this.loadAds(adsCount - 2);
        }
    }

    @Override
    protected List<? extends Entity> getItems() {
        return this.topics;
    }

    TopicsViewAdapter(Context context, List<Topic> topics,
            TopicsViewAdapter.TopicClickListener listener) {
        super(context);
        this.topics = topics;
        this.listener = listener;
    }

    interface TopicClickListener {
        void onTopicClick(Topic topic);
    }

    class TopicItemViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView description;

        TopicItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
