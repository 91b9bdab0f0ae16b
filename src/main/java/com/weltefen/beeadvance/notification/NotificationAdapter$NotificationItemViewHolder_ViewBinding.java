/*
 * Fills the image, title, body, time and details views of a notification row holder from its
 * inflated item view, and nulls them on unbind. The constructor runs when the holder calls
 * ButterKnife.bind, and a second unbind throws.
 */
package com.weltefen.beeadvance.notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltefen.beeadvance.R;

public class NotificationAdapter$NotificationItemViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.NotificationItemViewHolder target;

  public NotificationAdapter$NotificationItemViewHolder_ViewBinding(NotificationAdapter.NotificationItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if item_notification lacks the id or the view has a different type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The viewDetails field is bound from R.id.view, not from an id named after the field.
    target.viewDetails = Utils.findRequiredViewAsType(source, R.id.view, "field 'viewDetails'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationAdapter.NotificationItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.body = null;
    target.time = null;
    target.viewDetails = null;
  }
}
