/*
 * Feeds a ViewPager with a list of week fragments and their tab titles, both supplied through the
 * constructor. getCount follows the fragment list, and getPageTitle indexes the title list by the
 * same position.
 */
package com.briretia.cleaning.ui.attendance;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerWeekAdapter extends FragmentPagerAdapter {
    private List<AttendanceRecordWeekFragment> fragments = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    public PagerWeekAdapter(FragmentManager fm, List<AttendanceRecordWeekFragment> frg, List<String> title) {
        super(fm);
        this.fragments = frg;
        this.mTitle = title;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // If the title list is shorter than the fragment list, this throws
        // IndexOutOfBoundsException for the extra positions.
        return mTitle.get(position);
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
