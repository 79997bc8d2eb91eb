/*
 * Wires an AllServiceFragment's widgets and click handlers to the views of its inflated layout,
 * and clears the widget references again. bind looks up each id in the source view, casts it to
 * the field's type and stores it on the target. The two header ids get click listeners that
 * forward to the target's single onClick, which tells them apart by view id. unbind clears only
 * the four widget fields, so anything reading them after unbind sees null.
 */
package com.alrenix.medical.otherfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

public class AllServiceFragment$$ViewBinder<T extends com.alrenix.medical.otherfragment.AllServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id, so a layout missing any of these ids stops binding at that point.
        view = finder.findRequiredView(source,R.id.my_doctor_recyclerview,"field 'myDoctorRecyclerview'");
        target.myDoctorRecyclerview = finder.castView(view,R.id.my_doctor_recyclerview,"field 'myDoctorRecyclerview'");
        view = finder.findRequiredView(source,R.id.my_bestman_recyclerview,"field 'myBestmanRecyclerview'");
        target.myBestmanRecyclerview = finder.castView(view,R.id.my_bestman_recyclerview,"field 'myBestmanRecyclerview'");
        view = finder.findRequiredView(source,R.id.history_service_recyclerview,"field 'historyServiceRecyclerview'");
        target.historyServiceRecyclerview = finder.castView(view,R.id.history_service_recyclerview,"field 'historyServiceRecyclerview'");
        view = finder.findRequiredView(source,R.id.search,"field 'search'");
        target.search = finder.castView(view,R.id.search,"field 'search'");
        view = finder.findRequiredView(source,R.id.r_mydoctor,"method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source,R.id.r_bestman,"method 'onClick'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * The click listeners set in bind stay on their views; only the four field references are set
     * back to null here.
     */
    @Override
    public void unbind(T target) {
        target.myDoctorRecyclerview = null;
        target.myBestmanRecyclerview = null;
        target.historyServiceRecyclerview = null;
        target.search = null;
    }
}
