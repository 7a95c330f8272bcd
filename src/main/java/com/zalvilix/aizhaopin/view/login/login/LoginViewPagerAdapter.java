/*
 * Supplies the login pager with two pages: password login at position 0 and phone login at
 * position 1. Each page is made once through BaseFragment.newInstance and cached by position, so
 * repeated getItem calls for a slot return the same instance.
 */
package com.zalvilix.aizhaopin.view.login.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SimpleArrayMap;

import com.zalvilix.aizhaopin.common.base.BaseFragment;
import com.zalvilix.aizhaopin.view.login.login.fragment.loginmsg.LoginPhoneFragment;
import com.zalvilix.aizhaopin.view.login.login.fragment.loginpsw.LoginPswFragment;

public class LoginViewPagerAdapter extends FragmentPagerAdapter {

    private Class[] fragments = new Class[]{
            LoginPswFragment.class,
            LoginPhoneFragment.class};

    /**
     * Cache of created pages keyed by position; an entry is added the first time getItem is asked
     * for that slot.
     */
    SimpleArrayMap<Integer, BaseFragment> viewDatas = new SimpleArrayMap<Integer, BaseFragment>();

    public LoginViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The position must be 0 or 1; any other value goes past the end of fragments and throws.
     * Example: getItem(1) first creates the phone page and stores it, and a later getItem(1)
     * returns that stored page.
     */
    @Override
    public Fragment getItem(int position) {

        BaseFragment fragment = viewDatas.get(position);
        if (fragment == null) {
            fragment = BaseFragment.newInstance(fragments[position]);
            viewDatas.put(position, fragment);
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
