/*
 * Binds the subjects RecyclerView into SubjectsFragment after the base class binds its own fields,
 * and clears it again on unbind.
 */
package com.weltefen.beeadvance.home.subjects;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.weltefen.beeadvance.BaseFragment_ViewBinding;
import com.weltefen.beeadvance.R;

public class SubjectsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectsFragment target;

  public SubjectsFragment_ViewBinding(SubjectsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks R.id.subjectsView or that view is not a RecyclerView; the quoted
    // field name goes into the message.
    target.subjectsView = Utils.findRequiredViewAsType(source, R.id.subjectsView, "field 'subjectsView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubjectsFragment target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectsView = null;

    super.unbind();
  }
}
