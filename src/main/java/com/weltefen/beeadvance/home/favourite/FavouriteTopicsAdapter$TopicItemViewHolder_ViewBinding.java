/*
 * Fills a favourite row holder's icon, name and description views from the row layout, and sets
 * them back to null on unbind.
 */
package com.weltefen.beeadvance.home.favourite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltefen.beeadvance.R;

public class FavouriteTopicsAdapter$TopicItemViewHolder_ViewBinding implements Unbinder {
  private FavouriteTopicsAdapter.TopicItemViewHolder target;

  @UiThread public FavouriteTopicsAdapter$TopicItemViewHolder_ViewBinding(
      FavouriteTopicsAdapter.TopicItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class stops binding
    // with an error that names the field.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override public void unbind() {
    FavouriteTopicsAdapter.TopicItemViewHolder target = this.target;
    // target is cleared first, so any later unbind call throws and unbinding can run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.description = null;
  }
}
