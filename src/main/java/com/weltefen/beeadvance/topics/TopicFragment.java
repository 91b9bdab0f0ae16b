/*
 * Lists the topics of one unit and hands clicked topics on. onCreate builds a presenter over the
 * remote repository, a topic list and an adapter that shares that same list, then asks the
 * presenter to load. Results arrive through showTopics, which refills the shared list, refreshes
 * the adapter and sets the title. onViewCreated attaches the adapter and sets the title again, so
 * the title is right whichever of loading and view creation ends last.
 */
package com.weltefen.beeadvance.topics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.BaseFragment;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.repository.RemoteContentRepository;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends 
	
	BaseFragment implements TopicView, TopicsViewAdapter.TopicClickListener {

    RecyclerView topicsView;
    private TopicsViewAdapter adapter;
    private List<Topic> topics;
    private TopicPresenter presenter;
    
    // Book link: topic name in lower case, non-word runs replaced by dashes
    private String buildTopicUrl(Topic topic) {
        // Example: the name " Ohm's Law " becomes "ohm's law" after trimming and lower-casing,
        // then "ohm-s-law", since the apostrophe and the space are each a non-word run.
        return "https://ebooks.example/epub/books/basic-electrical-engineering/" +
                topic.getName().trim().toLowerCase().replaceAll("\\W+", "-");
    }

    @Override
    public void handleError(com.weltefen.beeadvance.entity.Error.Code code) {
        // reloadTopics goes straight to the repository without the null and empty-id checks of
        // loadTopics, so getUnit() must give a valid unit here.
        presenter.reloadTopics(getUnit());
    }

    @Override
    public void onTopicClick(Topic topic) {
        // The same link is passed on together with "bee.json" and is also written to the debug
        // log.
        com.folioreader.b_2.b().a("bee.json", buildTopicUrl(topic));
        Log.d("getHref()", buildTopicUrl(topic));
    }

    private void updateTitle() {
        // Runs only once topics exist and the fragment is attached, because getString needs an
        // attached context.
        if (topics.size() > 0 && isAdded()) {
            int topicsCount = 0;
            for (Topic topic : topics) {
                // Only entries whose hasAd is false are counted, so ad entries the adapter may
                // place into the shared list don't inflate the number.
                if (!topic.hasAd()) {
                    topicsCount++;
                }
            }
            // Example: a unit at position 0 with 3 content topics gives the format arguments 1 and
            // 3; exactly one topic picks the singular string.
            int titleRes = topicsCount == 1 ? R.string.title_fragment_topic_one
                    : R.string.title_fragment_topic;
            setTitle(getString(titleRes,
                    getUnit().getPosition() + 1, topicsCount));
            setProgressVisible(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setSubtitle(getUnit().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        return this.bindViews(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new TopicPresenterImpl(this, RemoteContentRepository.getInstance());
        this.topics = new ArrayList<>();
        // The adapter keeps this same list object. It is created before loadTopics, so a result
        // that arrives at once finds it ready for updateItems.
        this.adapter = new TopicsViewAdapter(getActivity(), this.topics, this);
        this.presenter.loadTopics(this.getUnit());
    }

    @Override
    public void setPresenter(TopicPresenter presenter) {

    }

    @Override
    public void showErrorMessage(String errorMessage) {
    	showError(errorMessage);
    }

    @Override
    public void showTopics(List<Topic> topics) {
        // The list is refilled in place rather than the field being replaced, which keeps the
        // adapter's reference pointing at the current data.
        this.topics.clear();
        this.topics.addAll(topics);
        this.adapter.updateItems();
        this.updateTitle();
    }

    @Override
    public void setProgressVisible(boolean visible) {
        super.setProgressVisible(visible);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.topicsView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.topicsView.setAdapter(this.adapter);
        this.updateTitle();
    }

    public TopicFragment() {
    	setRetainInstance(true);
    }
}
