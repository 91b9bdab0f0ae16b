/*
 * Binds the news fragment's list view after the base binding and releases it on unbind.
 */
package com.weltefen.beeadvance.home.news;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.weltefen.beeadvance.BaseFragment_ViewBinding;
import com.weltefen.beeadvance.R;

public class NewsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NewsFragment target;

  @UiThread public NewsFragment_ViewBinding(NewsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming newsView if the layout has no such id or the view is not a
    // RecyclerView.
    target.newsView = Utils.findRequiredViewAsType(source, R.id.newsView, "field 'newsView'", RecyclerView.class);
  }

  @Override public void unbind() {
    NewsFragment target = this.target;
    // Unbinding twice throws. The subclass field is cleared before the base part is released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsView = null;

    super.unbind();
  }
}
