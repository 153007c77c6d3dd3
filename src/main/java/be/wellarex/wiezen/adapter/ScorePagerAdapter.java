/*
 * Supplies a two-page pager, with totals on page 0 and the round list on page 1, and refreshes
 * whichever page becomes selected. It keeps one instance of each fragment and replaces them with
 * the instances the pager actually attaches. Because of that, getItem, which onPageSelected uses,
 * returns the fragments on screen. The refresh only happens if this adapter is also registered as
 * the pager's page-change listener.
 */
package be.wellarex.wiezen.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import be.wellarex.whist.R;
import be.wellarex.wiezen.RoundsFragment;
import be.wellarex.wiezen.TotalScoreFragment;

public class ScorePagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    private TotalScoreFragment totalFragment;
    private RoundsFragment roundsFragment;
    final int pageCount = 2;
    /**
     * Indexed by position, so getPageTitle accepts only 0 and 1, matching pageCount.
     */
    private String titles[];

    public ScorePagerAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
        this.titles = new String[] {activity.getString(R.string.total), activity.getString(R.string.rounds)};
        // Both fragments are created once here; after a recreation instantiateItem swaps in the
        // ones the fragment manager restored, so refresh() acts on the instances the pager shows.
        this.totalFragment = TotalScoreFragment.newInstance();
        this.roundsFragment = RoundsFragment.newInstance();
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields the rounds fragment.
        return position == 0 ? totalFragment : roundsFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // The casts assume page 0 is always the totals fragment and page 1 the rounds fragment.
        if (position == 0) totalFragment = (TotalScoreFragment) fragment; else roundsFragment = (RoundsFragment) fragment;
        return fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Only positions 0 and 1 trigger a refresh. Each reads its fragment through getItem, which
     * returns the field that instantiateItem last set.
     */
    @Override
    public void onPageSelected(int position) {
        // refresh fragments on screen change

        if (position == 0) {
            TotalScoreFragment totalFragment = (TotalScoreFragment)this.getItem(position);
            totalFragment.refresh();
        }

        if (position == 1) {
            RoundsFragment roundsFragment = (RoundsFragment)this.getItem(position);
            roundsFragment.refresh();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
