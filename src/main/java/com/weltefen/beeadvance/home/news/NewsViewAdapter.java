/*
 * Renders news items as rows showing title, publish time and thumbnail, or as ad rows when an item
 * is flagged for an ad. Tapping a content row opens the in-app browser activity with the item's
 * link and title. The item list belongs to the caller and is read directly, so the fragment
 * refills it and then calls updateItems.
 */
package com.weltefen.beeadvance.home.news;

import android.content.Context;
import android.content.Intent;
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
import com.weltefen.beeadvance.browser.WebViewActivity;
import com.weltefen.beeadvance.entity.Channel;
import com.weltefen.beeadvance.entity.Entity;
import com.weltefen.beeadvance.util.TimeFormatter;

import java.util.List;

class NewsViewAdapter extends BaseEntityAdapter {

  private final List<Channel.Item> items;
  NewsViewAdapter(Context context, List<Channel.Item> items) {
    super(context);
    this.items = items;
  }

  @Override public int getItemCount() {
    return items.size();
  }

  // View type 1 marks an ad slot
  @Override public int getItemViewType(int position) {
    return items.get(position).hasAd() ? Entity.AD : Entity.CONTENT;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than content yields an ad holder using the news ad layout.
    return viewType == Entity.CONTENT ?
        new NewsItemViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false))
        : createAdViewHolder(parent, R.layout.item_ad_news);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Channel.Item item = items.get(position);

    // Unlike the favourites adapter, applyCardMargins runs only for non-ad rows.
    if (holder.getItemViewType() == Entity.CONTENT) {
      applyCardMargins(position, holder);

      NewsItemViewHolder itemViewHolder = (NewsItemViewHolder) holder;
      itemViewHolder.title.setText(item.getTitle());
      // The publish date goes through the formatter's date step and then its time step, and every
      // "updated " in the result is removed.
      itemViewHolder.description.setText(
          TimeFormatter.formatTime(holder.itemView.getContext(),TimeFormatter.formatDate(item.getPubDate())).replace("updated ",""));

      itemViewHolder.itemView.setOnClickListener(view -> {
        // The link and title are passed as extras under the keys url and title.
        Intent intent = new Intent(view.getContext(), WebViewActivity.class);
        intent.putExtra("url",item.getLink());
        intent.putExtra("title",item.getTitle());
        view.getContext().startActivity(intent);
      });

      // The thumbnail address is pulled from the item's description, and the placeholder icon
      // shows while the image loads.
      Glide.with(holder.itemView.getContext())
          .load(TimeFormatter.extractImageUrl(item.getDescription()))
          .placeholder(R.drawable.ic_unit)
          .into(itemViewHolder.icon);
    } else {
      // Ad rows get no card margins here.
      bindAd((AdViewHolder) holder, item);
    }
  }

  @Override protected List<? extends Entity> getItems() {
    return items;
  }

  @Override public void updateItems() {
    super.updateItems();
  }

  class NewsItemViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView title;
    TextView description;

    NewsItemViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
