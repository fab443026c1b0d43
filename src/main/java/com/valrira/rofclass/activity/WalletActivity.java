/*
 * Builds a two-tab pager of MyCouponFragment pages, one for the "coupon" type and one for the
 * "exchangeCoupon" type, labelled in that same order.
 */
package com.valrira.rofclass.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.valrira.rofclass.R;
import com.valrira.rofclass.baseclass.BaseActivity;
import com.valrira.rofclass.fragment.MyCouponFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.FragmentPagerTabAdapter;

/**
 * 我的钱包：优惠券和兑换券两页
 */
public class WalletActivity extends BaseActivity {

    public TabLayout tlWallet;
    public ViewPager vpWallet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initViews() {
        tlWallet = findViewById(R.id.tl_wallet);
        vpWallet = findViewById(R.id.vp_wallet);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(couponFragment("coupon"));
        fragments.add(couponFragment("exchangeCoupon"));
        vpWallet.setAdapter(new FragmentPagerTabAdapter(getSupportFragmentManager(), fragments,
                Arrays.asList("优惠券", "兑换券")));
        tlWallet.setupWithViewPager(vpWallet);
    }

    /**
     * The type string is the only difference between the two pages, and inWay is always 0 here.
     * The values go in through setArguments, so the fragment gets them back if it is recreated.
     */
    public Fragment couponFragment(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("inWay", 0);
        MyCouponFragment fragment = new MyCouponFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
