/*
 * Assigns the exercise screen's views to DoExerciseFragment's fields from the inflated layout.
 * These are three rows for range, result and time, each with a text, an icon and a container, plus
 * divider views, a video title, an info text, a WebView, a scroll view, previous and next buttons
 * with a progress text, and a blank placeholder. Every lookup is required, so a layout lacking any
 * of these ids fails while binding. unbind does nothing.
 */
package com.valrira.rofclass.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.rofclass.R;
import com.valrira.rofclass.view.IconTextView;

import butterknife.internal.Utils;

public class DoExerciseFragment_ViewBinding implements Unbinder {
    public DoExerciseFragment_ViewBinding(DoExerciseFragment target, View source) {
        super();
        // Each of the three option rows is bound as a TextView, an IconTextView and its
        // RelativeLayout, in the order range, result, time.
        target.tvExerciseRange = Utils.findRequiredViewAsType(source, R.id.tv_exercise_range, "field \'tvExerciseRange\'", TextView.class);
        target.iconExerciseRange = Utils.findRequiredViewAsType(source, R.id.icon_exercise_range, "field \'iconExerciseRange\'", IconTextView.class);
        target.layoutExerciseRange = Utils.findRequiredViewAsType(source, R.id.layout_exercise_range, "field \'layoutExerciseRange\'", RelativeLayout.class);
        target.tvExerciseResult = Utils.findRequiredViewAsType(source, R.id.tv_exercise_result, "field \'tvExerciseResult\'", TextView.class);
        target.iconExerciseResult = Utils.findRequiredViewAsType(source, R.id.icon_exercise_result, "field \'iconExerciseResult\'", IconTextView.class);
        target.layoutExerciseResult = Utils.findRequiredViewAsType(source, R.id.layout_exercise_result, "field \'layoutExerciseResult\'", RelativeLayout.class);
        target.tvExerciseTime = Utils.findRequiredViewAsType(source, R.id.tv_exercise_time, "field \'tvExerciseTime\'", TextView.class);
        target.iconExerciseTime = Utils.findRequiredViewAsType(source, R.id.icon_exercise_time, "field \'iconExerciseTime\'", IconTextView.class);
        target.layoutExerciseTime = Utils.findRequiredViewAsType(source, R.id.layout_exercise_time, "field \'layoutExerciseTime\'", RelativeLayout.class);
        target.layoutRangeChose = Utils.findRequiredViewAsType(source, R.id.layout_range_chose, "field \'layoutRangeChose\'", LinearLayout.class);
        // Dividers use findRequiredView without a type, so these fields receive plain View
        // objects.
        target.viewDivider4 = Utils.findRequiredView(source, R.id.view_divider_4, "field \'viewDivider4\'");
        target.viewDivider1 = Utils.findRequiredView(source, R.id.view_divider_1, "field \'viewDivider1\'");
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field \'tvVideoTitle\'", TextView.class);
        target.viewDivider2 = Utils.findRequiredView(source, R.id.view_divider_2, "field \'viewDivider2\'");
        target.tvExerciseInfo = Utils.findRequiredViewAsType(source, R.id.tv_exercise_info, "field \'tvExerciseInfo\'", TextView.class);
        target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field \'webviewContent\'", WebView.class);
        // This id comes from the com.easefun.polyvsdk.gif R class rather than the app's R, so the
        // layout must contain a view with that library's scrollView id.
        target.scrollView = Utils.findRequiredViewAsType(source, com.easefun.polyvsdk.gif.R.id.scrollView, "field \'scrollView\'", ScrollView.class);
        target.viewDivider3 = Utils.findRequiredView(source, R.id.view_divider_3, "field \'viewDivider3\'");
        // The previous button, progress text and next button are bound in that order, followed by
        // their container layoutButton.
        target.btnLast = Utils.findRequiredViewAsType(source, R.id.btn_last, "field \'btnLast\'", Button.class);
        target.tvExerciseProgress = Utils.findRequiredViewAsType(source, R.id.tv_exercise_progress, "field \'tvExerciseProgress\'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field \'btnNext\'", Button.class);
        target.layoutButton = Utils.findRequiredViewAsType(source, R.id.layout_button, "field \'layoutButton\'", RelativeLayout.class);
        target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field \'tvBlank\'", TextView.class);
        // The same layout_blank id is bound here as a FrameLayout but as a RelativeLayout in
        // CoursePagerItemFragment_ViewBinding. Each cast succeeds only if the layout being bound
        // declares that view type.
        target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field \'layoutBlank\'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
