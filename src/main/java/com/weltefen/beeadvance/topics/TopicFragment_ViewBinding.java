/*
 * Connects TopicFragment's topicsView to the R.id.topicsView RecyclerView on top of the base
 * fragment bindings, and clears it again on unbind.
 */
package com.weltefen.beeadvance.topics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.weltefen.beeadvance.BaseFragment_ViewBinding;
import com.weltefen.beeadvance.R;

public class TopicFragment_ViewBinding extends BaseFragment_ViewBinding {
	
    private TopicFragment fragment;

    public TopicFragment_ViewBinding(TopicFragment fragment, View view) {
        super(fragment, view);
        this.fragment = fragment;
        fragment.topicsView = Utils.findRequiredViewAsType(view, R.id.topicsView, "field 'topicsView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        TopicFragment fragment = this.fragment;
        // A second unbind finds the reference already null and throws. The field is cleared before
        // the base unbind runs.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.topicsView = null;
            super.unbind();
        }
    }
}
