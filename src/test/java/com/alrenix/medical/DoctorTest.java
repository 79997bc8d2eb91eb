/*
 * These tests drive the service page's doctor and expert lists against the test server. Each test
 * logs in, reaches the service page from the home page and opens one list, then checks paging,
 * pull-to-refresh, category switching, profile screens and follow toggling. The helpers build on
 * each other: openList waits until the list has rows, row binds one position, and profile opens
 * that row's screen and waits for its focus button text. back passes the profile's result to the
 * service activity through its shadow, so list reloads and follow state after returning depend on
 * that call.
 */
package com.alrenix.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.activity.MyBmanContentActivity;
import com.alrenix.medical.activity.MyDoctorContentActivity;
import com.alrenix.medical.activity.MyServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** My service page, doctor and expert (达人) lists, profiles and follows. */
@RunWith(RobolectricTestRunner.class)
public class DoctorTest extends AppHarness {

    /** From the app's start: the home page's r_service opens 我的服务, then to the doctor (r_mydoctor) or expert (r_bestman) list. */
    private static MyServiceActivity openList(int entry) {
        MainActivity main = loginToMain();
        click(HomeTest.homeView(main).findViewById(R.id.r_service));
        MyServiceActivity service = startNext(main, MyServiceActivity.class);
        // entry is the id of a row on the service page; tapping it switches the same activity to
        // that list.
        click(service.findViewById(entry));
        // Later helpers index rows by position, so the list only counts as open once its adapter
        // holds at least one row.
        assertTrue(waitFor(() -> list(service).getAdapter() != null && list(service).getAdapter().getItemCount() > 0));
        return service;
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.pull_loadmore_recycler);
    }

    private static View row(Activity a, RecyclerView rv, int position) {
        // The holder only exists for laid-out rows, so the position is scrolled to first. The
        // wait's result is not checked, so a row that never binds makes the return line fail on a
        // null holder.
        rv.scrollToPosition(position);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean followedIcon(Activity a, int position) {
        // A visible fed view is the list's mark for a followed entry. Tests compare it before and
        // after a toggle rather than with a fixed value.
        return row(a, list(a), position).findViewById(R.id.fed).getVisibility() == View.VISIBLE;
    }

    /** Opens row `position`'s profile and waits until it has loaded (focus text set). */
    private static <T extends Activity> T profile(MyServiceActivity service, int position, Class<T> cls) {
        click(row(service, list(service), position));
        T p = startNext(service, cls);
        // The focus button stays empty until the profile's data has arrived, so its text is the
        // sign that the profile has loaded.
        assertTrue(waitFor(() -> focus(p).getText().length() > 0));
        return p;
    }

    private static Button focus(Activity p) {
        return (Button) p.findViewById(R.id.focus);
    }

    /** The profile's back, with its result handed to the list that started it. */
    private static void back(MyServiceActivity service, Activity p) {
        // This is read before the tap because it carries the intent the profile was started with,
        // which receiveResult needs in order to match the result to its request.
        ShadowActivity.IntentForResult req = shadowOf(service).getNextStartedActivityForResult();
        click(p.findViewById(R.id.back));
        assertTrue(p.isFinishing());
        // The profile's result code and intent go to the service activity's onActivityResult. idle
        // then lets any reload that this starts run before the caller checks the list.
        shadowOf(service).receiveResult(req.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        idle();
    }

    /** Pages to the end (10, then 11, then nothing more), pulls to refresh and pages again: page 2 follows page 1 once. */
    private static void pageRefreshAndPageAgain(MyServiceActivity service) {
        RecyclerView rv = list(service);
        View footer = service.findViewById(R.id.pull_loadmore_footer);
        // Page one holds 10 rows. Scrolling far past the end asks for page 2, which adds exactly
        // one row (11).
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollBy(0, 100000);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 11));
        // A further scroll asks for page 3. The footer is visible while that request runs, and it
        // hides with the count still 11, so no more rows exist.
        rv.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, footer.getVisibility());
        assertTrue(waitFor(() -> footer.getVisibility() == View.GONE));
        assertEquals(11, rv.getAdapter().getItemCount());
        // Pull-to-refresh goes back to page one: 10 rows.
        pullDown(rv);
        assertEquals(10, rv.getAdapter().getItemCount());
        // One more page gives 11, not 12. This shows the refresh reset the page counter and page 2
        // was appended only once.
        rv.scrollBy(0, 100000);
        assertTrue(waitFor(() -> footer.getVisibility() == View.GONE));
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    /** With page 2 shown, a tap on the second category lists that category from its first page. */
    private static void secondCategory(MyServiceActivity service, String only, String gone) {
        RecyclerView rv = list(service);
        // Scrolling up and then down makes sure page 2 is loaded (11 rows). The category switch
        // must then replace both pages, not append to them.
        rv.scrollBy(0, -100000);
        rv.scrollBy(0, 100000);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 11));
        // RightRecyclerview holds the categories, and position 1 is the second one.
        click(row(service, (RecyclerView) service.findViewById(R.id.RightRecyclerview), 1));
        // Exactly one row carrying only, and none carrying gone, shows that the earlier category's
        // rows were replaced.
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 1 && texts(service).contains(only)));
        assertFalse(texts(service).contains(gone));
    }

    @Test
    public void servicePageLeadsToDoctorAndExpertLists() {
        MyServiceActivity service = openList(R.id.r_mydoctor);
        assertTrue(waitFor(() -> texts(service).contains("王明医生")));
        assertTrue(texts(service).contains("营养师"));
        // Back from the doctor list returns to the service menu inside the same activity, where
        // both entries show again.
        service.onBackPressed();
        idle();
        assertTrue(texts(service).contains("我的服务|") && texts(service).contains("我的达人"));
        click(service.findViewById(R.id.r_bestman));
        assertTrue(waitFor(() -> texts(service).contains("跑步小李")));
        assertTrue(texts(service).contains("健身达人"));
        pageRefreshAndPageAgain(service);
        secondCategory(service, "美妆小桃", "跑步小李");
    }

    @Test
    public void browseDoctorsByCategoryWithPagingAndOpenProfile() {
        MyServiceActivity service = openList(R.id.r_mydoctor);
        RecyclerView rv = list(service);
        pageRefreshAndPageAgain(service);
        // Position 10 is the single row of page 2, so its doctorID is the eleventh doctor's.
        MyDoctorContentActivity p = profile(service, 10, MyDoctorContentActivity.class);
        assertEquals("11", p.getIntent().getStringExtra("doctorID"));
        assertTrue(texts(p).contains("徐刚医生"));
        back(service, p);
        assertTrue(waitFor(() -> rv.getAdapter().getItemCount() == 10)); // the list reloads on return
        secondCategory(service, "孙悦医生", "王明医生");
    }

    @Test
    public void followAndUnfollowDoctorFromListAndProfile() {
        MyServiceActivity service = openList(R.id.r_mydoctor);
        // The seeded follow state of row 0 is read rather than assumed. Every later check is
        // expressed relative to it.
        boolean was = followedIcon(service, 0);
        click(row(service, list(service), 0).findViewById(R.id.focus));
        assertTrue(waitFor(() -> followedIcon(service, 0) != was));
        MyDoctorContentActivity p = profile(service, 0, MyDoctorContentActivity.class);
        // The list toggle must already show on a freshly opened profile as the opposite of the
        // starting state.
        assertEquals(was ? "+关注" : "已关注", focus(p).getText().toString());
        click(focus(p));
        // Tapping the profile's button toggles it back to the starting state.
        assertTrue(waitFor(() -> (was ? "已关注" : "+关注").equals(focus(p).getText().toString())));
        back(service, p);
        // After returning, the list's icon must match the profile's last toggle, which means the
        // starting state again.
        assertTrue(waitFor(() -> followedIcon(service, 0) == was));
        assertEquals(was ? "已关注" : "+关注",
                focus(profile(service, 0, MyDoctorContentActivity.class)).getText().toString());
    }

    @Test
    public void followAndUnfollowExpertFromListAndProfile() {
        MyServiceActivity service = openList(R.id.r_bestman);
        // Expert row 1 is expected to start unfollowed, because one tap must make its icon
        // visible.
        click(row(service, list(service), 1).findViewById(R.id.focus));
        assertTrue(waitFor(() -> followedIcon(service, 1)));
        MyBmanContentActivity p = profile(service, 1, MyBmanContentActivity.class);
        assertEquals("已关注", focus(p).getText().toString());
        assertTrue(texts(p).contains("瑜伽阿美"));
        click(focus(p));
        assertTrue(waitFor(() -> "+关注".equals(focus(p).getText().toString())));
        back(service, p);
        // The profile's unfollow reaches the list only after back delivers the result.
        assertTrue(waitFor(() -> !followedIcon(service, 1)));
        assertEquals("+关注", focus(profile(service, 1, MyBmanContentActivity.class)).getText().toString());
    }
}
