/*
 * Binds the views of a ManageActivity layout to its fields and routes two clicks to it. bind looks
 * up four required views by id, casts each to its field's type and stores it on the target. It
 * then attaches debounced listeners to the back and publish views, and both listeners call the
 * target's onClick. unbind clears the four view fields again, while the click listeners stay on
 * their views.
 */
package com.alrenix.medical.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;
import com.alrenix.medical.view.DeScrollView;
import com.alrenix.medical.view.NoScrollListView;

public class ManageActivity$$ViewBinder<T extends ManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error that quotes the description string when the id is
        // absent. castView does the same when the view's type does not match the field, so a
        // layout mismatch shows up at bind time.
        View listView = (View) finder.findRequiredView(source, R.id.pullLoadMoreRecyclerView,
                "field 'mPullLoadMoreRecyclerView'");
        target.mPullLoadMoreRecyclerView = (NoScrollListView) finder.castView(listView, R.id.pullLoadMoreRecyclerView,
                "field 'mPullLoadMoreRecyclerView'");
        View loadMoreView = (View) finder.findRequiredView(source, R.id.loadMoreLayout, "field 'loadMoreLayout'");
        target.loadMoreLayout = (LinearLayout) finder.castView(loadMoreView, R.id.loadMoreLayout, "field 'loadMoreLayout'");
        View scrollView = (View) finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = (DeScrollView) finder.castView(scrollView, R.id.scrollview, "field 'scrollview'");
        View refreshView = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(refreshView, R.id.swipeRefreshLayout,
                "field 'swipeRefreshLayout'");
        View backView = (View) finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives right after one it has just
        // handled, so a double tap runs onClick once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View publishView = (View) finder.findRequiredView(source, R.id.publish, "method 'onClick'");
        publishView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are reset here; ManageActivity.onDestroy reaches this method
        // through ButterKnife.unbind.
        target.mPullLoadMoreRecyclerView = null;
        target.loadMoreLayout = null;
        target.scrollview = null;
        target.swipeRefreshLayout = null;
    }
}
