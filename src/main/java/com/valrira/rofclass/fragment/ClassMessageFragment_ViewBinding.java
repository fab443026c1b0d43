/*
 * Fills the fragment's list view and blank layout from the inflated view when ButterKnife.bind
 * runs. findRequiredViewAsType throws if an id is absent or has another type, and unbind leaves
 * both fields set.
 */
package com.valrira.rofclass.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.valrira.rofclass.R;
import com.valrira.rofclass.view.xxlistview.XXListView;

import butterknife.internal.Utils;

public class ClassMessageFragment_ViewBinding implements Unbinder {
    public ClassMessageFragment_ViewBinding(ClassMessageFragment target, View source) {
        super();
        target.xxListView_classMessage = Utils.findRequiredViewAsType(source, R.id.xxListView_classMessage, "field \'xxListView_classMessage\'", XXListView.class);
        target.layout_blank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field \'layout_blank\'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
