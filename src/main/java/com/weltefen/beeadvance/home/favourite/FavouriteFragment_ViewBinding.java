/*
 * Connects the favourites fragment to its list and empty-state views after the base binding runs,
 * and clears them again on unbind.
 */
package com.weltefen.beeadvance.home.favourite;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.weltefen.beeadvance.BaseFragment_ViewBinding;
import com.weltefen.beeadvance.R;

public class FavouriteFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FavouriteFragment target;

  @UiThread public FavouriteFragment_ViewBinding(FavouriteFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups stop binding with an error that names the field if the layout lacks the id,
    // so the layout must contain both views.
    target.favouriteView = Utils.findRequiredViewAsType(source, R.id.favouriteView, "field 'favouriteView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override public void unbind() {
    FavouriteFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This class clears its own fields before the base binding releases its part.
    target.favouriteView = null;
    target.emptyView = null;

    super.unbind();
  }
}
