/*
 * These tests check the home page's content and the screens its views open, taking expected values
 * from the test server's Store so that assertions follow the seeded and changed rows. homeView is
 * also used by other test classes. It waits until the shown fragment is the home page with its
 * n9_title text and banner adapter set, and returns that page's view. restart builds a new splash
 * activity and moves the main looper's clock forward to reach the main screen with the saved
 * login. The sign-in and version tests use it to see server state from a second launch. opens taps
 * a view and checks which activity the tap asked to start.
 */
package com.alrenix.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alrenix.medical.activity.HealthDetailActivity;
import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.activity.MyBmanContentActivity;
import com.alrenix.medical.activity.MyDoctorContentActivity;
import com.alrenix.medical.activity.ProductScienceActivity;
import com.alrenix.medical.activity.QuickZxActivity;
import com.alrenix.medical.activity.ZxDetailActivity;
import com.alrenix.medical.fragment.DoctorTabHomePage;
import com.alrenix.medical.luncher.LoginActivity;
import com.alrenix.medical.start.SplashActivity;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.SPUtils;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.PlanRoutes;
import server.Store;

/** The home page's content and links, the daily sign-in, the version check, quick consult. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppHarness {

    /** The home page's view once its chain of requests has answered. */
    static View homeView(MainActivity main) {
        // The fragment is looked up again on every check, because the shown page can change while
        // the home page's requests answer.
        assertTrue(waitFor(() -> {
            Fragment f = MainTest.shownPage(main);
            return f instanceof DoctorTabHomePage && f.getView() != null
                    && text(f.getView(), R.id.n9_title).length() > 0
                    && ((ViewPager) f.getView().findViewById(R.id.viewpager)).getAdapter() != null;
        }));
        return MainTest.shownPage(main).getView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The app started again while logged in: the splash goes straight to the main screen. */
    static MainActivity restart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moving the main looper forward 2100 ms runs work the splash posted with a delay. Without
        // it, startNext would find no started main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return startNext(splash, MainActivity.class);
    }

    /** Taps v; the screen it opens must be cls; returns its Intent. */
    static Intent opens(MainActivity main, View v, Class<?> cls) {
        click(v);
        // The shadow returns the latest started intent without creating the activity, so only the
        // target class and extras are checked here.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeShowsBannersNoticeNewsPlansCommunityAndProduct() {
        Store st = server().store();
        // user 2 has joined a plan (seed/plans.json)
        JsonObject step = PlanRoutes.nextSteps(st, 2).get(0).getAsJsonObject();
        MainActivity main = loginToMain("13800000002", PASSWORD);
        View home = homeView(main);

        // The banner pager has one page per homeBanners row.
        assertEquals(st.table("homeBanners").size(), ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        assertEquals("每日签到可获得1积分，积分可兑换好礼", text(home, R.id.gg));

        RecyclerView news = (RecyclerView) home.findViewById(R.id.home_health_zx_recycleview);
        assertTrue(waitFor(() -> news.getChildCount() > 0));
        String title = text(news.getChildAt(0), R.id.title);
        Intent article = opens(main, news.getChildAt(0), ZxDetailActivity.class);
        // The tapped row's ID extra is parsed and looked up in the news table. This ties the row's
        // title to the article that the tap opens.
        assertEquals(title, st.byId("news", Integer.parseInt(article.getStringExtra("ID"))).get("Title").getAsString());

        RecyclerView plans = (RecyclerView) home.findViewById(R.id.home_health_plan_recycleview);
        assertTrue(waitFor(() -> plans.getChildCount() > 0));
        assertEquals(step.get("Title").getAsString(), text(plans.getChildAt(0), R.id.title));
        Intent detail = opens(main, plans.getChildAt(0).findViewById(R.id.go_finish), HealthDetailActivity.class);
        assertEquals(step.get("ID").getAsString(), detail.getStringExtra("ID"));

        // n1_pic and n2_pic open the profiles of doctor 1 and expert 1, under two different extra
        // keys.
        assertEquals("1", opens(main, home.findViewById(R.id.n1_pic), MyDoctorContentActivity.class).getStringExtra("doctorID"));
        assertEquals("1", opens(main, home.findViewById(R.id.n2_pic), MyBmanContentActivity.class).getStringExtra("doyenID"));

        assertEquals("第一步", text(home, R.id.first_step));
        View wheel = home.findViewById(R.id.id_menulayout);
        // A swipe from 80% to 20% of the wheel's width at y 10, lasting 100 ms. The step label
        // then moves from the first step to the second, so one swipe advances one step.
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() * 0.8f, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, wheel.getWidth() * 0.2f, 10, 0));
        idle();
        assertEquals("第二步", text(home, R.id.first_step));
        opens(main, home.findViewById(R.id.circle), ProductScienceActivity.class);
        // The circle tap stores the product id in MyApplication's static field as well as opening
        // the product screen.
        assertEquals("1", MyApplication.productID);
    }

    /** As a third-party user (its login stores QtScore too; user rows others count stay as seeded). */
    @Test
    public void dailySignInAddsOnePointOncePerDay() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.weixinLogin));
        MainActivity main = startNext(login, MainActivity.class);
        // The user id saved in preferences at login selects the Store row. The same object is read
        // again after signing in, so the point check sees the server's change.
        JsonObject user = server().store().user((Integer) SPUtils.get(main, Constants.UserID, 0));
        int before = user.get("QtScore").getAsInt();
        click(homeView(main).findViewById(R.id.sign));
        assertTrue(waitFor(() -> "签到成功，积分+1".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, user.get("QtScore").getAsInt());
        // The app also mirrors the new score into preferences, as a string.
        assertEquals(String.valueOf(before + 1), SPUtils.get(main, Constants.QtScore, ""));

        // A second launch on the same day must be refused a second sign-in point, and the stored
        // score stays one above its value before.
        MainActivity again = restart();
        click(homeView(again).findViewById(R.id.sign));
        assertTrue(waitFor(() -> "今日已签到".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, user.get("QtScore").getAsInt());
    }

    @Test
    public void updatePromptOnlyWhenServerVersionIsNewer() {
        homeView(loginToMain());
        idle();
        // With the seeded version data no update dialog may appear at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The first homeSettings row's Version object is changed in place. The finally block puts
        // the seeded values back because the same store serves later tests.
        JsonObject version = server().store().table("homeSettings").get(0).getAsJsonObject().getAsJsonObject("Version");
        version.addProperty("VersionCode", 2);
        version.addProperty("VersionName", "1.1");
        try {
            // A new launch makes the version check run again against the raised version code.
            homeView(restart());
            assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("发现新版本 1.1", shadowOf(dialog).getTitle().toString());
        } finally {
            version.addProperty("VersionCode", 1);
            version.addProperty("VersionName", "1.0");
        }
    }

    @Test
    public void quickConsultShowsTheAssignedConsultant() {
        MainActivity main = loginToMain();
        click(homeView(main).findViewById(R.id.r_kc));
        QuickZxActivity quick = startNext(main, QuickZxActivity.class);
        // The consultant's name is filled once the quick consult screen's request answers, so the
        // check waits for it.
        assertTrue(waitFor(() -> "客服小和".equals(((TextView) quick.findViewById(R.id.name)).getText().toString())));
    }
}
