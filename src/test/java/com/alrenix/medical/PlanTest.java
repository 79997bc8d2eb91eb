/*
 * Exercises the health tab's plans end to end: plan types, a type's plans, a plan's steps,
 * joining, finishing a step, comments, collecting and video play. Each is checked against UI text,
 * toasts and the server's Store. Before each test the user is logged in and on the health tab. The
 * helpers openType, openFeatured and openStep chain to walk from type to plan to step, and each
 * waits until its screen shows loaded text. restart builds the splash screen again to reach a
 * fresh main screen, which is how the home page's plan list is reloaded after the server changes.
 */
package com.alrenix.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrenix.medical.activity.HealthDetailActivity;
import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.activity.KeepActivity;
import com.alrenix.medical.activity.PlanDetailActivity;
import com.alrenix.medical.activity.SendCommentActivity;
import com.alrenix.medical.start.SplashActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.PlanRoutes;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class PlanTest extends AppHarness {

    /**
     * String.valueOf turns a missing toast into "null", so equals and startsWith never throw.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the list has bound a holder at the index, and puts the index in the failure
     * message.
     */
    private static View row(Activity a, int listId, int index) {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        assertTrue("row " + index, waitFor(() -> list.findViewHolderForAdapterPosition(index) != null));
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * Set fresh before each test and used as the starting screen by openType.
     */
    private MainActivity main;

    /** Logged in as user 1, on the main screen's health tab. */
    @Before
    public void openHealthTab() {
        main = loginToMain();
        main.findViewById(R.id.main_health).performClick();
        // Once the plan list can be found, the health page has been inflated into the main screen.
        assertTrue(waitFor(() -> main.findViewById(R.id.health_plan_recyclerview) != null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the page loads 500 ms after it is made
    }

    /** The app started again while logged in: the splash goes straight to the main screen. */
    private static MainActivity restart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling the main looper for 2.1 s lets the splash screen's delayed start run. startNext
        // then returns the main screen it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return startNext(splash, MainActivity.class);
    }

    /** A plan type of the health tab's grid. */
    private KeepActivity openType(int index) {
        click(row(main, R.id.health_plan_recyclerview, index));
        KeepActivity keep = startNext(main, KeepActivity.class);
        // A non-empty plan field marks the type's data as loaded.
        assertTrue(waitFor(() -> text(keep, R.id.plan).length() > 0));
        return keep;
    }

    /** The type's featured plan (the big picture). */
    private static PlanDetailActivity openFeatured(KeepActivity keep) {
        click(keep.findViewById(R.id.first));
        return startNext(keep, PlanDetailActivity.class);
    }

    private static HealthDetailActivity openStep(PlanDetailActivity plan, int index) {
        click(row(plan, R.id.about_content, index));
        HealthDetailActivity step = startNext(plan, HealthDetailActivity.class);
        // The start-action label holds only its prefix until the step loads, so longer text means
        // the data arrived.
        assertTrue(waitFor(() -> text(step, R.id.tip_StartAction).length() > "起点动作:".length()));
        return step;
    }

    private static Store store() {
        return server().store();
    }

    @Test
    public void browseTypesPlansAndSteps() {
        // texts(main) is also the failure message, so a miss shows what the page did contain.
        assertTrue(texts(main), waitFor(() -> texts(main).contains("亮肤计划")));
        KeepActivity keep = openType(0);
        assertEquals("护肤计划", text(keep, R.id.titlepg_between_tv));
        assertEquals("21天补水计划", text(keep, R.id.plan));
        assertEquals("3", text(keep, R.id.day_num));
        assertTrue(((TextView) row(keep, R.id.health_plan_recyclerview, 1).findViewById(R.id.title))
                .getText().toString().equals("深层清洁计划"));
        click(row(keep, R.id.health_plan_recyclerview, 0));
        PlanDetailActivity plan = startNext(keep, PlanDetailActivity.class);
        assertTrue(waitFor(() -> texts(plan).contains("面部提拉按摩")));
        assertTrue(texts(plan).contains("眼周抗皱按摩"));
        HealthDetailActivity step = openStep(plan, 1);
        // Step index 1 shows its position over the count of steps, here 2/3.
        assertEquals("2/3", text(step, R.id.stepId));
    }

    @Test
    public void joinRaisesJoinCountOnce() {
        KeepActivity keep = openType(1);
        // The type screen's count is read first, so the detail's join text and the count after
        // joining can be derived. With 7 before, the detail reads 7人已加入 and the reopened type
        // shows 8.
        int before = Integer.parseInt(text(keep, R.id.num));
        PlanDetailActivity plan = openFeatured(keep);
        assertEquals(before + "人已加入", text(plan, R.id.joinNum));
        click(plan.findViewById(R.id.join));
        assertTrue(waitFor(() -> toast().equals("加入成功")));
        // A second join is refused with a toast and must not raise the count again.
        click(plan.findViewById(R.id.join));
        assertTrue(waitFor(() -> toast().equals("您已加入该计划")));
        assertEquals(String.valueOf(before + 1), text(openType(1), R.id.num));
    }

    /** The row of the home page's plan list showing this step title, or null. */
    private static View homePlan(MainActivity home, String title) {
        // Searches only laid-out children. The second wait's result is ignored, so an empty list
        // gives null.
        assertTrue(waitFor(() -> home.findViewById(R.id.home_health_plan_recycleview) != null));
        RecyclerView plans = (RecyclerView) home.findViewById(R.id.home_health_plan_recycleview);
        waitFor(() -> plans.getChildCount() > 0);
        for (int i = 0; i < plans.getChildCount(); i++) {
            if (text(plans.getChildAt(i), R.id.title).equals(title)) return plans.getChildAt(i);
        }
        return null;
    }

    @Test
    public void finishStepRecordsItAndHomePlanMovesOn() {
        // Joining type 2's featured plan puts its first day on the home page. The score is read
        // before the restart so the reward can be checked.
        PlanDetailActivity plan = openFeatured(openType(2));
        click(plan.findViewById(R.id.join));
        assertTrue(waitFor(() -> toast().equals("加入成功")));
        int score = store().user(1).get("QtScore").getAsInt();
        MainActivity home = restart();
        click(homePlan(home, "第1天 开合跳3组").findViewById(R.id.go_finish));
        HealthDetailActivity step = startNext(home, HealthDetailActivity.class);
        assertTrue(waitFor(() -> text(step, R.id.tag).length() > 0));
        // Opened from the home page, the step shows no position text.
        assertEquals("", text(step, R.id.stepId));
        click(step.findViewById(R.id.confirm));
        assertTrue(waitFor(() -> toast().startsWith("完成成功")));
        // Finishing adds 5 to QtScore in the store.
        assertEquals(score + 5, store().user(1).get("QtScore").getAsInt());
        MainActivity again = restart();
        // After a restart, the home list shows the next day and no longer shows the finished one.
        assertTrue(homePlan(again, "第2天 深蹲3组") != null);
        assertTrue(homePlan(again, "第1天 开合跳3组") == null);
    }

    @Test
    public void finishWithoutJoiningIsRefused() {
        // The plan in row 0 is never joined in this test, so finishing its first step is refused.
        KeepActivity keep = openType(2);
        click(row(keep, R.id.health_plan_recyclerview, 0));
        HealthDetailActivity step = openStep(startNext(keep, PlanDetailActivity.class), 0);
        click(step.findViewById(R.id.confirm));
        assertTrue(waitFor(() -> toast().equals("请先加入该计划")));
    }

    @Test
    public void commentShowsInStepComments() {
        // The seeded comment proves that the step's comments loaded before posting.
        HealthDetailActivity step = openStep(openFeatured(openType(0)), 0);
        assertTrue(waitFor(() -> texts(step).contains("皮肤水润多了")));
        click(step.findViewById(R.id.pl));
        // The request intent is kept so that receiveResult can pass the send screen's result back
        // to the matching request.
        Intent request = shadowOf(step).peekNextStartedActivityForResult().intent;
        SendCommentActivity send = startNext(step, SendCommentActivity.class);
        click(send.findViewById(R.id.titlepg_right_iv));
        assertEquals("请输入文字", toast());
        type(send, R.id.content, "今天的动作很轻松");
        click(send.findViewById(R.id.titlepg_right_iv));
        assertTrue(waitFor(send::isFinishing));
        // Delivering the send screen's result by hand makes the step reload its comments, where
        // the new text and the poster's name appear.
        shadowOf(step).receiveResult(request, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        assertTrue(waitFor(() -> texts(step).contains("今天的动作很轻松")));
        assertTrue(texts(step).contains("健康小王"));
    }

    @Test
    public void collectAndUncollectStep() {
        HealthDetailActivity step = openStep(openFeatured(openType(0)), 1);
        // The step id comes from the intent extra. The store keys collections by it together with
        // PlanRoutes.COLLECTION_TYPE.
        int stepId = Integer.parseInt(step.getIntent().getStringExtra("ID"));
        ImageView icon = (ImageView) step.findViewById(R.id.sc_img);
        assertEquals(R.mipmap.sc, shadowOf(icon.getDrawable()).getCreatedFromResId());
        click(step.findViewById(R.id.collection));
        assertTrue(waitFor(() -> toast().equals("收藏成功")));
        assertTrue(store().isCollected(1, PlanRoutes.COLLECTION_TYPE, stepId));
        // Reopening the same step shows the collected icon from the server's state. Uncollecting
        // there turns the icon back to sc on that screen.
        HealthDetailActivity again = openStep(openFeatured(openType(0)), 1);
        ImageView againIcon = (ImageView) again.findViewById(R.id.sc_img);
        assertEquals(R.mipmap.csc, shadowOf(againIcon.getDrawable()).getCreatedFromResId());
        click(again.findViewById(R.id.collection));
        assertTrue(waitFor(() -> toast().equals("取消收藏成功")));
        assertFalse(store().isCollected(1, PlanRoutes.COLLECTION_TYPE, stepId));
        assertEquals(R.mipmap.sc, shadowOf(againIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playStepVideoAndEmptyVideo() {
        PlanDetailActivity plan = openFeatured(openType(0));
        HealthDetailActivity step = openStep(plan, 0);
        // Play first shows a dialog about the non-Wifi network. Pressing btn_right shows the
        // player and hides the play button.
        click(step.findViewById(R.id.play_btn));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("当前网络为非Wifi环境下,是否播放视频?", ((TextView) dialog.findViewById(R.id.message)).getText());
        click(dialog.findViewById(R.id.btn_right));
        assertEquals(View.VISIBLE, step.findViewById(R.id.video_player_item_1).getVisibility());
        assertEquals(View.GONE, step.findViewById(R.id.play_btn).getVisibility());
        assertFalse(toast().startsWith("该视频为空"));

        // Step index 2 has no video, so the same dialog choice ends in the empty-video toast.
        HealthDetailActivity noVideo = openStep(plan, 2);
        click(noVideo.findViewById(R.id.play_btn));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_right));
        assertEquals("该视频为空,不能播放", toast());
    }

    /** A step the server refuses (not found) closes the progress and shows why. */
    @Test
    public void refusedStepClosesProgress() {
        // ID 999 is not a step on the server, so the load started during setup is refused. The
        // not-found toast appears, and the latest dialog, the progress, is no longer showing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HealthDetailActivity.class);
        Robolectric.buildActivity(HealthDetailActivity.class, intent.putExtra("ID", "999")).setup();
        assertTrue(waitFor(() -> toast().equals("该计划步骤不存在")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
