/*
 * Shows stored notifications in a RecyclerView. Entries that report hasAd() become ad rows handled
 * by BaseEntityAdapter, and the rest become notification rows. Each row's type decides both what
 * it displays and where a tap goes: NONE shows text only and does nothing on tap, and TOPIC parses
 * its data JSON into subject, unit and topic for ContentActivity. PROMOTION and NEWS show an image
 * and open their link in WebViewActivity. The list is the caller's object, shared by reference.
 */
package com.weltefen.beeadvance.notification;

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

import com.bumptech.glide.Glide;
import com.fasterxml.jackson.databind.ObjectMapper;

import com.weltefen.beeadvance.BaseEntityAdapter;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.browser.WebViewActivity;
import com.weltefen.beeadvance.contents.ContentActivity;
import com.weltefen.beeadvance.entity.Entity;
import com.weltefen.beeadvance.entity.Notification;
import com.weltefen.beeadvance.util.TimeFormatter;

import java.io.IOException;
import java.util.List;

public class NotificationAdapter extends BaseEntityAdapter {

    private List<Notification> notifications;
    /**
     * Used to load images and start ContentActivity; the notification fragment passes its
     * activity.
     */
    private Context context;

    public NotificationAdapter(List<Notification> notifications, Context context) {
        super(context);
        this.notifications = notifications;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    // 1 marks an ad slot, 0 a regular notification row
    @Override
    public int getItemViewType(int position) {
        return notifications.get(position).hasAd() ? Entity.AD : Entity.CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than CONTENT gets the ad holder with the item_ad_topic layout.
        if (viewType == Entity.CONTENT) {
            return new NotificationAdapter.NotificationItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_notification, parent, false));
        }
        return createAdViewHolder(parent, R.layout.item_ad_topic);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Notification notificationItem = notifications.get(position);
        if (holder.getItemViewType() == Entity.CONTENT) {
            final NotificationAdapter.NotificationItemViewHolder itemHolder =
                    (NotificationAdapter.NotificationItemViewHolder) holder;
            itemHolder.title.setText(notificationItem.title());
            itemHolder.body.setText(notificationItem.body());
            // TimeFormatter turns the stored millisecond timestamp into display text for this
            // context.
            itemHolder.time.setText(TimeFormatter.formatTime(holder.itemView.getContext(), notificationItem.time()));
            // Replaced on every bind, so a recycled row acts for the notification now at this
            // position.
            itemHolder.itemView.setOnClickListener(view -> {
                switch (notificationItem.type()) {
                    case NONE:
                        break;
                    case TOPIC:
                        Intent intent = new Intent(context, ContentActivity.class);
                        try {
                            // A fresh Jackson ObjectMapper parses the data string on each tap;
                            // malformed JSON throws an IOException subtype, and the tap then does
                            // nothing beyond printing the trace.
                            Notification.Data data = new ObjectMapper()
                                    .readValue(notificationItem.data(), Notification.Data.class);
                            intent.putExtra("subject", data.getSubject());
                            intent.putExtra("unit", data.getUnit());
                            intent.putExtra("topic", data.getTopic());
                            context.startActivity(intent);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    case PROMOTION:
                    case NEWS:
                        // An empty or null link leaves the tap without effect.
                        if (!TextUtils.isEmpty(notificationItem.getLink())) {
                            Intent link = new Intent(view.getContext(), WebViewActivity.class);
                            link.putExtra("url", notificationItem.getLink());
                            link.putExtra("title", notificationItem.title());
                            view.getContext().startActivity(link);
                        }
                        break;
                }
            });

            // Images are sized to the full screen width with a height of 0.66 of it, truncated: a
            // width of 1080 px gives 1080 × 0.66 = 712.8, so 712 px.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Each case sets the visibility of both the image and the details view, so a recycled
            // holder never keeps the previous row's state.
            switch (notificationItem.type()) {
                case NONE:
                    itemHolder.image.setVisibility(View.GONE);
                    itemHolder.viewDetails.setVisibility(View.GONE);
                    break;
                case PROMOTION:
                    itemHolder.image.setVisibility(View.VISIBLE);

                    // A picture address takes precedence and also shows the details view.
                    if (!TextUtils.isEmpty(notificationItem.getPicture())) {
                        itemHolder.viewDetails.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load(notificationItem.getPicture())
                                .override(screenWidth, (int) (screenWidth * 0.66))
                                .into(itemHolder.image);
                        break;
                    }

                    // Without a picture the data field holds the image address
                    itemHolder.viewDetails.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(notificationItem.data())
                            .override(screenWidth, (int) (screenWidth * 0.66))
                            .into(itemHolder.image);
                    break;
                case NEWS:
                    itemHolder.image.setVisibility(View.VISIBLE);
                    itemHolder.viewDetails.setVisibility(View.VISIBLE);
                    // NEWS loads its image from the picture field; the link is the article.
                    Glide.with(context)
                            .load(notificationItem.getPicture())
                            .override(screenWidth, (int) (screenWidth * 0.66))
                            .into(itemHolder.image);
                    break;
                case TOPIC:
                    // TOPIC rows hide the image and show only the details view.
                    itemHolder.viewDetails.setVisibility(View.VISIBLE);
                    itemHolder.image.setVisibility(View.GONE);
                    break;
            }
        } else {
            bindAd((AdViewHolder) holder, notificationItem);
        }
    }


    @Override
    protected List<? extends Entity> getItems() {
        // Exposes the same list to BaseEntityAdapter.
        return notifications;
    }

    class NotificationItemViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView title;
        TextView body;
        TextView time;
        TextView viewDetails;

        NotificationItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
