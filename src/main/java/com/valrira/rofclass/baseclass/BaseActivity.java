/*
 * Base class for activities. onCreate sets context and apiService, inflates the layout from
 * getLayoutId, binds views with ButterKnife and then runs the initData, initViews and setListeners
 * hooks in that order. It also owns one loading dialog, created on first use and dismissed when
 * the activity is destroyed.
 */
package com.valrira.rofclass.baseclass;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.valrira.rofclass.net.APIService;
import com.valrira.rofclass.net.RetrofitClient;

import butterknife.ButterKnife;

/**
 * Activity基类：设置布局、绑定控件，然后依次调用initData、initViews、setListeners
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context context;
    public APIService apiService;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        apiService = RetrofitClient.getAPIService();
        setContentView(getLayoutId());
        // Binding needs the content view to be set already, and the hooks that follow can then use
        // the bound views.
        ButterKnife.bind(this);
        initData();
        initViews();
        setListeners();
    }

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void initData() {
    }

    public void setListeners() {
    }

    /**
     * The dialog is created once and reused, and the user can't cancel it. It is not shown while
     * the activity is finishing.
     */
    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window doesn't outlive the activity.
        hideLoading();
        super.onDestroy();
    }
}
