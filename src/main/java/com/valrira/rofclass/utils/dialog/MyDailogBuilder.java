/*
 * Collects dialog settings through chained setters and turns them into one AlertDialog. create()
 * builds the dialog from the fields, and show() calls create() only if no dialog exists yet, then
 * shows and returns it. Settings changed after create() do not reach the dialog unless create() is
 * called again, which replaces the dialog field. The same builder serves a custom-view dialog and
 * a plain title, message and buttons dialog.
 */
package com.valrira.rofclass.utils.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valrira.rofclass.R;

import utils.ScreenUtil;

/**
 * 对话框构建：自定义内容(宽度为屏幕宽度的比例、位置、底部滑入动画)，或标题/内容/按钮的普通对话框。
 * 各 set 方法可链式调用。
 */
public class MyDailogBuilder {
    public Context context;
    public AlertDialog dialog;
    public View view;
    public boolean transparent;
    public float widthRatio;
    public int gravity;
    public boolean animation;
    /**
     * Both flags default to true, and create() combines them, so an outside touch cancels the
     * dialog only when it is cancelable at all.
     */
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public String title;
    public String message;
    public String negativeText;
    public String positiveText;
    public OnButtonClickListener positiveListener;

    public MyDailogBuilder(Context context) {
        this.context = context;
    }

    /**
     * @param transparent true: 窗口背景透明，只显示 view 本身
     */
    public MyDailogBuilder setCustomView(View view, boolean transparent) {
        this.view = view;
        this.transparent = transparent;
        return this;
    }

    /**
     * @param ratio 对话框宽度占屏幕宽度的比例
     */
    public MyDailogBuilder setWidth(float ratio) {
        widthRatio = ratio;
        return this;
    }

    public MyDailogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 底部滑入滑出动画
     */
    public MyDailogBuilder setAnimation() {
        animation = true;
        return this;
    }

    public MyDailogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public MyDailogBuilder setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        return this;
    }

    public MyDailogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public MyDailogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * "取消"按钮，点击关闭对话框
     */
    public MyDailogBuilder setNegativeButton() {
        negativeText = "取消";
        return this;
    }

    public MyDailogBuilder setPositiveButton(String text, OnButtonClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public MyDailogBuilder create() {
        // Null title, message, view or negative text are passed straight to AlertDialog.Builder,
        // which then shows no title, message or negative button for them. So setNegativeButton()
        // decides whether a cancel button appears, and its null listener means a click only
        // dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(view)
                .setCancelable(cancelable)
                .setNegativeButton(negativeText, null);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    if (positiveListener != null) {
                        // The callback receives the dialog field, which create() has assigned
                        // before any click can happen; AlertDialog dismisses itself after this
                        // returns.
                        positiveListener.onClick(dialog);
                    }
                }
            });
        }
        dialog = builder.create();
        // Example: setCancelable(false) together with setCanceledOnTouchOutside(true) gives false
        // here.
        dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (transparent) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Zero is Gravity.NO_GRAVITY, meaning no gravity was set, so the window keeps its default
        // placement.
        if (gravity != 0) {
            window.setGravity(gravity);
        }
        if (animation) {
            window.setWindowAnimations(R.style.BottomDialogAnimation);
        }
        // 宽度在每次显示时设置，show() 返回的对话框再次 show() 也生效
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // Example: a screen 1080 px wide with a ratio of 0.8 gives 864 px; a ratio of zero
                // or less leaves the width the dialog computed itself.
                if (widthRatio > 0) {
                    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                    params.width = (int) (ScreenUtil.getScreenWidth(context) * widthRatio);
                    dialog.getWindow().setAttributes(params);
                }
            }
        });
        return this;
    }

    public AlertDialog show() {
        if (dialog == null) {
            create();
        }
        dialog.show();
        return dialog;
    }

    public interface OnButtonClickListener {
        void onClick(AlertDialog dialog);
    }
}
