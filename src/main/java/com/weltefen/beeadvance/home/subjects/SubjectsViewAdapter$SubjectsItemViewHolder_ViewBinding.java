/*
 * Fills the icon, name and description views of a subject row holder from its inflated item view,
 * and nulls them on unbind so the holder stops referencing them. The constructor runs when the
 * holder calls ButterKnife.bind.
 */
package com.weltefen.beeadvance.home.subjects;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltefen.beeadvance.R;

public class SubjectsViewAdapter$SubjectsItemViewHolder_ViewBinding implements Unbinder {
  private SubjectsViewAdapter.SubjectsItemViewHolder target;

  public SubjectsViewAdapter$SubjectsItemViewHolder_ViewBinding(SubjectsViewAdapter.SubjectsItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_subject lacks the id or the view has another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    SubjectsViewAdapter.SubjectsItemViewHolder target = this.target;
    // A second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.description = null;
  }
}
