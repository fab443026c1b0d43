/*
 * Shows the shared plain layout titled for search. SuggestItem wraps one CharSequence that cannot
 * be replaced, but this class never creates a SuggestItem.
 */
package com.valrira.rofclass.activity;

import android.widget.TextView;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    public static class SuggestItem {
        /**
         * Kept as a CharSequence rather than a String, so styled text with spans can be held.
         */
        private final CharSequence text;

        public SuggestItem(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plain;
    }

    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.tv_title)).setText("搜索");
    }
}
