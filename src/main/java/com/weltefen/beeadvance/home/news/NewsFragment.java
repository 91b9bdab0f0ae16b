/*
 * Loads news items from the remote repository and lists them, showing a progress indicator while a
 * load is pending. onCreate creates the item list and adapter once and starts the first load.
 * Because the instance is retained, these survive configuration changes and the load is not
 * repeated on rotation. Results arrive through onItemsLoaded or onError, and handleError starts a
 * fresh load.
 */
package com.weltefen.beeadvance.home.news;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.BaseFragment;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.entity.Channel;
import com.weltefen.beeadvance.entity.Error;
import com.weltefen.beeadvance.repository.ContentRepository;
import com.weltefen.beeadvance.repository.RemoteContentRepository;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment implements ContentRepository.ChannelItemsCallback {

  private NewsViewAdapter adapter;
  private List<Channel.Item> items;

  RecyclerView newsView;

  public NewsFragment() {
    // Required empty public constructor
  }

  public static NewsFragment newInstance() {
    Bundle args = new Bundle();
    NewsFragment fragment = new NewsFragment();
    fragment.setArguments(args);
    // A retained instance skips onCreate when the screen is recreated, so the adapter and the
    // loaded items stay in memory.
    fragment.setRetainInstance(true);
    return fragment;
  }

  private void updateLoadingState(){
    // This only ever hides the indicator. With no items it leaves the indicator as it is, for
    // example still showing in onViewCreated while the first load is pending.
    if(items.size() > 0){
      setProgressVisible(false);
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return bindViews(inflater.inflate(R.layout.fragment_news, container, false));
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    newsView.setLayoutManager(new LinearLayoutManager(getContext()));
    newsView.setAdapter(adapter);

    updateLoadingState();
  }

  @Override public void handleError(Error.Code code) {
    setProgressVisible(true);
    // Retries the same load, with this fragment again as the callback.
    RemoteContentRepository.getInstance().loadNewsItems(this);
  }


  @Override public void onError(Error error) {
    setProgressVisible(false);
    showError(error.message());
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    items = new ArrayList<>();
    adapter = new NewsViewAdapter(getContext(), items);

    setProgressVisible(true);
    RemoteContentRepository.getInstance().loadNewsItems(this);
  }

  @Override public void onItemsLoaded(List<Channel.Item> items) {
    setProgressVisible(false);
    // Refills the list the adapter holds instead of replacing it, then asks the adapter to redraw.
    this.items.clear();
    this.items.addAll(items);
    adapter.updateItems();
    updateLoadingState();
  }
}
