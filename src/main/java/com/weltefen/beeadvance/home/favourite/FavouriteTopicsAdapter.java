/*
 * Renders favourite topics as a list, choosing per item between a normal topic row and an ad row.
 * The list is the caller's own object, held by reference and read directly for counts and binding,
 * so the caller changes its contents and then calls updateItems. Tapping a content row passes the
 * topic to the listener set through setListener. With no listener set, the tap does nothing. Card
 * margins and ad binding come from the base adapter.
 */
package com.weltefen.beeadvance.home.favourite;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.weltefen.beeadvance.BaseEntityAdapter;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.contents.ContentActivity;
import com.weltefen.beeadvance.entity.Entity;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;

import java.util.List;

public class FavouriteTopicsAdapter extends BaseEntityAdapter {

  public interface TopicClickListener  {
    void onTopicClick(Topic topic);
  }

  /**
   * The list is not copied, so edits the owner makes show up here on the next redraw.
   */
  private final List<Topic> topics;

  /**
   * May stay null, in which case row taps are ignored.
   */
  private TopicClickListener listener;

  public FavouriteTopicsAdapter(Context context, List<Topic> topics) {
    super(context);
    this.topics = topics;
  }

  @Override public int getItemCount() {
    return topics.size();
  }

  public void setListener(TopicClickListener listener) {
    this.listener = listener;
  }

  // View type 1 marks an ad slot
  @Override public int getItemViewType(int position) {
    // The row type comes from the item's own ad flag, so creating and binding use the same choice
    // of holder for a position.
    return topics.get(position).hasAd() ? Entity.AD : Entity.CONTENT;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Any view type other than content builds an ad holder with the topic ad layout.
    return viewType == Entity.CONTENT ? new TopicItemViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favourite, parent, false))
        : createAdViewHolder(parent, R.layout.item_ad_topic);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Topic topic = topics.get(position);

    // Margins are applied to every row, ad rows included.
    applyCardMargins(position, holder);

    if (holder.getItemViewType() == Entity.CONTENT) {

      TopicItemViewHolder itemViewHolder = (TopicItemViewHolder) holder;
      itemViewHolder.name.setText(topic.getName());
      itemViewHolder.description.setText(topic.getDescription());

      itemViewHolder.itemView.setOnClickListener(view -> {

        Intent intent = new Intent(view.getContext(), ContentActivity.class);

        Unit unit = new Unit();
        unit.setId(topic.getUnit());

        Subject subject = new Subject();
        subject.setId(topic.getSubject());

        if(!TextUtils.isEmpty(topic.getDescription())){

          if(topic.getDescription().contains("\n")){
            String[] args = topic.getDescription().split("\n");
            if(args.length == 2){
              unit.setName(args[0]);
              subject.setName(args[1]);
            }
          }else{
            unit.setName(topic.getDescription());
            subject.setName("Basic Electrical Engineering");
          }


        }

        intent.putExtra("subject", subject);
        intent.putExtra("unit", unit);
        intent.putExtra("topic", topic);

        view.getContext().startActivity(intent);
      });

      // Replaces the listener set above
      itemViewHolder.itemView.setOnClickListener(view -> {
        // The topic is captured at each bind, so a recycled holder reports the topic of its most
        // recent position.
        if (listener != null) listener.onTopicClick(topic);
      });
    } else {
      // Ad rows are filled by the base class from the same item.
      bindAd((AdViewHolder) holder, topic);
    }
  }

  @Override protected List<? extends Entity> getItems() {
    // Gives the base class the same list the rows are drawn from.
    return topics;
  }

  class TopicItemViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView name;
    TextView description;

    TopicItemViewHolder(View itemView) {
      super(itemView);
      // Binding fills icon, name and description through the generated holder binding, which fails
      // if any of those views is missing.
      ButterKnife.bind(this, itemView);
    }
  }
}
