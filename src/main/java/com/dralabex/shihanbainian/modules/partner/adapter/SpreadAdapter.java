/*
 * Pager adapter that serves fragments directly from a list supplied by the caller, so the order
 * and number of pages follow that list.
 */
package com.dralabex.shihanbainian.modules.partner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The promotion list pages, one fragment each.
 */
public class SpreadAdapter extends FragmentPagerAdapter {
    /**
     * Not copied: any later change to the caller's list changes what the pager reports.
     */
    private final List<Fragment> list;

    public SpreadAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
