/*
 * Connects the views of an inflated layout to the fields of a DoctorTabHomePage and sends clicks
 * on many of them to its single onClick method. For each id, bind looks the view up in the source
 * through the Finder, casts it to the field's declared type and stores it. For the ids that carry
 * a click, bind also installs a debouncing listener that passes the clicked view to
 * target.onClick, and that method tells the views apart by id. unbind clears the same fields
 * later, so bind must run before any bound field is read, and unbind only after the views are no
 * longer needed.
 */
package com.alrenix.medical.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrenix.medical.R;

/**
 * The type parameter is bound to DoctorTabHomePage so that each castView call resolves to the
 * exact field type declared there, such as EditText, RecyclerView, LoopViewPager or
 * CircleImageView. A subclass of the fragment can go through the same binder.
 */
public class DoctorTabHomePage$$ViewBinder<T extends DoctorTabHomePage> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    // castView checks the found view against the field's type. A layout that puts a different
    // widget class under this id fails here, during binding, instead of at first use.
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.home_health_plan_recycleview, "field 'homeHealthPlanRecycleview'");
    target.homeHealthPlanRecycleview = finder.castView(view, R.id.home_health_plan_recycleview, "field 'homeHealthPlanRecycleview'");
    view = finder.findRequiredView(source, R.id.home_health_zx_recycleview, "field 'homeHealthZxRecycleview'");
    target.homeHealthZxRecycleview = finder.castView(view, R.id.home_health_zx_recycleview, "field 'homeHealthZxRecycleview'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    // For ids that are both a field and a click source, the description names both, so a failed
    // lookup also tells which handler would have gone unwired.
    view = finder.findRequiredView(source, R.id.moreplan, "field 'moreplan' and method 'onClick'");
    target.moreplan = finder.castView(view, R.id.moreplan, "field 'moreplan'");
    // The listener is set on the view found just above, before the local is reassigned, so each
    // listener sits on its own view. DebouncingOnClickListener drops repeat clicks until the main
    // thread re-enables clicking. That gate is shared by all such listeners, so two of these views
    // tapped in the same instant produce one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onClick switches on its id, which is why every listener in this
        // method can forward to the same target method.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.morezx, "field 'morezx' and method 'onClick'");
    target.morezx = finder.castView(view, R.id.morezx, "field 'morezx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // gg, the two arrow pairs and the text views below are bound as fields only, with no listener.
    // The fragment changes the arrows and labels from its moreplan and morezx click handling.
    view = finder.findRequiredView(source, R.id.gg, "field 'gg'");
    target.gg = finder.castView(view, R.id.gg, "field 'gg'");
    view = finder.findRequiredView(source, R.id.arrowdown, "field 'arrowdown'");
    target.arrowdown = finder.castView(view, R.id.arrowdown, "field 'arrowdown'");
    view = finder.findRequiredView(source, R.id.arrowup, "field 'arrowup'");
    target.arrowup = finder.castView(view, R.id.arrowup, "field 'arrowup'");
    view = finder.findRequiredView(source, R.id.xarrowdown, "field 'xarrowdown'");
    target.xarrowdown = finder.castView(view, R.id.xarrowdown, "field 'xarrowdown'");
    view = finder.findRequiredView(source, R.id.xarrowup, "field 'xarrowup'");
    target.xarrowup = finder.castView(view, R.id.xarrowup, "field 'xarrowup'");
    // The field and the id differ here (mCircleMenuLayout under id_menulayout), so search by id
    // when tracing which layout view a field holds.
    view = finder.findRequiredView(source, R.id.id_menulayout, "field 'mCircleMenuLayout'");
    target.mCircleMenuLayout = finder.castView(view, R.id.id_menulayout, "field 'mCircleMenuLayout'");
    view = finder.findRequiredView(source, R.id.p_text, "field 'pText'");
    target.pText = finder.castView(view, R.id.p_text, "field 'pText'");
    view = finder.findRequiredView(source, R.id.dp_text, "field 'dpText'");
    target.dpText = finder.castView(view, R.id.dp_text, "field 'dpText'");
    view = finder.findRequiredView(source, R.id.first_step, "field 'firstStep'");
    target.firstStep = finder.castView(view, R.id.first_step, "field 'firstStep'");
    view = finder.findRequiredView(source, R.id.first_content, "field 'firstContent'");
    target.firstContent = finder.castView(view, R.id.first_content, "field 'firstContent'");
    view = finder.findRequiredView(source, R.id.second_step, "field 'secondStep'");
    target.secondStep = finder.castView(view, R.id.second_step, "field 'secondStep'");
    view = finder.findRequiredView(source, R.id.n5_title, "field 'n5Title'");
    target.n5Title = finder.castView(view, R.id.n5_title, "field 'n5Title'");
    view = finder.findRequiredView(source, R.id.n5_tag, "field 'n5Tag'");
    target.n5Tag = finder.castView(view, R.id.n5_tag, "field 'n5Tag'");
    view = finder.findRequiredView(source, R.id.n4_title, "field 'n4Title'");
    target.n4Title = finder.castView(view, R.id.n4_title, "field 'n4Title'");
    view = finder.findRequiredView(source, R.id.n4_tag, "field 'n4Tag'");
    target.n4Tag = finder.castView(view, R.id.n4_tag, "field 'n4Tag'");
    view = finder.findRequiredView(source, R.id.n7_title, "field 'n7Title'");
    target.n7Title = finder.castView(view, R.id.n7_title, "field 'n7Title'");
    view = finder.findRequiredView(source, R.id.n7_tag, "field 'n7Tag'");
    target.n7Tag = finder.castView(view, R.id.n7_tag, "field 'n7Tag'");
    view = finder.findRequiredView(source, R.id.n3_title, "field 'n3Title'");
    target.n3Title = finder.castView(view, R.id.n3_title, "field 'n3Title'");
    view = finder.findRequiredView(source, R.id.n3_tag, "field 'n3Tag'");
    target.n3Tag = finder.castView(view, R.id.n3_tag, "field 'n3Tag'");
    view = finder.findRequiredView(source, R.id.n8_title, "field 'n8Title'");
    target.n8Title = finder.castView(view, R.id.n8_title, "field 'n8Title'");
    view = finder.findRequiredView(source, R.id.n9_title, "field 'n9Title'");
    target.n9Title = finder.castView(view, R.id.n9_title, "field 'n9Title'");
    view = finder.findRequiredView(source, R.id.n8_tag, "field 'n8Tag'");
    target.n8Tag = finder.castView(view, R.id.n8_tag, "field 'n8Tag'");
    view = finder.findRequiredView(source, R.id.n2_title, "field 'n2Title'");
    target.n2Title = finder.castView(view, R.id.n2_title, "field 'n2Title'");
    view = finder.findRequiredView(source, R.id.n2_tag, "field 'n2Tag'");
    target.n2Tag = finder.castView(view, R.id.n2_tag, "field 'n2Tag'");
    view = finder.findRequiredView(source, R.id.n6_title, "field 'n6Title'");
    target.n6Title = finder.castView(view, R.id.n6_title, "field 'n6Title'");
    view = finder.findRequiredView(source, R.id.n6_tag, "field 'n6Tag'");
    target.n6Tag = finder.castView(view, R.id.n6_tag, "field 'n6Tag'");
    view = finder.findRequiredView(source, R.id.n9_tag, "field 'n9Tag'");
    target.n9Tag = finder.castView(view, R.id.n9_tag, "field 'n9Tag'");
    view = finder.findRequiredView(source, R.id.n1_title, "field 'n1Title'");
    target.n1Title = finder.castView(view, R.id.n1_title, "field 'n1Title'");
    view = finder.findRequiredView(source, R.id.n1_tag, "field 'n1Tag'");
    target.n1Tag = finder.castView(view, R.id.n1_tag, "field 'n1Tag'");
    // The nine picture views n1Pic to n9Pic are bound in a mixed order. Each lookup is independent
    // of the others, so the order only decides which missing id is reported first.
    view = finder.findRequiredView(source, R.id.n6_pic, "field 'n6Pic' and method 'onClick'");
    target.n6Pic = finder.castView(view, R.id.n6_pic, "field 'n6Pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.n4_pic, "field 'n4Pic' and method 'onClick'");
    target.n4Pic = finder.castView(view, R.id.n4_pic, "field 'n4Pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.n7_pic, "field 'n7Pic' and method 'onClick'");
    target.n7Pic = finder.castView(view, R.id.n7_pic, "field 'n7Pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.n5_pic, "field 'n5Pic' and method 'onClick'");
    target.n5Pic = finder.castView(view, R.id.n5_pic, "field 'n5Pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.n3_pic, "field 'n3Pic' and method 'onClick'");
    target.n3Pic = finder.castView(view, R.id.n3_pic, "field 'n3Pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.n2_pic, "field 'n2Pic' and method 'onClick'");
    target.n2Pic = finder.castView(view, R.id.n2_pic, "field 'n2Pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.n8_pic, "field 'n8Pic' and method 'onClick'");
    target.n8Pic = finder.castView(view, R.id.n8_pic, "field 'n8Pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.n9_pic, "field 'n9Pic' and method 'onClick'");
    target.n9Pic = finder.castView(view, R.id.n9_pic, "field 'n9Pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.n1_pic, "field 'n1Pic' and method 'onClick'");
    target.n1Pic = finder.castView(view, R.id.n1_pic, "field 'n1Pic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cPic is bound without a listener, unlike the next view. That next view has the id circle but
    // is stored in the field circlepic.
    view = finder.findRequiredView(source, R.id.c_pic, "field 'cPic'");
    target.cPic = finder.castView(view, R.id.c_pic, "field 'cPic'");
    view = finder.findRequiredView(source, R.id.circle, "field 'circlepic' and method 'onClick'");
    target.circlepic = finder.castView(view, R.id.circle, "field 'circlepic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_sign, "field 'rSign'");
    target.rSign = finder.castView(view, R.id.r_sign, "field 'rSign'");
    // The fragment registers itself as this layout's refresh listener in initView, which needs
    // this field to be set first.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    // From here on the ids have no field. Each view is looked up only to attach a listener, so the
    // fragment keeps no reference to it and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.r_kc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_service, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.titlepg_left_iv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_product, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_plan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_center, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.r_zx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The sign and canclesign views both hide the rSign panel in onClick, and sign also starts the
    // check-in request.
    view = finder.findRequiredView(source, R.id.canclesign, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.search = null;
    target.homeHealthPlanRecycleview = null;
    target.homeHealthZxRecycleview = null;
    target.viewpager = null;
    target.indicator = null;
    target.moreplan = null;
    target.morezx = null;
    target.gg = null;
    target.arrowdown = null;
    target.arrowup = null;
    target.xarrowdown = null;
    target.xarrowup = null;
    target.mCircleMenuLayout = null;
    target.pText = null;
    target.dpText = null;
    target.firstStep = null;
    target.firstContent = null;
    target.secondStep = null;
    target.n5Title = null;
    target.n5Tag = null;
    target.n4Title = null;
    target.n4Tag = null;
    target.n7Title = null;
    target.n7Tag = null;
    target.n3Title = null;
    target.n3Tag = null;
    target.n8Title = null;
    target.n9Title = null;
    target.n8Tag = null;
    target.n2Title = null;
    target.n2Tag = null;
    target.n6Title = null;
    target.n6Tag = null;
    target.n9Tag = null;
    target.n1Title = null;
    target.n1Tag = null;
    target.n6Pic = null;
    target.n4Pic = null;
    target.n7Pic = null;
    target.n5Pic = null;
    target.n3Pic = null;
    target.n2Pic = null;
    target.n8Pic = null;
    target.n9Pic = null;
    target.n1Pic = null;
    target.cPic = null;
    target.circlepic = null;
    target.rSign = null;
    target.swipeRefreshLayout = null;
  }
}
