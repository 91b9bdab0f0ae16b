/*
 * Fills the topic intro screen. onCreateView inflates the layout and passes it to the base class's
 * bindViews, whose binding fills the four TextView fields. onViewCreated then writes the names
 * from getTopic() and getUnit(), and writes the number and description only when the topic has a
 * position.
 */
package com.weltefen.beeadvance.contents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltefen.beeadvance.BaseFragment;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.entity.Error;

public class TopicIntroFragment extends BaseFragment {

    /**
     * Assigned by TopicIntroFragment_ViewBinding from the inflated layout; null before binding and
     * after unbind.
     */
    TextView mTopicView;
    TextView mUnitView;
    TextView mDescriptionView;
    TextView mTopicNumber;

    public static TopicIntroFragment newInstance() {
        Bundle args = new Bundle();

        TopicIntroFragment fragment = new TopicIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return bindViews(inflater.inflate(R.layout.fragment_topic_intro, container, false));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTopicView.setText(getTopic().getName());
        mUnitView.setText(getUnit().getName());

        if (getTopic().getPosition() > -1) {
            // Position is zero-based, so position 0 shows "1" and 4 shows "5"; the description is
            // set only in this branch, otherwise it keeps the layout's own text.
            mTopicNumber.setText("" + (getTopic().getPosition() + 1));
            mDescriptionView.setText(getTopic().getDescription());

        } else {
            // Topic has no position: clear the number
            mTopicNumber.setText("");
        }
    }

    @Override
    public void handleError(Error.Code code) {

    }
}
