/*
 * Drives the "mine" tab: it shows the user's nickname, avatar and VIP status, runs the
 * join-a-class flow, and opens the customer-service and VIP-upsell dialogs. initData registers for
 * UserUpdateEvent, reads the token and starts the VIP, WeChat-contact and profile requests.
 * refreshUserInfo runs again each time the tab becomes visible or a user update event arrives. The
 * profile is cached in PrefsHelper under "USER_DATA", so onViewCreated can show it before the
 * network answers, and the settings screen reads the same cache. The network callbacks write
 * isVip, classStatus and wechatNumber, and the click listeners read them to choose between opening
 * a screen and showing a dialog.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.DensityUtil;
import app.ui.InputValidator;
import app.ui.SpaceItemDecoration;
import app.ui.ToastHelper;

import com.valrira.rofclass.R;
import com.valrira.rofclass.activity.DownloadListActivity;
import com.valrira.rofclass.activity.HomeworkListActivity;
import com.valrira.rofclass.activity.LearningPathActivity;
import com.valrira.rofclass.activity.MainActivity;
import com.valrira.rofclass.activity.OrderActivity;
import com.valrira.rofclass.activity.QuestionStoreActivity;
import com.valrira.rofclass.activity.SettingActivity;
import com.valrira.rofclass.activity.UserSettingActivity;
import com.valrira.rofclass.activity.WalletActivity;
import com.valrira.rofclass.adapter.MyRecyclerViewChoiceClassAdapter;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.ClassInfoBean;
import com.valrira.rofclass.bean.ClassInfoNewBean;
import com.valrira.rofclass.bean.PersonalBean;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.net.TokenStore;
import com.valrira.rofclass.utils.dialog.MyDailogBuilder;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import callback.FragmentCallbacks;

import prefs.PrefsHelper;

import eventbus.Event;
import eventbus.EventBus;
import eventbus.EventSubscriber;

import event.UserUpdateEvent;

import statusbar.StatusBarUtil;

import animator.CustomItemAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * As an EventSubscriber for UserUpdateEvent, the fragment is registered in initData and
 * unregistered in onDetach. Between those two calls, every update event can trigger a profile
 * refresh.
 */
public class MineFragment extends BaseFragment implements FragmentCallbacks, EventSubscriber<UserUpdateEvent> {
    // 顶部----------------------
    public LinearLayout llPersonalData;
    public TextView tvUserNick; // 用户名
    public ImageView ivAvatar;        // 头像
    public ImageView ivSetting;      // 设置
    //我的课程---------------------
    public RelativeLayout rlMyClass;      // 我的班级
    public RelativeLayout rlMyDownLoad;      // 我的下载
    public RelativeLayout rl_kefu;       //客服
    //会员-----------------------------
    public ImageView ivVipBadge;  // VIP标识
    public TextView tvVipName;   // VIP名
    public LinearLayout llVipInfo;
    public TextView tvVipExpiry;  // VIP有效期
    //  个人功能------------
    public RelativeLayout rlMyOrder;      // 我的订单
    public RelativeLayout rlMyWallet;      // 我的钱包
    public RelativeLayout rlSetting;      // 设置
    public ImageView ivMyOrder;      // 我的订单
    public LinearLayout llWrongTopicBook;      // 错题本
    public LinearLayout llStudyReport;      // 学习报告
    public ImageView ivMyWallet;      // 我的钱包
    public ImageView ivTopBg;            //布局背景图片
    //  弹框----------------
    public AlertDialog wrongTopicDialog;  // 错题本弹窗
    public AlertDialog studyReportDialog;  // 学习报告弹窗

    public AlertDialog kefuDialog;       //添加客服
    public AlertDialog joinClassDialog;    //加入班级
    public AlertDialog classListDialog;    //班级列表
    public EditText etClassCode;           //班级邀请码
    public RecyclerView rvClassList;   //班级列表
    /**
     * Read once in initData from TokenStore and passed to the VIP request. It is not re-read
     * later, so a token obtained afterwards is not picked up here.
     */
    public String token;              // 用户令牌
    /**
     * Stays false until the first VIP response arrives. While false, the wrong-topic-book and
     * study-report entries show their upsell dialogs instead of opening their screens.
     */
    public boolean isVip;             // 是否是VIP状态
    /**
     * Compared against "1", "2" and "3" to pick the name, badge and background. Any other value
     * leaves those views as they were.
     */
    public String vipLevel;           // VIP类型，不同类型背景不同
    /**
     * Holds today plus the server's "days", formatted as yyyy-MM-dd. It is only shown for VIP
     * users with more than three days left.
     */
    public String expireDate;         // VIP过期时间
    /**
     * Null until loadWechatContact succeeds. While it is null or empty, the copy button in the
     * service dialog does nothing.
     */
    public String wechatNumber;         //微信号
    /**
     * Starts at 0, so tapping "my class" opens the join dialog until either the profile reports a
     * class_id other than "0" or joinClassById succeeds.
     */
    public int classStatus;            //班级状态  0，未加入班级，1,已加入班级
    /**
     * Replaced with a fresh list on each successful class search, then handed to the adapter built
     * in showClassListDialog.
     */
    public ArrayList<ClassInfoNewBean.ClassesBean> classList; // 班级列表
    /**
     * A new adapter is created each time the class list dialog opens.
     */
    public MyRecyclerViewChoiceClassAdapter classAdapter; //班级列表
    public RelativeLayout rlVipBackground; //背景


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (resultCode == 5032) {
                    String mAvatar = bundle.getString("avatar");
                    imageLoader.loadImage(mAvatar, ivAvatar,-1);
                } else if (resultCode == 5033) {
                    String nick = bundle.getString("nick");
                    tvUserNick.setText(nick);
                } else if (resultCode == 5034) {
                    String mAvatar = bundle.getString("avatar");
                    imageLoader.loadImage(mAvatar, ivAvatar,-1);
                    String nick = bundle.getString("nick");
                    tvUserNick.setText(nick);
                } else if (requestCode == 5015 || requestCode == 5016) {
                    // This branch only refreshes the cached profile in prefs. The visible views
                    // are not updated here.
                    apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
                        @Override
                        public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                            PersonalBean mPersonal = response.getData();
                            PrefsHelper.saveObject(context, "USER_DATA", mPersonal);
                        }

                        @Override
                        public void onError(int status, String message) {
                        }
                    });
                }
            }
        }
    }


    @Override
    public void onDetach() {
        // Pairs with the register call in initData. Once the fragment is detached, UserUpdateEvent
        // no longer calls refreshUserInfo on it.
        EventBus.getInstance().unregister(this);
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only when the tab becomes shown, it re-applies the same status bar state that
        // onCreateView sets.
        if (!hidden) {
            ((MainActivity) context).updateStatusBar(false);
            StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(context, R.color.status_bar_color));
        }
    }

    @Override
    public void onPause() {
        // Uses the same page name as onResume, so the analytics start and end calls pair up.
        MobclickAgent.onPageEnd("我的");
        super.onPause();
    }

    @Override
    public void onResume() {
        // Started here and ended in onPause. Each resume-pause cycle counts as one page view.
        MobclickAgent.onPageStart("我的");
        super.onResume();
    }

    @Override
    public void initData() {
        //先设定消息总线
        EventBus.getInstance().register(this, UserUpdateEvent.class);
        //从TokenStore中获取token值
        token = TokenStore.getTokenStore().getToken();
        // Without a token, the first VIP request is skipped here. refreshUserInfo below still
        // calls loadVipInfo unconditionally, so with a token two VIP requests are sent.
        if (token != null) {
            loadVipInfo();
        }
        //加载微信客服号
        loadWechatContact();
        //加载用户数据
        refreshUserInfo();
    }

    /**
     * The result only lands in wechatNumber. The service dialog reads that field when it opens and
     * when the copy button is pressed, so a dialog opened before this request finishes shows the
     * layout's default text.
     */
    public final void loadWechatContact() {
        // HttpCallback signs in and repeats the call when there is no token yet (first start).
        apiService.wechat_getContact().enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The payload is turned back into a string and parsed as JSON. A missing payload or
                // "wx" key is caught here and leaves wechatNumber unchanged.
                Object data = response.getData();
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(data));
                    wechatNumber= jsonObject.getString("wx");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int status, String message) {

            }
        });
    }


    /**
     * Reads level, is_vip and days from the JSON payload before touching any view. A missing key
     * throws at that point, so the VIP views keep their earlier state.
     */
    public final void loadVipInfo() {
        apiService.getUsetVip(token).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse baseResponse) throws JSONException {
                Object data = baseResponse.getData();
                JSONObject jsonObject = new JSONObject(data.toString());

                vipLevel = jsonObject.getString("level"); // vip类型
                isVip = jsonObject.getBoolean("is_vip"); // 是否是vip
                int days = jsonObject.getInt("days");
                // Adding to DAY_OF_YEAR rolls across month and year ends. For example, 30 days
                // added late in the year gives a date in the next year.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, days); //当前日期加days天
                // The fixed Locale.CHINA keeps the date digits and pattern independent of the
                // device locale.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                Date date = calendar.getTime();
                expireDate = sdf.format(date);

                // For a VIP user, the level string picks one of three badge and background pairs.
                // The three branches differ only in the name text and the drawable suffix.
                if (isVip) {
                    if (vipLevel.equals("2")) {
                        // VIP会员
                        tvVipName.setText("VIP会员");
                        // For days 1 to 3 a countdown is shown, for 0 "expired", and above 3 the
                        // computed date. A negative value matches no branch, so the text already
                        // in tvVipExpiry stays.
                        if (days <= 3 && days > 0) {
                            tvVipExpiry.setText("有效期至：" + days + "天后到期");
                        } else if (days == 0) {
                            tvVipExpiry.setText("有效期至：已过期");
                        } else if (days > 3) {
                            tvVipExpiry.setText("有效期至：" + expireDate);
                        }
                        // The "_2" drawables go with level "2". Level "1" uses "_1" and level "3"
                        // uses "_3" in the branches below.
                        ivVipBadge.setImageResource(R.drawable.vip_icon_2);
                        rlVipBackground.setBackgroundResource(R.drawable.vip_bg_2);
                    } else if (vipLevel.equals("1")) {
                        // 普通会员
                        tvVipName.setText("普通会员");
                        if (days <= 3 && days > 0) {
                            tvVipExpiry.setText("有效期至：" + days + "天后到期");
                        } else if (days == 0) {
                            tvVipExpiry.setText("有效期至：已过期");
                        } else if (days > 3) {
                            tvVipExpiry.setText("有效期至：" + expireDate);
                        }
                        ivVipBadge.setImageResource(R.drawable.vip_icon_1);
                        rlVipBackground.setBackgroundResource(R.drawable.vip_bg_1);
                    } else if (vipLevel.equals("3")) {
                        // 至尊会员
                        tvVipName.setText("至尊会员");
                        if (days <= 3 && days > 0) {
                            tvVipExpiry.setText("有效期至：" + days + "天后到期");
                        } else if (days == 0) {
                            tvVipExpiry.setText("有效期至：已过期");
                        } else if (days > 3) {
                            tvVipExpiry.setText("有效期至：" + expireDate);
                        }
                        ivVipBadge.setImageResource(R.drawable.vip_icon_3);
                        rlVipBackground.setBackgroundResource(R.drawable.vip_bg_3);
                    }
                } else {
                    // For non-VIP users, the expiry line is replaced by a fixed promotional text.
                    // expireDate is still computed above but not shown.
                    tvVipName.setText("您还未开通会员");
                    tvVipExpiry.setText("开通会员立享8大特权");
                    ivVipBadge.setImageResource(R.drawable.vip_icon_0);
                    rlVipBackground.setBackgroundResource(R.drawable.vip_bg_0);
                }
            }

            @Override
            public void onError(int status, String message) {

            }
        });
    }

    /**
     * Refreshes VIP info, then fetches the profile, caches it under "USER_DATA" and updates the
     * nickname, avatar and unread dot. It is called from initData, onVisibleChanged and onEvent.
     */
    public final void refreshUserInfo() {
        loadVipInfo();
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                PersonalBean mPersonal = response.getData();
                PrefsHelper.saveObject(context, "USER_DATA", mPersonal);
                //判断班级状态
                if (mPersonal.getClass_id() != null) {
                    String class_id = mPersonal.getClass_id();
                    // 如果是0，表示班级是未加入
                    classStatus = class_id.equals("0") ? 0 : 1;
                }
                //更新用户信息
                if (mPersonal.getNick() == null || mPersonal.getNick().equals("null")) {
                    tvUserNick.setText("超级学员" + mPersonal.getUid());
                } else {
                    tvUserNick.setText(mPersonal.getNick());
                }
                imageLoader.loadImage(mPersonal.getAvatar(), ivAvatar,-1);
                // Any nonzero unread count shows the dot on the host activity. The cast requires
                // the host to be MainActivity, otherwise it throws ClassCastException.
                if (mPersonal.getUnread() != 0) {
                    ((MainActivity) context).showMessageDot();
                } else {
                    ((MainActivity) context).hideMessageDot();
                }
            }

            @Override
            public void onError(int status, String message) {
            }
        });
    }

    //通过邀请码搜索班级
    public final void searchClasses() {
                            // Uses the text in etClassCode and the joinClassDialog field, so it
                            // must run after showJoinClassDialog has set both. If the data or its
                            // class list is null, nothing happens and the join dialog stays open.
                            // An empty list still opens the list dialog.
                            apiService.getClassInfoDataNew(etClassCode.getText().toString()).enqueue(new HttpCallback<BaseResponse<ClassInfoNewBean>>() {
                                @Override
                                public void onError(int status, String message) {
                                    // Server and network errors surface only as a toast, and the
                                    // join dialog stays open for another try.
                                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess(Call<BaseResponse<ClassInfoNewBean>> call,
                                                      BaseResponse<ClassInfoNewBean> response) {
                                    ClassInfoNewBean mClassInfo = response.getData();
                                    if (mClassInfo != null) {
                                        List<ClassInfoNewBean.ClassesBean> classes = mClassInfo.getClasses();
                                        if (classes != null) {
                                            classList = new ArrayList<>();
                                            classList.addAll(classes);
                                            joinClassDialog.dismiss();
                                            showClassListDialog(mClassInfo.getName());
                                        }
                                    }
                                }
                            });
    }

    //加入班级
    public final void showJoinClassDialog() {
        // A new dialog is built on every call and replaces the field. The content view is set
        // after show(), because AlertDialog installs its own layout when it is first shown, and
        // that would overwrite content set earlier.
        joinClassDialog = new AlertDialog.Builder(getActivity(), R.style.Dialog).create();
        Window window = joinClassDialog.getWindow();
        joinClassDialog.show();
        // AlertDialog marks its window as unable to take the keyboard when its own views hold no
        // text editor. Clearing these flags lets the custom EditText receive the soft keyboard
        // requested on the next line.
        joinClassDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        joinClassDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_join_class);
        TextView tvAdd = window.findViewById(R.id.tv_join_class);
        etClassCode = window.findViewById(R.id.et_class_code);
        //获取焦点
        etClassCode.requestFocus();
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // searchClasses runs only when the validator accepts the entered code. The
                // validator is passed the context, presumably for its own feedback.
                if (InputValidator.getInstance().validate(etClassCode.getText().toString(), context)) {
                    searchClasses();
                }
            }
        });
        joinClassDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Hides the keyboard via the window token of the current etClassCode. That field
                // is reassigned each time the join dialog is rebuilt.
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(etClassCode.getWindowToken(), 0);
                }
            }
        });
    }

    //    加入班级请求
    public final void joinClassById(String class_id) {
        // On a response with non-null data, it closes the list dialog and sets classStatus to 1,
        // so the next "my class" tap opens the homework list. Errors are ignored and the list
        // dialog stays open.
        apiService.postJoinClassById(class_id).enqueue(new HttpCallback<BaseResponse<ClassInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ClassInfoBean>> call, BaseResponse<ClassInfoBean> response) {
                if (response.getData() != null) {
                    classListDialog.dismiss();
                    classStatus =1;
                    Toast.makeText(context, "成功加入班级", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int status, String message) {

            }
        });
    }

    //班级列表对话框
    public final void showClassListDialog(String title) {
        // Reads classList as filled by searchClasses, so it must be called only after that list is
        // set. As with the join dialog, the content view is set after show().
        classListDialog = new AlertDialog.Builder(context, R.style.Dialog).create();
        Window window = classListDialog.getWindow();
        classListDialog.show();
        classListDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        classListDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        window.setContentView(R.layout.dialog_class_list);
        TextView tvTitle = window.findViewById(R.id.tv_class_list_title); //列表标题
        // The title is built from the searched name plus a fixed suffix. For example, a name
        // "Math" shows "Math的班级".
        tvTitle.setText(title + "的班级");
        TextView dialog_list_cancel = window.findViewById(R.id.tv_class_list_cancel); //取消按钮

        rvClassList = window.findViewById(R.id.rv_class_list);
        rvClassList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rvClassList.setLayoutManager(linearLayoutManager);
        rvClassList.setItemAnimator(new CustomItemAnimator());
        // The 20 dp spacing is converted to pixels for the current screen density before it is
        // handed to the decoration.
        rvClassList.addItemDecoration(new SpaceItemDecoration(context,
                1, DensityUtil.dp2px(context, 20), 0));
        classAdapter = new MyRecyclerViewChoiceClassAdapter(context, classList);
        rvClassList.setAdapter(classAdapter);
        // A tapped row passes its class id straight to joinClassById. The adapter decides which id
        // a row carries.
        classAdapter.setClassClickListener(new MyRecyclerViewChoiceClassAdapter.ClassClickListener() {
            @Override
            public void onClassClick(String classId) {
                joinClassById(classId);
            }
        });

        dialog_list_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classListDialog.dismiss();
            }
        });
    }


    @Override
    public void initListeners() {
        //我的班级
        rlMyClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the values 0 and 1 act. Any other classStatus makes the tap do nothing.
                if (classStatus == 0) {
                    showJoinClassDialog();
                } else if (1 == classStatus) {
                    //否则进入作业列表
                    Intent intent = new Intent(context, HomeworkListActivity.class);
                    startActivity(intent);

                }
            }
        });
        rlMyDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, DownloadListActivity.class));
            }
        });
        //添加客服
        rl_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is built only once; the number is shown again on each open and the copy
                // button reads wechatNumber on each click.
                if (kefuDialog == null) {
                    //客服弹窗布局
                    View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_kefu, null, false);
                    TextView tv_kefu_num = contentView.findViewById(R.id.tv_kefu_num);//客服号码
                    TextView tv_copy_btn = contentView.findViewById(R.id.tv_copy_btn);//复制按钮
                    ImageView iv_kefu_close = contentView.findViewById(R.id.iv_kefu_close);//客服关闭按钮

                    ImageView iv_kefu_qrcode = contentView.findViewById(R.id.iv_avatar);//客服二维码
                    // The QR image comes from a bundled drawable, not from the network.
                    imageLoader.loadResource(R.drawable.kefu_qrcode,iv_kefu_qrcode);

                    tv_copy_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The status text is updated and the copy-and-open flow runs only for
                            // a non-empty number. tv_kefu_num is the same view that is refreshed
                            // after every open below.
                            if (wechatNumber != null && !wechatNumber.equals("")) {
                                tv_kefu_num.setText("微信号:" + wechatNumber + " 已复制");
                                openWeChat(wechatNumber);
                            }
                        }
                    });
                    iv_kefu_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closing only hides the cached dialog, so the next tap reuses it
                            // through kefuDialog.show().
                            kefuDialog.dismiss();
                        }
                    });

                    MyDailogBuilder payDialogBuilder = new MyDailogBuilder(context);
                    payDialogBuilder.setCustomView(contentView, true);
                    payDialogBuilder.setWidth(0.86f);
                    payDialogBuilder.setCancelable(false);
                    payDialogBuilder.create();
                    kefuDialog = payDialogBuilder.show();
                } else {
                    kefuDialog.show();
                }
                // This looks up the number view inside the shown dialog on every open. If the
                // number has not loaded yet, the text set by an earlier open or by the layout
                // stays.
                if (wechatNumber != null) {
                    ((TextView) kefuDialog.findViewById(R.id.tv_kefu_num)).setText("微信号:" + wechatNumber);
                }
            }
        });

        //个人资料
        llPersonalData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "personal_avatar");
                Intent intent = new Intent(context, UserSettingActivity.class);
                // Request code 5011 brings the result back to onActivityResult, which branches
                // first on result codes 5032 to 5034.
                startActivityForResult(intent, 5011);
            }
        });
        //设置
        rlSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SettingActivity.class);
                // Passes the cached profile to the settings screen. It is null if no profile has
                // been cached yet.
                PersonalBean mPersonal = (PersonalBean) PrefsHelper.readObject(context, "USER_DATA");
                intent.putExtra("UserData", mPersonal);
                startActivity(intent);
            }
        });
        //错题本
        llWrongTopicBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first VIP response arrives, isVip is false, so the upsell dialog
                // shows even for VIP users.
                if (isVip) {
                    startActivity(new Intent(context, QuestionStoreActivity.class));
                } else {
                    // The upsell dialog is inflated once and reused. Its OK button cancels it, and
                    // later taps simply show it again.
                    if (wrongTopicDialog == null) {
                        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_wrong_topic_vip, null, false);
                        TextView tv_confirm = contentView.findViewById(R.id.dialog_button_ok);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                wrongTopicDialog.cancel();
                            }
                        });
                        MyDailogBuilder payDialogBuilder = new MyDailogBuilder(context);
                        payDialogBuilder.setCustomView(contentView, true);
                        payDialogBuilder.setWidth(0.86f);
                        payDialogBuilder.setCancelable(false);
                        payDialogBuilder.create();
                        wrongTopicDialog = payDialogBuilder.show();
                    } else {
                        wrongTopicDialog.show();
                    }
                }
            }
        });
        //学习报告
        llStudyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isVip) {
                    startActivity(new Intent(context, LearningPathActivity.class));
                } else {
                    // Uses the same build-once, reuse-afterwards pattern as the wrong-topic-book
                    // dialog, with its own layout and field.
                    if (studyReportDialog == null) {
                        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_study_report_vip, null, false);
                        TextView tv_confirm = contentView.findViewById(R.id.dialog_button_ok);
                        tv_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                studyReportDialog.cancel();
                            }
                        });
                        MyDailogBuilder payDialogBuilder = new MyDailogBuilder(context);
                        payDialogBuilder.setCustomView(contentView, true);
                        payDialogBuilder.setWidth(0.86f);
                        payDialogBuilder.setCancelable(false);
                        payDialogBuilder.create();
                        studyReportDialog = payDialogBuilder.show();
                    } else {
                        studyReportDialog.show();
                    }
                }
            }
        });
        //订单
        rlMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(context, "personal_waitpay");
                Intent intent = new Intent(context, OrderActivity.class);
                Bundle bundle = new Bundle();
                // The order screen receives type "0" in its extras bundle.
                bundle.putString("type", "0");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //钱包
        rlMyWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the wallet screen with no extras.
                Intent intent = new Intent(context, WalletActivity.class);
                startActivity(intent);
            }
        });
    }

    // 复制微信号并打开微信
    public final void openWeChat(String weixinName) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", weixinName);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // The number is copied and the toast shown before the install checks, so it lands on the
        // clipboard even when WeChat cannot be opened.
        Toast.makeText(context, "微信号已复制！", Toast.LENGTH_SHORT).show();
        // UMShareAPI first checks that WeChat is installed, then that it is supported. A failure
        // at either step ends with a toast and no launch.
        if (!UMShareAPI.get(context).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastHelper.showToast(context, "请先安装微信应用", Toast.LENGTH_SHORT);
        } else if (!UMShareAPI.get(context).isSupport(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastHelper.showToast(context, "请先更新微信应用", Toast.LENGTH_SHORT);
        } else {
            Intent intent = new Intent();
            // Targets WeChat's launcher activity directly. NEW_TASK is added so the app starts in
            // its own task.
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        }
    }


    //页面可见时重新加载用户信息
    @Override
    public void onVisibleChanged(boolean isVisible) {
        // The profile and VIP info are refetched every time the tab becomes visible. Hiding the
        // tab does nothing.
        if (isVisible) {
            refreshUserInfo();
        }
    }

    //创建视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        ((MainActivity) context).updateStatusBar(false);
        StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(context, R.color.status_bar_color));
        // The status bar is set here and again in onHiddenChanged, so it is right both on first
        // creation and when the tab is re-shown.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    //显示缓存的用户信息
    @Override
    public void onViewCreated(View view) {
        // Shows the cached profile at once, before refreshUserInfo's network result replaces it.
        // With nothing cached, the views keep their layout defaults.
        PersonalBean mPersonal = (PersonalBean) PrefsHelper.readObject(context, "USER_DATA");
        if (mPersonal != null) {
            // Uses the same null and "null" fallback to "超级学员" plus uid as refreshUserInfo, so the
            // cached and fresh displays match.
            if (mPersonal.getNick() == null || mPersonal.getNick().equals("null")) {
                tvUserNick.setText("超级学员" + mPersonal.getUid());
            } else {
                tvUserNick.setText(mPersonal.getNick());
            }
            imageLoader.loadImage(mPersonal.getAvatar(), ivAvatar,-1);
        }
        // The "account" key is removed from prefs every time this view is created.
        PrefsHelper.removeKey(context, "account");
    }

    //订阅者监听
    @Override
    public void onEvent(Event<UserUpdateEvent> event) {
        // Events whose data is null are ignored. Any non-null update triggers a full profile and
        // VIP refresh.
        if (event.data != null) {
            refreshUserInfo();
        }
    }
}
