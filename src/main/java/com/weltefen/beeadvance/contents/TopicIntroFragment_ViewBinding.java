/*
 * Looks up each of the fragment's four TextViews by resource id in the inflated view and assigns
 * it to the matching field; unbind clears them so the fragment no longer holds the views.
 */
package com.weltefen.beeadvance.contents;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.weltefen.beeadvance.BaseFragment_ViewBinding;
import com.weltefen.beeadvance.R;

public class TopicIntroFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TopicIntroFragment target;

  public TopicIntroFragment_ViewBinding(TopicIntroFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not a TextView; the
    // quoted string names the field in that error.
    target.mTopicView = Utils.findRequiredViewAsType(source, R.id.topic, "field 'mTopicView'", TextView.class);
    target.mUnitView = Utils.findRequiredViewAsType(source, R.id.unit, "field 'mUnitView'", TextView.class);
    target.mDescriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescriptionView'", TextView.class);
    target.mTopicNumber = Utils.findRequiredViewAsType(source, R.id.topicNumber, "field 'mTopicNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicIntroFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopicView = null;
    target.mUnitView = null;
    target.mDescriptionView = null;
    target.mTopicNumber = null;

    // The subclass fields are cleared before the base binding releases its own.
    super.unbind();
  }
}
