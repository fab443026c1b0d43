/*
 * Sets up shared services when attached, builds and binds the view through subclass hooks, and
 * reports visibility from both hidden changes and user visible hints. It also owns one loading
 * dialog. Subclasses return their layout from the two-argument onCreateView and fill in the hooks
 * that run right after binding.
 */
package base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.rofclass.net.APIService;
import com.valrira.rofclass.net.RetrofitClient;

import app.ui.ImageLoader;
import butterknife.ButterKnife;

/**
 * Fragment基类：创建视图、绑定控件，然后依次调用onViewCreated、initListeners、initData；
 * 显示或隐藏时调用onVisibleChanged
 */
public class BaseFragment extends Fragment {
    public Context context;
    public APIService apiService;
    public LayoutInflater layoutInflater;
    public View rootView;
    public ImageLoader imageLoader;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Set at attach so they are ready before any view hook runs.
        apiService = RetrofitClient.getAPIService();
        imageLoader = ImageLoader.getInstance();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layoutInflater = inflater;
        // Binding follows this call, so subclasses must return their inflated root here for the
        // view fields to be filled before onViewCreated.
        rootView = onCreateView(inflater, container);
        ButterKnife.bind(this, rootView);
        onViewCreated(rootView);
        initListeners();
        initData();
        return rootView;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void initListeners() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void onVisibleChanged(boolean isVisible) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibleChanged(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility hint can arrive before the view exists. It is ignored then, so
        // onVisibleChanged runs only once the view is built.
        if (rootView != null) {
            onVisibleChanged(isVisibleToUser);
        }
    }

    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(msg);
        // The dialog is made once and reused. While the fragment is not added, the message is
        // still updated but nothing is shown.
        if (isAdded()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Dismissing here stops a showing dialog from outliving the fragment's view.
        hideLoading();
        super.onDestroyView();
    }
}
