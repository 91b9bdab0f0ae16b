/*
 * Shows a fixed set of units and opens TopicActivity for a tapped unit. onCreate creates a list
 * shared with the adapter and starts a remote load with this fragment as the callback.
 * onUnitsLoaded keeps and orders the known units, numbers them, and refreshes the adapter and
 * title; onError shows the message instead.
 */
package com.weltefen.beeadvance.units;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weltefen.beeadvance.BaseFragment;
import com.weltefen.beeadvance.R;
import com.weltefen.beeadvance.entity.Unit;
import com.weltefen.beeadvance.repository.ContentRepository;
import com.weltefen.beeadvance.repository.RemoteContentRepository;
import com.weltefen.beeadvance.topics.TopicActivity;

import java.util.ArrayList;
import java.util.List;

public class UnitFragment extends BaseFragment implements
		ContentRepository.UnitsCallback, UnitsViewAdapter.UnitClickListener {

	RecyclerView unitsView;
	private List<Unit> units;
	private UnitsViewAdapter adapter;

	/**
	 * Returns a retained fragment, so onCreate and its load are not repeated on configuration
	 * changes.
	 */
	public static UnitFragment newInstance() {
		Bundle args = new Bundle();

		UnitFragment fragment = new UnitFragment();
		fragment.setArguments(args);
		fragment.setRetainInstance(true);
		return fragment;
	}

	@Override
	public void handleError(com.weltefen.beeadvance.entity.Error.Code code) {
		setProgressVisible(true);
		// Retries with the same argument as the first load in onCreate.
		RemoteContentRepository.getInstance().loadUnits("", this);
	}

	@Override
	public void onError(com.weltefen.beeadvance.entity.Error error) {
		setProgressVisible(false);
		showError(error.message());
	}

	@Override
	public void onUnitClick(Unit unit) {
		Intent intent = new Intent(getActivity(), TopicActivity.class);
		intent.putExtra("subject", getSubject());
		// The tapped Unit object itself travels as the "unit" extra, alongside the current
		// subject.
		intent.putExtra("unit", unit);
		startActivity(intent);
	}

	@Override
	public void onUnitsLoaded(List<Unit> units) {
		this.units.clear();
		List<Unit> sortedUnits = new ArrayList<>();
		// Units are shown in this fixed order; others are left out
		String[] sortedIds = { "584af000680e951f4818756d",
				"584af001680e951f4818756e", "584af002680e951f48187570",
				"584af004680e951f4818757b", "584af003680e951f48187574",
				"584af005680e951f48187582" };
		// i counts matches, not list slots, so positions stay contiguous. Example: a response
		// holding the sixth listed id, the first listed id and an unknown id yields the first at
		// position 0 and the sixth at position 1, and drops the unknown. An id that appears twice
		// is added twice.
		int i = 0;
		for (String unitId : sortedIds) {
			for (Unit unit : units) {
				if (unitId.equals(unit.getId())) {
					// This changes the received Unit objects; UnitsViewAdapter labels each one as
					// position + 1.
					unit.setPosition(i++);
					sortedUnits.add(unit);
				}
			}
		}
		this.units.addAll(sortedUnits);
		this.adapter.updateItems();
		this.updateTitle();
		this.setProgressVisible(false);
	}

	private void updateTitle() {
		// Skipped until units exist and the fragment is attached, because getString needs a
		// context. onViewCreated calls it too, so the title appears whichever step finishes last.
		if (this.units.size() > 0 && this.isAdded()) {
			this.setTitle(getString(R.string.title_fragment_unit));
			this.setProgressVisible(false);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_unit, container, false);
		return this.bindViews(view);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.units = new ArrayList<>();
		this.adapter = new UnitsViewAdapter(this.getActivity(), this.units, this);
		this.setProgressVisible(true);
		RemoteContentRepository.getInstance().loadUnits("", this);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.unitsView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
		this.unitsView.setAdapter(this.adapter);
		this.updateTitle();
	}

	public UnitFragment() {
	}
}
