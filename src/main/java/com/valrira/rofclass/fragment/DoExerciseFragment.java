package com.valrira.rofclass.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.view.IconTextView;

import base.BaseFragment;

/**
 * Exercise page. Only its views, bound by DoExerciseFragment_ViewBinding.
 */
public class DoExerciseFragment extends BaseFragment {
    public TextView tvExerciseRange, tvExerciseResult, tvExerciseTime, tvVideoTitle, tvExerciseInfo, tvExerciseProgress, tvBlank;
    public IconTextView iconExerciseRange, iconExerciseResult, iconExerciseTime;
    public RelativeLayout layoutExerciseRange, layoutExerciseResult, layoutExerciseTime, layoutButton;
    public LinearLayout layoutRangeChose;
    public View viewDivider1, viewDivider2, viewDivider3, viewDivider4;
    public WebView webviewContent;
    public ScrollView scrollView;
    public Button btnLast, btnNext;
    public FrameLayout layoutBlank;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_exercise, container, false);
    }
}
