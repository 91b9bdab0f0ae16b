/*
 * Lists the notifications kept by FavouriteManager, with an empty-state view shown when there are
 * none. The list is read in onCreate and passed by reference to NotificationAdapter in
 * onViewCreated. It is refreshed in place when a NOTIFICATION_REFRESH event arrives, which the
 * messaging service posts after storing a new message.
 */
package com.weltefen.beeadvance.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.BaseFragment;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.entity.Error.Code;
import com.weltefen.beeadvance.entity.Notification;
import com.weltefen.beeadvance.database.FavouriteManager;

import java.util.List;

public class NotificationFragment extends BaseFragment {

    private List<Notification> notifications;
    private NotificationAdapter adapter;

    RecyclerView notificationsView;
    View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return bindViews(inflater.inflate(R.layout.fragment_notification, container, false));
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on onCreate, which runs before the view exists, having already loaded the list.
        emptyView.setVisibility(notifications.size() > 0 ? View.GONE : View.VISIBLE);
        notificationsView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NotificationAdapter(notifications, getActivity());
        notificationsView.setAdapter(adapter);
    }

    // Reloads the stored notifications
    @Override
    public void handleError(Code code) {
        // The error code is ignored. The list is refilled in place because the adapter holds this
        // same object, and the empty view is updated afterwards; this needs the adapter and
        // emptyView set up in onViewCreated.
        notifications.clear();
        notifications.addAll(new FavouriteManager(getActivity()).getNotifications());
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(notifications.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded here so the list exists before onViewCreated reads its size and hands it to the
        // adapter.
        notifications = new FavouriteManager(getActivity()).getNotifications();
    }

    @Override
    public void onMessageEvent(RefreshEvent event) {
        super.onMessageEvent(event);
        if (event == RefreshEvent.NOTIFICATION_REFRESH) {
            // Routes the refresh through handleError; the code passed has no effect there.
            handleError(Code.UNKNOWN_HOST);
        }
    }
}
