/*
 * Looks up the icon, name, description and photo views of a unit row, stores them in the holder's
 * fields, and clears all four on unbind.
 */
package com.weltefen.beeadvance.units;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltefen.beeadvance.R;

public class UnitsViewAdapter$UnitItemViewHolder_ViewBinding implements Unbinder {
	private UnitsViewAdapter.UnitItemViewHolder holder;

	public UnitsViewAdapter$UnitItemViewHolder_ViewBinding(UnitsViewAdapter.UnitItemViewHolder holder, View view) {
		this.holder = holder;
		// These are required lookups, so a layout missing one of these ids, or holding another
		// view type under it, fails here. The photo field comes from R.id.unitPhoto.
		holder.icon = Utils.findRequiredViewAsType(view, R.id.icon, "field 'icon'", ImageView.class);
		holder.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
		holder.description = Utils.findRequiredViewAsType(view, R.id.description, "field 'description'", TextView.class);
		holder.photo = Utils.findRequiredViewAsType(view, R.id.unitPhoto, "field 'photo'", ImageView.class);
	}

	@Override
	public void unbind() {
		UnitsViewAdapter.UnitItemViewHolder holder = this.holder;
		// Unbinding twice throws, because the first call clears the holder reference.
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.holder = null;
			holder.icon = null;
			holder.name = null;
			holder.description = null;
			holder.photo = null;
		}
	}
}
