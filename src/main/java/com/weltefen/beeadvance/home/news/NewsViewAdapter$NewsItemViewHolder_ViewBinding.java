/*
 * Fills a news row holder's icon, title and description from the row layout, and clears them on
 * unbind.
 */
package com.weltefen.beeadvance.home.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltefen.beeadvance.R;

public class NewsViewAdapter$NewsItemViewHolder_ViewBinding implements Unbinder {
  private NewsViewAdapter.NewsItemViewHolder target;

  @UiThread public NewsViewAdapter$NewsItemViewHolder_ViewBinding(
      NewsViewAdapter.NewsItemViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // The title field reads the view with id name, so the news row layout must use that id for its
    // headline.
    target.title = Utils.findRequiredViewAsType(source, R.id.name, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override public void unbind() {
    NewsViewAdapter.NewsItemViewHolder target = this.target;
    // Once target is cleared, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.description = null;
  }
}
