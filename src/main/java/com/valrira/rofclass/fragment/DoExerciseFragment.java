package com.valrira.rofclass.fragment;

/**
 * Exercise page: the same views and layout as the viewer page, bound by DoExerciseFragment_ViewBinding.
 */
public class DoExerciseFragment extends LookExerciseFragment {
}
