/*
 * These tests exercise the "my" tab and the screens its entries open, checking each against the
 * test server's Store rows, which other tests also read and change. myPage logs in and switches to
 * the tab. open taps an entry and returns the activity of the given class that the tap started.
 * The toast helpers read the latest toast, and toastIs waits for a given text. Tests that change a
 * user run as user 2 inside asUser2, which puts that row's fields back afterwards so later logins
 * and reads see the seeded values. Where other tests add rows, expected counts are computed from
 * the store at run time.
 */
package com.alrenix.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alrenix.medical.activity.HealthRecordActivity;
import com.alrenix.medical.activity.IntroduceActivity;
import com.alrenix.medical.activity.LucyPanActivity;
import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.activity.ModifyPasswordActivity;
import com.alrenix.medical.activity.MyCollectionActivity;
import com.alrenix.medical.activity.MyIntegrationActivity;
import com.alrenix.medical.activity.MyOrderActivity;
import com.alrenix.medical.activity.MyTestActivity;
import com.alrenix.medical.activity.MyTestDetailActivity;
import com.alrenix.medical.activity.MyTestResultActivity;
import com.alrenix.medical.activity.MyTicketActivity;
import com.alrenix.medical.activity.SuggestionActivity;
import com.alrenix.medical.activity.WriteHealthRecordActivity;
import com.alrenix.medical.fragment.DoctorTabHomePage;
import com.alrenix.medical.fragment.DoctorTabMyPage;
import com.alrenix.medical.luncher.LoginActivity;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.SPUtils;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * Screens of the my tab, with PHONE as user 1 unless a test runs as user 2.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTest extends AppHarness {
    /**
     * The second seeded account. Tests that edit a user's data or password use it, so user 1's row
     * stays as seeded.
     */
    private static final String PHONE2 = "13800000002";

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so equals never receives a
        // null text.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static boolean toastIs(String text) {
        return waitFor(() -> toast().equals(text));
    }

    /** Logs in and opens the fifth tab, the "my" page. */
    private static MainActivity myPage(String phone) {
        MainActivity main = loginToMain(phone, PASSWORD);
        MainTest.tab(main, R.id.main_my);
        MainTest.showsPage(main, R.id.main_my, DoctorTabMyPage.class);
        return main;
    }

    private static <T extends Activity> T open(MainActivity main, int entry, Class<T> cls) {
        click(main.findViewById(entry));
        return startNext(main, cls);
    }

    /** The list of the fragment shown in the container (hidden tabs stay added). */
    private static RecyclerView list(View container) {
        // Every tab's fragment stays a child of the container, and only the shown one is VISIBLE.
        // The first visible child's list is therefore the current tab's. If none is visible, the
        // method fails with an AssertionError.
        ViewGroup group = (ViewGroup) container;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (RecyclerView) group.getChildAt(i).findViewById(R.id.pull_loadmore_recycler);
            }
        }
        throw new AssertionError("no list shown");
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // The holder must already be bound: callers wait for the count or scroll to the row first,
        // or findViewHolderForAdapterPosition gives null.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void myPageFromItsTabAndFromTheHomeTitleIcon() {
        MainActivity main = myPage(PHONE);
        String shown = texts(main);
        String score = server().store().user(1).get("QtScore").getAsString(); // other jobs sign in too
        // Nickname, phone, level and points are expected in this order, with the score taken from
        // the store when the test runs.
        assertTrue(shown, shown.contains("健康小王|13800000001|普通会员|积分:" + score + "|"));

        MainTest.tab(main, R.id.main_home);
        MainTest.showsPage(main, R.id.main_home, DoctorTabHomePage.class);
        // The home title's left icon is a second way to reach the same my page.
        click(MainTest.shownPage(main).getView().findViewById(R.id.titlepg_left_iv));
        MainTest.showsPage(main, R.id.main_my, DoctorTabMyPage.class);
        assertTrue(texts(main).contains("健康小王|13800000001|"));
    }

    /** Runs job with user 2 and puts the user's row back afterwards (one server per JVM). */
    private static void asUser2(Runnable job) {
        JsonObject user = server().store().user(2);
        // The snapshot is a deep copy, so changes the job makes to the row cannot reach it.
        JsonObject before = user.deepCopy();
        try {
            job.run();
        } finally {
            // Keys are copied to an array first, because removing while iterating the key set
            // would throw ConcurrentModificationException. Clearing and re-adding on the same
            // object lets every holder of it, such as the job's user variable, see the restored
            // values. Keys that the job added are dropped.
            for (String k : user.keySet().toArray(new String[0])) {
                user.remove(k);
            }
            for (String k : before.keySet()) {
                user.add(k, before.get(k));
            }
        }
    }

    /**
     * Joins the string values of the keys, each followed by '|'. For example, Height 165 and
     * Weight 55 give "165|55|". A missing key makes get return null and the call fail.
     */
    private static String fields(JsonObject o, String... keys) {
        StringBuilder b = new StringBuilder();
        for (String k : keys) {
            b.append(o.get(k).getAsString()).append('|');
        }
        return b.toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void personalDataThenHealthRecordByWheelDialogs() {
        asUser2(() -> {
            JsonObject user = server().store().user(2);
            MainActivity main = myPage(PHONE2);
            WriteHealthRecordActivity write = open(main, R.id.my_record, WriteHealthRecordActivity.class);
            // The form opens filled with user 2's seeded name, address and contact person.
            assertEquals("养生达人李", text(write, R.id.name));
            assertEquals("上海市徐汇区|小李", text(write, R.id.address) + "|" + text(write, R.id.Rp));
            type(write, R.id.name, "李养生");
            type(write, R.id.address, "上海市浦东新区");
            type(write, R.id.Rp, "老李");
            click(write.findViewById(R.id.boy));
            // Confirming saves the personal data and opens the health record. The store row is
            // checked as soon as that screen has started.
            click(write.findViewById(R.id.confirm));
            HealthRecordActivity record = startNext(write, HealthRecordActivity.class);
            assertEquals("李养生|男|上海市浦东新区|老李|", fields(user, "NickName", "Sex", "Address", "RPepole"));

            // The record screen's nickname is filled once its own load answers.
            assertTrue(waitFor(() -> text(record, R.id.nickname).equals("李养生")));
            // Each row opens a wheel dialog. Pressing OK without turning it takes the wheel's
            // starting value, which the save must store as 165, 55 and 25.
            for (int row : new int[]{R.id.r_height, R.id.r_weight, R.id.r_age}) {
                click(record.findViewById(row));
                click(ShadowDialog.getLatestDialog().findViewById(R.id.wheel_ok));
            }
            click(record.findViewById(R.id.married));
            click(record.findViewById(R.id.yes));
            click(record.findViewById(R.id.titlepg_right_tv));
            assertTrue(toastIs("健康档案保存成功"));
            assertEquals("165|55|25|已婚|有|", fields(user, "Height", "Weight", "Age", "MarriageStatu", "IllnessStatu"));

            // Opening the form again from the my page must show the saved address. Confirming
            // unchanged fields must leave the row as it was, and the record must read the stored
            // height, weight and age back.
            click(main.findViewById(R.id.my_record));
            WriteHealthRecordActivity write2 = startNext(main, WriteHealthRecordActivity.class);
            assertEquals("上海市浦东新区|老李", text(write2, R.id.address) + "|" + text(write2, R.id.Rp));
            click(write2.findViewById(R.id.confirm));
            HealthRecordActivity reread = startNext(write2, HealthRecordActivity.class);
            assertEquals("李养生|男|上海市浦东新区|老李|", fields(user, "NickName", "Sex", "Address", "RPepole"));
            assertTrue(waitFor(() -> text(reread, R.id.height).equals("165")));
            assertEquals("55|25", text(reread, R.id.weight) + "|" + text(reread, R.id.age));
        });
    }

    @Test
    public void changePasswordRefusesAWrongOldOneThenLogsInWithTheNewOne() {
        asUser2(() -> {
            ModifyPasswordActivity modify = open(myPage(PHONE2), R.id.my_password, ModifyPasswordActivity.class);
            type(modify, R.id.password, "wrong");
            type(modify, R.id.confirm_password, "654321");
            type(modify, R.id.rconfirm_password, "654320");
            click(modify.findViewById(R.id.bnConfirm));
            // The toast is read at once, without waiting, so the mismatch of the two new passwords
            // is refused before any request.
            assertEquals("两次密码不一致,请重新输入", toast());
            type(modify, R.id.rconfirm_password, "654321");
            click(modify.findViewById(R.id.bnConfirm));
            // With matching new passwords, the server still refuses the wrong old password.
            assertTrue(toastIs("原密码错误"));
            type(modify, R.id.password, PASSWORD);
            click(modify.findViewById(R.id.bnConfirm));
            assertTrue(toastIs("密码修改成功"));

            SPUtils.put(RuntimeEnvironment.getApplication(), Constants.Token, ""); // no log-out in the app: a fresh start
            LoginActivity login = openLogin();
            type(login, R.id.userNameText, PHONE2);
            type(login, R.id.passwdText, PASSWORD);
            click(login.findViewById(R.id.bnLogin));
            // After the change, the old password is refused at login and only the new one reaches
            // the main screen. asUser2 then restores the row's fields.
            assertTrue(toastIs("账号或密码错误"));
            type(login, R.id.passwdText, "654321");
            click(login.findViewById(R.id.bnLogin));
            startNext(login, MainActivity.class);
        });
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        SuggestionActivity suggestion = open(myPage(PHONE), R.id.my_suggestion, SuggestionActivity.class);
        click(suggestion.findViewById(R.id.titlepg_right_iv));
        // An empty text is refused with a toast.
        assertTrue(toastIs("请输入反馈内容"));
        // The new row is expected at index before, the end of the table as it was before the
        // submit.
        int before = server().store().table("suggestions").size();
        type(suggestion, R.id.content, "希望增加夜间模式");
        // text_num counts the typed characters: eight here.
        assertEquals("8", text(suggestion, R.id.text_num));
        click(suggestion.findViewById(R.id.titlepg_right_iv));
        assertTrue(toastIs("提交成功,感谢您的反馈"));
        JsonObject row = server().store().table("suggestions").get(before).getAsJsonObject();
        // PHONE's row is user 1, so the saved suggestion carries that id and the typed text.
        assertEquals("1|希望增加夜间模式|", fields(row, "UserID", "Contents"));
    }

    @Test
    public void aboutShowsTheServerTextsInTheirBoxesAndSectionsToggle() {
        IntroduceActivity about = open(myPage(PHONE), R.id.my_introduce, IntroduceActivity.class);
        JsonObject info = server().store().table("about").get(0).getAsJsonObject();
        // The contact phone appearing is the sign that the about data has loaded into all the
        // boxes.
        assertTrue(waitFor(() -> text(about, R.id.cantact_phone).equals("400-800-1234")));
        assertEquals(info.get("BrandContents").getAsString(), text(about, R.id.brandContents));
        assertEquals(info.get("FunctionContents").getAsString(), text(about, R.id.functionContents));
        assertEquals("王经理", text(about, R.id.cantact_people));

        View content = about.findViewById(R.id.i_content);
        // Sections start collapsed. r_introduce toggles i_content and its arrow, and r_cantact
        // opens the contact block.
        assertEquals(View.GONE, content.getVisibility());
        click(about.findViewById(R.id.r_introduce));
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(R.id.i_arrowdown).getVisibility());
        click(about.findViewById(R.id.r_introduce));
        assertEquals(View.GONE, content.getVisibility());
        click(about.findViewById(R.id.r_cantact));
        assertEquals(View.VISIBLE, about.findViewById(R.id.l_contact).getVisibility());
    }

    @Test
    public void luckyWheelSpinsAndShowsItsResult() {
        LucyPanActivity wheel = open(myPage(PHONE), R.id.my_lucypan, LucyPanActivity.class);
        click(wheel.findViewById(R.id.start_btn));
        // The spin runs on the main looper. Moving 3500 ms forward lets it stop and show its
        // prize, and any prize in the list is accepted because the result varies.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(toast(), Arrays.asList("谢谢", "二等奖", "三等奖", "四等奖", "五等奖", "六等奖", "七等奖").contains(toast()));

        ViewGroup winners = wheel.findViewById(R.id.cycleWheelView2);  // dragged a row and a half, it settles on a row
        // The drag runs from three quarters of the height upwards by half the height, as ten MOVE
        // events 1000 ms apart.
        float x = winners.getWidth() / 2f;
        float from = winners.getHeight() * 0.75f;
        float to = from - winners.getHeight() / 2f;
        winners.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            winners.dispatchTouchEvent(MotionEvent.obtain(0, i * 1000, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        winners.dispatchTouchEvent(MotionEvent.obtain(0, 12000, MotionEvent.ACTION_UP, x, to, 0));
        idle();
        // After settling, the first child sits at top 0 and the second is fully opaque, which
        // means the list stopped on a row boundary.
        assertEquals(0, winners.getChildAt(0).getTop());
        assertEquals(1f, winners.getChildAt(1).getAlpha(), 0f);
    }

    @Test
    public void pointsRecordsInThreeTabsWithPagingAndTheCoupons() {
        MainActivity main = myPage(PHONE);
        int[] counts = new int[3]; // all, income, expense: other jobs add sign-ins and steps to the seeded ones
        JsonObject newest = null;
        // Only user 1's rows are counted. newest ends as that user's last row in table order,
        // which the list must show first. counts[1] holds income rows and counts[2] expense rows.
        for (com.google.gson.JsonElement e : server().store().table("scores")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("UserID").getAsInt() == 1) {
                newest = row;
                counts[0]++;
                counts[row.get("IsInCome").getAsBoolean() ? 1 : 2]++;
            }
        }
        MyIntegrationActivity points = open(main, R.id.my_integration, MyIntegrationActivity.class);
        RecyclerView all = list(points.findViewById(R.id.integration_content));
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == 10));
        assertEquals(newest.get("Title").getAsString(), rowText(all, 0, R.id.title));
        all.scrollBy(0, 100000);
        // At most two pages of 10 can be loaded, so a user with 14 rows expects 14 and one with 30
        // expects 20. The first wait already requires at least 10 rows.
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == Math.min(20, counts[0])));
        pullDown(all); // page 1 again, then page 2 once
        assertEquals(10, all.getAdapter().getItemCount());
        all.scrollBy(0, 100000);
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == Math.min(20, counts[0])));

        points.findViewById(R.id.income_integration).performClick(); // a tab (RadioButton) has no click listener
        idle();
        // The list is looked up again because the shown fragment changed with the tab.
        RecyclerView income = list(points.findViewById(R.id.integration_content));
        assertTrue(waitFor(() -> income.getAdapter().getItemCount() == 10));
        income.scrollBy(0, 100000);
        assertTrue(waitFor(() -> income.getAdapter().getItemCount() == Math.min(20, counts[1])));
        pullDown(income);
        assertEquals(10, income.getAdapter().getItemCount());
        income.scrollBy(0, 100000);
        assertTrue(waitFor(() -> income.getAdapter().getItemCount() == Math.min(20, counts[1])));
        // Each row is scrolled into view and bound before reading it. Every row of the income tab
        // must show a leading plus sign.
        for (int i = 0; i < income.getAdapter().getItemCount(); i++) {
            income.scrollToPosition(i);
            idle();
            assertTrue(rowText(income, i, R.id.sorcre).startsWith("+"));
        }

        points.findViewById(R.id.outcome_integration).performClick();
        idle();
        RecyclerView outcome = list(points.findViewById(R.id.integration_content));
        // The expense rows are expected to fit in one page, so the full count loads without
        // scrolling.
        assertTrue(waitFor(() -> outcome.getAdapter().getItemCount() == counts[2]));
        assertTrue(rowText(outcome, 0, R.id.sorcre).startsWith("-"));

        MyTicketActivity tickets = open(main, R.id.my_ticket, MyTicketActivity.class);
        RecyclerView coupons = list(tickets.findViewById(R.id.ticket_content));
        // The coupon screen lists three coupons, and the first one's title and amount are checked.
        assertTrue(waitFor(() -> coupons.getAdapter().getItemCount() == 3));
        assertEquals("新人专享券", rowText(coupons, 0, R.id.title));
        assertEquals("¥10", rowText(coupons, 0, R.id.money));
    }

    @Test
    public void selfTestAnsweredThenResultCollectedAndShownAmongMyResults() {
        MainActivity main = myPage(PHONE);
        MyTestActivity tests = open(main, R.id.my_test, MyTestActivity.class);
        RecyclerView types = (RecyclerView) tests.findViewById(R.id.test_recyclerview);
        // Two test types are listed, and the first opens the quiz.
        assertTrue(waitFor(() -> types.getAdapter().getItemCount() == 2));
        assertEquals("痤疮自测", rowText(types, 0, R.id.title));
        click(types.findViewHolderForAdapterPosition(0).itemView);
        MyTestDetailActivity quiz = startNext(tests, MyTestDetailActivity.class);
        assertTrue(waitFor(() -> text(quiz, R.id.t1).equals("从不")));
        click(quiz.findViewById(R.id.next));
        // The toast is read at once: next with no choice is refused before anything is sent.
        assertEquals("请选择回答", toast());
        // One answer per question. After the third answer the result screen starts.
        for (int choice : new int[]{R.id.c1, R.id.c2, R.id.c4}) {
            click(quiz.findViewById(choice));
            click(quiz.findViewById(R.id.next));
        }
        MyTestResultActivity result = startNext(quiz, MyTestResultActivity.class);
        // For these three answers the result must be the text of testresults row 2.
        String good = server().store().byId("testresults", 2).get("Contents").getAsString();
        assertTrue(waitFor(() -> text(result, R.id.content).equals(good)));
        assertTrue(text(result, R.id.beatNum).startsWith("你击败了"));
        click(result.findViewById(R.id.collect_result));
        assertTrue(toastIs("收藏成功"));

        MyTestResultActivity mine = open(main, R.id.my_test_result, MyTestResultActivity.class);
        assertTrue(waitFor(() -> text(mine, R.id.content).equals(good)));
        // Opened from the my results entry, the same collected content shows, but without the
        // try-again button.
        assertEquals(View.GONE, mine.findViewById(R.id.try_again).getVisibility());
    }

    @Test
    public void ordersAndCollectionOpenFromTheMyPage() {
        MainActivity main = myPage(PHONE);
        MyOrderActivity orders = open(main, R.id.my_order, MyOrderActivity.class);
        // The orders screen opens with the no_pay tab checked.
        assertTrue(((RadioButton) orders.findViewById(R.id.no_pay)).isChecked());
        open(main, R.id.my_collection, MyCollectionActivity.class);
    }
}
