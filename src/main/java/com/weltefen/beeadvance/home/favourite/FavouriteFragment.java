/*
 * Shows the saved favourite topics in a vertical list with an empty-state view, and sends a tapped
 * topic either to the content screen or to the reader call. onCreate loads the favourites once and
 * gives that same list object to the adapter, so later refreshes must change the list in place
 * rather than replace it. onViewCreated wires up the list and sets the empty view, which relies on
 * onCreate having already filled topics. A favourite refresh event reloads the list through
 * handleError.
 */
package com.weltefen.beeadvance.home.favourite;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.BaseFragment;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.contents.ContentActivity;
import com.weltefen.beeadvance.entity.Error;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;
import com.weltefen.beeadvance.database.FavouriteManager;

import java.util.List;

public class FavouriteFragment extends BaseFragment  {
  private FavouriteTopicsAdapter topicsAdapter;
  /**
   * The adapter holds this same list, so reassigning the field after onCreate would leave the
   * adapter showing the old data.
   */
  private List<Topic> topics;

  RecyclerView favouriteView;
  View emptyView;

  public FavouriteFragment() {
    // Required empty public constructor
  }

  public static FavouriteFragment newInstance() {
    FavouriteFragment fragment = new FavouriteFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return bindViews(inflater.inflate(R.layout.fragment_favourite, container, false));
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The empty view shows only when there are no favourites. topics is non-null here because
    // onCreate runs before onViewCreated.
    emptyView.setVisibility(topics.size() > 0 ? View.GONE : View.VISIBLE);

    favouriteView.setLayoutManager(new LinearLayoutManager(getContext()));
    favouriteView.setAdapter(topicsAdapter);
  }

  @Override public void handleError(Error.Code code) {
    // The list is cleared and refilled in place so the adapter sees the new favourites before
    // updateItems redraws.
    topics.clear();
    topics.addAll(new FavouriteManager(getContext()).getFavourites());
    topicsAdapter.updateItems();
    emptyView.setVisibility(topics.size() > 0 ? View.GONE : View.VISIBLE);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    topics = new FavouriteManager(getContext()).getFavourites();

    topicsAdapter = new FavouriteTopicsAdapter(getContext(), topics);
    topicsAdapter.setListener(topic -> {
      // Topics with a subject id open the content screen. Topics without one go to the reader call
      // with an address built from the name.
      if(topic.getSubject() != null){

        Intent intent = new Intent(getContext(), ContentActivity.class);

        Unit unit = new Unit();
        unit.setId(topic.getUnit());

        Subject subject = new Subject();
        subject.setId(topic.getSubject());

        // The description holds "unit\nsubject", or only the unit name
        if(!TextUtils.isEmpty(topic.getDescription())){

          if(topic.getDescription().contains("\n")){
            String[] args = topic.getDescription().split("\n");
            // For example, "Unit 2\nCircuits" fills both names. "A\nB\nC" splits into three parts,
            // and "A\n" splits into one because split drops the trailing empty part, so both of
            // those leave the names unset.
            if(args.length == 2){
              unit.setName(args[0]);
              subject.setName(args[1]);
            }
          }else{
            unit.setName(topic.getDescription());
            subject.setName("Basic Electrical Engineering");
          }


        }

        intent.putExtra("subject", subject);
        intent.putExtra("unit", unit);
        intent.putExtra("topic", topic);

        startActivity(intent);
      }else{
        com.folioreader.b_2.b()
            .a("bee.json", topicUrl(topic));
        Log.d("getHref()", topicUrl(topic));
      }

    });
  }

  private String topicUrl(Topic topic){
    // Builds the address from the topic name: trimmed, lowercased, and with each run of non-word
    // characters turned into one hyphen. For example, "Star/Delta (3-phase)" becomes
    // "star-delta-3-phase-".
    return "https://library.example/epub/books/basic-electrical-engineering/"+topic.getName().trim().toLowerCase().replaceAll("\\W+", "-");
  }


  @Override public void onMessageEvent(RefreshEvent event) {
    super.onMessageEvent(event);

    // Only the favourite refresh event triggers a reload. handleError ignores the code it is given
    // and just reloads from storage.
    if (event == RefreshEvent.FAVOURITE_REFRESH) {
      handleError(Error.Code.UNKNOWN_HOST);
    }
  }
}
