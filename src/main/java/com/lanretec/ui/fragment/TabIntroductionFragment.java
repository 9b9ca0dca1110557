/*
 * Shows a book introduction in a single TextView.
 */
package com.lanretec.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TabIntroductionFragment extends Fragment {
	private TextView introText;

	/**
	 * Valid only after onCreateView has set introText; before that there is no view to write to.
	 */
	public final void setIntroduction(String introduction) {
	    this.introText.setText(introduction);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130903135, container, false);
        this.introText = (TextView) rootView.findViewById(2131296711);

        return rootView;
    }
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	}

}
