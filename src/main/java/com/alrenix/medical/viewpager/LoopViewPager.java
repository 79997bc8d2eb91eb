/*
 * Makes a ViewPager wrap around by showing a LoopAdapter whose count is the real count times LAPS,
 * where each wrapper position shows real page position % count. setAdapter installs the wrapper
 * and parks the pager midway. The setCurrentItem overrides turn a real page into the nearest
 * wrapper position. The observer passes the real adapter's change notices on to the wrapper that
 * the base class watches. With zero or one real page, the wrapper adds no laps and positions pass
 * through unchanged.
 */
package com.alrenix.medical.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner ViewPager that pages round endlessly. It shows the caller's adapter through a wrapper
 * of many laps; getAdapter() and setCurrentItem() speak of the caller's (real) pages, and a page
 * position seen by a listener is a real page modulo the real count.
 */
public class LoopViewPager extends ViewPager {

    private static final int LAPS = 200;
    private PagerAdapter realAdapter;
    /**
     * ViewPager observes only the wrapper, so without this forward a change to the real adapter's
     * data would not reach the pager; super.getAdapter() is needed because getAdapter() is
     * overridden to return the real adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (LoopViewPager.super.getAdapter() != null)
                LoopViewPager.super.getAdapter().notifyDataSetChanged();
        }
    };

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (realAdapter != null)
            realAdapter.unregisterDataSetObserver(observer);
        realAdapter = adapter;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        adapter.registerDataSetObserver(observer);
        super.setAdapter(new LoopAdapter());
        int count = adapter.getCount();
        // With 5 real pages the wrapper has 1000 positions and starts at 500, which shows real
        // page 0 and leaves about 500 swipes each way.
        super.setCurrentItem(count > 1 ? count * LAPS / 2 : 0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return realAdapter;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(toLoopPosition(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toLoopPosition(item), smoothScroll);
    }

    /** The nearest wrapper position showing real page item (forward on a tie). */
    private int toLoopPosition(int item) {
        int count = realAdapter == null ? 0 : realAdapter.getCount();
        if (count <= 1)
            return item;
        int current = super.getCurrentItem();
        // Example: current 500, count 5, item 4 gives ((4-500)%5+5)%5 = 4; that is over 5/2, so
        // step becomes -1 and the result 499 shows page 4.
        int step = ((item - current) % count + count) % count;
        if (step > count / 2)
            step -= count;
        return current + step;
    }

    private class LoopAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = realAdapter.getCount();
            return count > 1 ? count * LAPS : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return realAdapter.instantiateItem(container, position % realAdapter.getCount());
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            realAdapter.destroyItem(container, position % realAdapter.getCount(), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return realAdapter.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = realAdapter.getItemPosition(object);
            // Negative answers such as POSITION_UNCHANGED and POSITION_NONE pass through, while a
            // real index is moved next to the current wrapper position.
            return position >= 0 ? toLoopPosition(position) : position;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            realAdapter.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            realAdapter.finishUpdate(container);
        }
    }
}
