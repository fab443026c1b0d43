/*
 * Shows a list of coupons in rvMyCoupon, choosing the adapter and the data source from the
 * fragment arguments. onViewCreated reads type, inWay and orderId, sets a vertical
 * LinearLayoutManager and an adapter built over the still-empty couponList, then starts one
 * asynchronous apiService request. Each success callback replaces the couponList field and pushes
 * the new data into the adapter. The usable-coupon requests ignore errors, while the course and
 * package requests show a toast.
 */
package com.valrira.rofclass.fragment;

import base.BaseFragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valrira.rofclass.R;
import com.valrira.rofclass.adapter.RvMyCouponAdapter;
import com.valrira.rofclass.adapter.RvUseCouponAdapter;
import com.valrira.rofclass.baseclass.BaseResponse;
import com.valrira.rofclass.bean.MyCouponBean;
import com.valrira.rofclass.bean.UseCouponCourseBean;
import com.valrira.rofclass.bean.UseCouponPackageBean;
import com.valrira.rofclass.callback.HttpCallback;
import com.valrira.rofclass.net.TokenStore;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyCouponFragment extends BaseFragment {
    /**
     * Created in onViewCreated only for type course or package; loadUseCourseCoupons and
     * loadUsePackageCoupons call it, so it must exist before they run.
     */
    public RvUseCouponAdapter useCouponAdapter;
    public RvMyCouponAdapter myCouponAdapter;
    public String type;
    public RecyclerView rvMyCoupon;
    /**
     * Raw list whose content depends on type: UseCouponCourseBean or UseCouponPackageBean items,
     * or one MyCouponBean wrapping all coupons. Callbacks reassign the field rather than fill it.
     */
    public List couponList = new ArrayList();
    public int inWay;
    public int orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_my_coupon, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        // Arguments must be present and hold a non-null type: getString returns null for a missing
        // key, and a switch on a null String throws NullPointerException. Missing int keys read as
        // 0, so a caller that omits inWay takes the inWay == 0 path.
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        inWay = bundle.getInt("inWay");
        orderId = bundle.getInt("orderId");
        switch (type) {
            case "course":
                // Course coupons go in the adapter's first list slot and package coupons in the
                // second, the same order setCouponData receives them in the two load methods.
                useCouponAdapter = new RvUseCouponAdapter(context, couponList, null);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                rvMyCoupon.setLayoutManager(layoutManager1);
                rvMyCoupon.setAdapter(useCouponAdapter);
                //加载数据
                loadUseCourseCoupons();
                break;
            case "package":
                useCouponAdapter = new RvUseCouponAdapter(context, null, couponList);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
                layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
                rvMyCoupon.setLayoutManager(layoutManager2);
                rvMyCoupon.setAdapter(useCouponAdapter);
                loadUsePackageCoupons();
                break;

            case "coupon":
                LinearLayoutManager layoutManager3 = new LinearLayoutManager(context);
                layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
                rvMyCoupon.setLayoutManager(layoutManager3);
                // Both branches build the same adapter and differ only in the request: inWay 0
                // loads all usable coupons, any other value loads those for orderId filtered to
                // reductions.
                if (inWay == 0) {
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, inWay, 0, -1);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    loadUsableCoupons();
                } else {
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, inWay, 0, -1);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    loadFilteredCoupons(orderId, "course");
                }

                break;
            case "exchangeCoupon":
                LinearLayoutManager layoutManager4 = new LinearLayoutManager(context);
                layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
                rvMyCoupon.setLayoutManager(layoutManager4);
                if (inWay == 0) {
                    // Here the fourth adapter argument is 1, and the last one is orderId only when
                    // inWay is not 0; with inWay 0 it stays -1 as in the coupon case.
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, inWay, 1, -1);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    loadUsableCoupons();
                } else {
                    myCouponAdapter = new RvMyCouponAdapter(context, couponList, inWay, 1, orderId);
                    rvMyCoupon.setAdapter(myCouponAdapter);
                    loadFilteredCoupons(orderId, "package");
                }

                break;
            // Any other type leaves rvMyCoupon with no layout manager or adapter and starts no
            // request.
            default:
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }


    public final void loadUseCourseCoupons() {
        String token = TokenStore.getTokenStore().getToken();
        apiService.getUseCouponCouese(token, 4).enqueue(new HttpCallback<BaseResponse<List<UseCouponCourseBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<UseCouponCourseBean>>> call, BaseResponse<List<UseCouponCourseBean>> response) {
                // The adapter still references the old empty list object, so reassigning the field
                // alone changes nothing it holds; setCouponData hands over the new list.
                couponList = response.getData();
                useCouponAdapter.setCouponData(couponList, null);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, "出现异常，请重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void loadUsePackageCoupons() {
        apiService.getUseCouponPackage(4).enqueue(new HttpCallback<BaseResponse<List<UseCouponPackageBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<UseCouponPackageBean>>> call, BaseResponse<List<UseCouponPackageBean>> response) {
                couponList = response.getData();
                useCouponAdapter.setCouponData(null, couponList);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, "出现异常，请重试！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void loadUsableCoupons() {
        String token = TokenStore.getTokenStore().getToken();
        apiService.getUsableCouponData(token).enqueue(new HttpCallback<BaseResponse<MyCouponBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyCouponBean>> call, BaseResponse<MyCouponBean> response) {
                // The whole MyCouponBean becomes the single element of a new list, so the adapter
                // gets a list of size 1 however many coupons are inside; a null body shows a toast
                // and keeps the previous list.
                MyCouponBean mData = response.getData();
                if (mData != null) {
                    List couponList1 = new ArrayList();
                    couponList1.add(mData);
                    couponList = couponList1;
                    myCouponAdapter.updateData(couponList);
                } else {
                    Toast.makeText(context, "暂无优惠券！", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    // Keeps only the usable coupons of the requested kind for the given order
    public final void loadFilteredCoupons(int orderId, String couponType) {
        String token = TokenStore.getTokenStore().getToken();
        apiService.getUsableCouponData(token, orderId).enqueue(new HttpCallback<BaseResponse<MyCouponBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyCouponBean>> call, BaseResponse<MyCouponBean> response) {
                MyCouponBean mData = response.getData();
                if (mData != null) {
                    List couponList1 = new ArrayList();
                    List<MyCouponBean.ConvertEntity> convertList = new ArrayList<>();
                    List<MyCouponBean.ReductionEntity> reductions = new ArrayList<>();
                    // couponType course keeps reductions and every other value keeps converts; an
                    // item stays only if getUsable() is exactly 1. Example: reductions with usable
                    // 1, 0, 1 give a bean with two reductions and an empty convert list.
                    if (couponType.equals("course")) {
                        for (MyCouponBean.ReductionEntity item : mData.getReduction()) {
                            if (item.getUsable() == 1) {
                                reductions.add(item);
                            }
                        }
                    } else {
                        for (MyCouponBean.ConvertEntity item : mData.getConvert()) {
                            if (item.getUsable() == 1) {
                                convertList.add(item);
                            }
                        }
                    }
                    // A fresh bean gets both lists, one of them empty, and is wrapped in a
                    // one-element list the way loadUsableCoupons does.
                    MyCouponBean data = new MyCouponBean();
                    data.setConvert(convertList);
                    data.setReduction(reductions);
                    couponList1.add(data);
                    couponList = couponList1;
                    myCouponAdapter.updateData(couponList);
                } else {
                    Toast.makeText(context, "暂无优惠券！", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }
}
