/*
 * Connects UnitFragment's unitsView to the R.id.unitsView RecyclerView on top of the base fragment
 * bindings, and clears it again on unbind.
 */
package com.weltefen.beeadvance.units;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.weltefen.beeadvance.BaseFragment_ViewBinding;
import com.weltefen.beeadvance.R;

public class UnitFragment_ViewBinding extends BaseFragment_ViewBinding {

    private UnitFragment fragment;

    public UnitFragment_ViewBinding(UnitFragment fragment, View view) {
        super(fragment, view);
        this.fragment = fragment;
        fragment.unitsView = Utils.findRequiredViewAsType(view, R.id.unitsView, "field 'unitsView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {
        UnitFragment fragment = this.fragment;
        // A second unbind finds the reference already null and throws. The field is cleared before
        // the base unbind runs.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            fragment.unitsView = null;
            super.unbind();
        }
    }
}
