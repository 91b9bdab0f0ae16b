/*
 * Binds the notifications RecyclerView and the empty-state view into NotificationFragment after
 * the base binding runs. On unbind it clears them before letting the base clear its own fields.
 */
package com.weltefen.beeadvance.notification;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.weltefen.beeadvance.BaseFragment_ViewBinding;
import com.weltefen.beeadvance.R;

public class NotificationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private NotificationFragment target;

  public NotificationFragment_ViewBinding(NotificationFragment target, View source) {
    super(target, source);

    this.target = target;

    target.notificationsView = Utils.findRequiredViewAsType(source, R.id.notificationsView, "field 'notificationsView'", RecyclerView.class);
    // Bound as a plain View, since the fragment only toggles its visibility.
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsView = null;
    target.emptyView = null;

    super.unbind();
  }
}
