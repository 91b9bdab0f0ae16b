/*
 * Shows a list of subjects fetched from RemoteContentRepository, with a progress indicator while
 * loading and an error message on failure. The subject list is created on attach and handed by
 * reference to SubjectsViewAdapter once the view exists. When the repository calls back, the list
 * is refilled in place, so the adapter always reads the same object. Loading starts in
 * onActivityCreated, which runs after onViewCreated has built the adapter that the callback
 * notifies; handleError restarts the same load.
 */
package com.weltefen.beeadvance.home.subjects;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.BaseFragment;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.entity.Error;
import com.weltefen.beeadvance.entity.Error.Code;
import com.weltefen.beeadvance.entity.Subject;
import com.weltefen.beeadvance.repository.ContentRepository;
import com.weltefen.beeadvance.repository.RemoteContentRepository;

import java.util.ArrayList;
import java.util.List;

public class SubjectsFragment extends BaseFragment
        implements ContentRepository.SubjectsCallback {

    /**
     * Assigned by SubjectsFragment_ViewBinding from R.id.subjectsView; it is package-private so
     * that binding class can set it.
     */
    RecyclerView subjectsView;

    private List<Subject> subjects;
    private SubjectsViewAdapter subjectsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return bindViews(inflater.inflate(R.layout.fragment_subjects, container, false));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so it exists before onViewCreated passes it to the adapter.
        subjects = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        subjectsView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subjectsAdapter = new SubjectsViewAdapter(getActivity(), subjects);
        subjectsView.setAdapter(subjectsAdapter);
    }

    @Override
    public void handleError(Code code) {
        // Retries by repeating the initial load; the error code is not inspected.
        setProgressVisible(true);
        RemoteContentRepository.getInstance().loadSubjects(this);
    }

    @Override
    public void onError(Error error) {
        setProgressVisible(false);
        showError(error.message());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setProgressVisible(true);
        RemoteContentRepository.getInstance().loadSubjects(this);
    }

    @Override
    public void onSubjectsLoaded(List<Subject> subjects) {
        setProgressVisible(false);
        // Clears and refills instead of replacing the field, because the adapter holds this same
        // list object.
        this.subjects.clear();
        this.subjects.addAll(subjects);
        subjectsAdapter.notifyDataSetChanged();
    }

}
