/*
 * Checks a unit, shows progress and asks the remote repository for its topics, acting as the
 * repository's callback. Each outcome first hides progress, then forwards either the topic list or
 * the error message to the view.
 */
package com.weltefen.beeadvance.topics;

import android.text.TextUtils;

import com.weltefen.beeadvance.entity.Topic;
import com.weltefen.beeadvance.entity.Unit;
import com.weltefen.beeadvance.repository.ContentRepository;
import com.weltefen.beeadvance.repository.RemoteContentRepository;

import java.util.List;

class TopicPresenterImpl implements TopicPresenter, ContentRepository.TopicsCallback {

	private final TopicView view;
	private RemoteContentRepository repository;
	
    TopicPresenterImpl(TopicView view, RemoteContentRepository repository) {
    	this.view = view;
    	this.repository = repository;
        // Both fields are set before the view receives this presenter, so a view that calls back
        // at once finds them ready.
        view.setPresenter(this);
    }

    @Override
    public void loadTopics(Unit unit) {
        if (unit == null) {
            this.view.showErrorMessage("Not a valid unit!");
        } else if (TextUtils.isEmpty(unit.getId())) {
            this.view.showErrorMessage("Invalid unit!");
        } else {
            this.view.setProgressVisible(true);
            this.repository.loadTopics(unit.getId(), this);
        }
    }

    @Override
    public void onTopicsLoaded(List<Topic> topics) {
        this.view.setProgressVisible(false);
        this.view.showTopics(topics);
    }

    @Override
    public void reloadTopics(Unit unit) {
        this.view.setProgressVisible(true);
        this.repository.loadTopics(unit.getId(), this);
    }

	@Override
	public void onError(com.weltefen.beeadvance.entity.Error error) {
		this.view.setProgressVisible(false);
		this.view.showErrorMessage(error.message());
	}
}
