/*
 * Inflates one static layout and holds no state or listeners.
 */
package com.valrira.rofclass.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.rofclass.R;

/**
 * AI tab page for a user who has not practised yet; AIPracticeFragment shows it when the server
 * reports a first visit.
 */
public class FirstInAIFragment extends Fragment {

    /**
     * The public no-argument constructor lets the framework recreate the fragment after a
     * configuration change.
     */
    public FirstInAIFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_first_in_ai, container, false);
    }
}
