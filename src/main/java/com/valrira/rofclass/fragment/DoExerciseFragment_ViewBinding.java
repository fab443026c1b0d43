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

import com.valrira.rofclass.view.IconTextView;
import com.easefun.polyvsdk.gif.R;

import butterknife.internal.Utils;

public class DoExerciseFragment_ViewBinding implements Unbinder {
    public DoExerciseFragment_ViewBinding(DoExerciseFragment target, View source) {
        // Every lookup is required. A missing id, or a view of a different type, fails the whole
        // binding.
        super();
        target.tvExerciseRange = Utils.findRequiredViewAsType(source, 2131297758, "field \'tvExerciseRange\'", TextView.class);
        target.iconExerciseRange = Utils.findRequiredViewAsType(source, 2131296633, "field \'iconExerciseRange\'", IconTextView.class);
        target.layoutExerciseRange = Utils.findRequiredViewAsType(source, 2131296912, "field \'layoutExerciseRange\'", RelativeLayout.class);
        target.tvExerciseResult = Utils.findRequiredViewAsType(source, 2131297760, "field \'tvExerciseResult\'", TextView.class);
        target.iconExerciseResult = Utils.findRequiredViewAsType(source, 2131296634, "field \'iconExerciseResult\'", IconTextView.class);
        target.layoutExerciseResult = Utils.findRequiredViewAsType(source, 2131296913, "field \'layoutExerciseResult\'", RelativeLayout.class);
        target.tvExerciseTime = Utils.findRequiredViewAsType(source, 2131297762, "field \'tvExerciseTime\'", TextView.class);
        target.iconExerciseTime = Utils.findRequiredViewAsType(source, 2131296635, "field \'iconExerciseTime\'", IconTextView.class);
        target.layoutExerciseTime = Utils.findRequiredViewAsType(source, 2131296914, "field \'layoutExerciseTime\'", RelativeLayout.class);
        target.layoutRangeChose = Utils.findRequiredViewAsType(source, 2131296952, "field \'layoutRangeChose\'", LinearLayout.class);
        // Dividers are bound as plain View, so any view type with these ids is accepted.
        target.viewDivider4 = Utils.findRequiredView(source, 2131298131, "field \'viewDivider4\'");
        target.viewDivider1 = Utils.findRequiredView(source, 2131298128, "field \'viewDivider1\'");
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, 2131298083, "field \'tvVideoTitle\'", TextView.class);
        target.viewDivider2 = Utils.findRequiredView(source, 2131298129, "field \'viewDivider2\'");
        target.tvExerciseInfo = Utils.findRequiredViewAsType(source, 2131297754, "field \'tvExerciseInfo\'", TextView.class);
        target.webviewContent = Utils.findRequiredViewAsType(source, 2131298171, "field \'webviewContent\'", WebView.class);
        // This id comes from the imported R class instead of a literal, so it must resolve to the
        // scrollView id used in this fragment's layout.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field \'scrollView\'", ScrollView.class);
        target.viewDivider3 = Utils.findRequiredView(source, 2131298130, "field \'viewDivider3\'");
        target.btnLast = Utils.findRequiredViewAsType(source, 2131296393, "field \'btnLast\'", Button.class);
        target.tvExerciseProgress = Utils.findRequiredViewAsType(source, 2131297757, "field \'tvExerciseProgress\'", TextView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, 2131296398, "field \'btnNext\'", Button.class);
        target.layoutButton = Utils.findRequiredViewAsType(source, 2131296897, "field \'layoutButton\'", RelativeLayout.class);
        target.tvBlank = Utils.findRequiredViewAsType(source, 2131297640, "field \'tvBlank\'", TextView.class);
        // Here the blank layout must be a FrameLayout, matching the class message layout rather
        // than the course pager one.
        target.layoutBlank = Utils.findRequiredViewAsType(source, 2131296894, "field \'layoutBlank\'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
