/*
 * Robolectric tests of the health-circle screens. Each test logs a seeded user in through
 * openCircle and then acts on feed rows found by their text. Helpers find rows, read like and
 * comment counts and follow labels, tap popup menu items, hand a finished child's result to its
 * parent, and seed extra comments straight into the server's store. settle polls a condition while
 * advancing the app's clock 50 ms per try, so delayed loads and layout passes get to run; most
 * waits here go through it.
 */
package com.alrenix.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrenix.medical.activity.HotCCommentActivity;
import com.alrenix.medical.activity.HotCommentActivity;
import com.alrenix.medical.activity.HotMCommentActivity;
import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.activity.ManageActivity;
import com.alrenix.medical.activity.MyCollectionActivity;
import com.alrenix.medical.activity.MyFocusBmanActivity;
import com.alrenix.medical.activity.MyFocusRyActivity;
import com.alrenix.medical.activity.MyFocusYsActivity;
import com.alrenix.medical.activity.NewsTzActivity;
import com.alrenix.medical.activity.SendHotCommentActivity;
import com.alrenix.medical.fragment.DoctorTabHealthCirclePage;
import com.alrenix.medical.fragment.DoctorTabMyPage;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Json;

/** The health circle: feeds, likes, follows, collections, blocking, comments, my posts, follows, collection. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest extends AppHarness {
    /**
     * Other seeded phone numbers, logged in with the same PASSWORD as PHONE.
     */
    static final String USER2 = "13800000002";
    static final String USER3 = "13800000003";
    static final String RUN = "坚持晨跑一个月，体重降了三公斤，精神也好多了。"; // post 1, by user 3, hot
    static final String CHECKUP = "体检报告出来了，各项指标都正常。"; // post 12, by user 2, hot

    /**
     * Set by openCircle and read by list(), fromMenu and the tests: the main screen and the
     * health-circle page shown in it.
     */
    private MainActivity main;
    private DoctorTabHealthCirclePage page;

    // ---- jobs

    @Test
    public void browseHotAndFriendsFeedsWithPagingAndRefresh() {
        openCircle(PHONE);
        // The first feed page holds ten rows.
        assertEquals(10, list().getChildCount());
        assertTrue(texts(main).contains(RUN));
        // The first scroll loads a second page; the second scroll finds the feed exhausted and
        // gets a toast instead.
        scrollToBottom();
        assertTrue(settle(() -> list().getChildCount() > 10));
        scrollToBottom();
        assertTrue(settle(() -> toast().equals("没有更多数据")));

        follow(list(), RUN);
        // Tapping the title opens the feed menu, and item 0 switches to the friends feed, whose
        // title then changes and whose every row shows a followed author.
        click(page.getView().findViewById(R.id.title));
        menu(0); // 好友动态
        assertTrue(settle(() -> ((TextView) page.getView().findViewById(R.id.titlepg_between_tv)).getText().toString().equals("好友动态")
                && allFollowed() && row(list(), RUN) != null));
        pullToRefresh(page.getView(), page);
        // After a reload the friends feed still holds RUN but not CHECKUP, whose author was not
        // followed here.
        assertTrue(settle(() -> allFollowed() && row(list(), RUN) != null && row(list(), CHECKUP) == null));

        click(row(list(), RUN).findViewById(R.id.focus)); // the last author followed: the feed empties
        assertTrue(settle(() -> focusText(row(list(), RUN)).equals("+关注")));
        page.onRefresh(); // until the answer comes, the list shows no row that a tap would miss
        // Checked at once, before the reload answers: the ListView's row count must match its
        // adapter's while the request is in flight.
        assertEquals(list().getAdapter().getCount(), list().getCount());
        pullToRefresh(page.getView(), page);
        // Once the reload finishes with no followed authors, both the adapter and the list hold
        // nothing.
        assertEquals(0, list().getAdapter().getCount());
        assertEquals(0, list().getChildCount());
    }

    @Test
    public void likeFollowCollectAndBlockFromTheFeed() {
        openCircle(USER3);
        View post = row(list(), CHECKUP);
        int zans = count(post, R.id.dz_text);
        click(post.findViewById(R.id.r_dz));
        assertTrue(settle(() -> count(row(list(), CHECKUP), R.id.dz_text) != zans));
        // Each toggle is checked both ways: the second tap must bring the like count or the follow
        // label back.
        click(row(list(), CHECKUP).findViewById(R.id.r_dz));
        assertTrue(settle(() -> count(row(list(), CHECKUP), R.id.dz_text) == zans));

        click(row(list(), CHECKUP).findViewById(R.id.focus));
        assertTrue(settle(() -> focusText(row(list(), CHECKUP)).equals("已关注")));
        click(row(list(), CHECKUP).findViewById(R.id.focus));
        assertTrue(settle(() -> focusText(row(list(), CHECKUP)).equals("+关注")));

        // r_down opens a popup whose items 0, 1 and 2 collect, uncollect and block the post, as
        // the toasts confirm.
        click(row(list(), CHECKUP).findViewById(R.id.r_down));
        menu(0);
        assertTrue(settle(() -> toast().equals("收藏成功")));
        click(row(list(), CHECKUP).findViewById(R.id.r_down));
        menu(1);
        assertTrue(settle(() -> toast().equals("取消收藏成功")));

        click(row(list(), CHECKUP).findViewById(R.id.r_down));
        menu(2);
        assertTrue(settle(() -> toast().equals("屏蔽成功")));
        // After blocking, a reload drops CHECKUP while RUN still shows.
        pullToRefresh(page.getView(), page);
        assertTrue(settle(() -> row(list(), CHECKUP) == null && row(list(), RUN) != null));
    }

    @Test
    public void openAPostAndCommentOnIt() {
        openCircle(PHONE);
        click(row(list(), RUN).findViewById(R.id.card_view));
        HotCommentActivity post = startNext(main, HotCommentActivity.class);
        assertTrue(settle(() -> texts(post).contains("太厉害了，向你学习！")));
        // The detail screen's comment count before a comment is posted here.
        int before = count(post.getWindow().getDecorView(), R.id.cnum);

        click(post.findViewById(R.id.b_pl));
        SendHotCommentActivity send = startNext(post, SendHotCommentActivity.class);
        type(send, R.id.content, "跑步贵在坚持");
        // The right title icon sends the comment, and the send screen then finishes.
        click(send.findViewById(R.id.titlepg_right_iv));
        assertTrue(settle(send::isFinishing));
        // Delivering the send screen's result makes the post screen show the new comment and a
        // count one higher.
        returnTo(post, send);
        assertTrue(settle(() -> texts(post).contains("跑步贵在坚持")
                && count(post.getWindow().getDecorView(), R.id.cnum) == before + 1));

        click(post.findViewById(R.id.titlepg_left_iv));
        returnTo(main, post);
        // Back on the feed, the row's comment count has caught up with the detail screen.
        assertTrue(settle(() -> count(row(list(), RUN), R.id.pl_text) == before + 1));

        othersComment(1);
        pullToRefresh(page.getView(), page);
        click(row(list(), RUN).findViewById(R.id.card_view));
        HotCommentActivity busy = startNext(main, HotCommentActivity.class);
        commentPastOnePage(busy, 1);                                 // the count is the post's, not one page's
        // The feed row was reloaded before commentPastOnePage posted its comment, so the detail
        // screen shows one more.
        assertEquals(count(row(list(), RUN), R.id.pl_text) + 1, count(busy.getWindow().getDecorView(), R.id.cnum));
    }

    @Test
    public void myPostsAndOnePostsPage() {
        openCircle(PHONE);
        ManageActivity manage = fromMenu(R.id.my_circle, 0, ManageActivity.class); // 管理动态
        assertTrue(settle(() -> texts(manage).contains("打卡第七天，继续加油。")));
        // Only the signed-in user's posts are listed, and RUN belongs to another author.
        assertFalse(texts(manage).contains(RUN));

        ListView mine = manage.findViewById(R.id.pullLoadMoreRecyclerView);
        View own = row(mine, "第一次来健康圈，大家好！");
        int zans = count(own, R.id.dz_text);
        click(own.findViewById(R.id.r_dz));
        assertTrue(settle(() -> count(row(mine, "第一次来健康圈，大家好！"), R.id.dz_text) != zans));

        click(row(mine, "打卡第七天，继续加油。").findViewById(R.id.card_view)); // no comments: the news card shows all the same
        HotMCommentActivity quiet = startNext(manage, HotMCommentActivity.class);
        assertTrue(settle(() -> ((TextView) quiet.findViewById(R.id.m_name)).getText().length() > 0));
        // The ten seeded comments go to post 5, which is opened next and checked by
        // commentPastOnePage.
        othersComment(5);
        click(row(mine, "第一次来健康圈，大家好！").findViewById(R.id.card_view));
        HotMCommentActivity post = startNext(manage, HotMCommentActivity.class);
        assertTrue(texts(post).contains("第一次来健康圈，大家好！"));
        // The collect button toggles: the first tap collects and the second uncollects.
        click(post.findViewById(R.id.collection));
        assertTrue(settle(() -> toast().equals("收藏成功")));
        click(post.findViewById(R.id.collection));
        assertTrue(settle(() -> toast().equals("取消收藏成功")));
        commentPastOnePage(post, 5);
    }

    @Test
    public void hotPostsWithTheSameActions() {
        openCircle(USER2);
        NewsTzActivity hot = fromMenu(R.id.my_find, 0, NewsTzActivity.class); // 热门帖子
        ListView posts = hot.findViewById(R.id.pullLoadMoreRecyclerView);
        assertTrue(settle(() -> row(posts, RUN) != null));

        int zans = count(row(posts, RUN), R.id.dz_text);
        click(row(posts, RUN).findViewById(R.id.r_dz));
        assertTrue(settle(() -> count(row(posts, RUN), R.id.dz_text) != zans));
        // The follow state is read first and only a change is checked, since this user may already
        // follow RUN's author.
        String followed = focusText(row(posts, RUN));
        click(row(posts, RUN).findViewById(R.id.focus));
        assertTrue(settle(() -> !focusText(row(posts, RUN)).equals(followed)));

        // the menu acts on the chosen post (not on the menu's index), and a refresh shows the new state
        click(row(posts, RUN).findViewById(R.id.r_down));
        menu(0);
        assertTrue(settle(() -> toast().equals("收藏成功")));
        // After a reload, the post's detail screen shows the collected icon and the same follow
        // label as its feed row.
        pullToRefresh(hot.getWindow().getDecorView(), hot);
        click(row(posts, RUN).findViewById(R.id.card_view));
        HotCommentActivity post = startNext(hot, HotCommentActivity.class);
        ImageView collected = post.findViewById(R.id.sc_img);
        assertEquals(R.mipmap.csc, shadowOf(collected.getDrawable()).getCreatedFromResId());
        assertEquals(focusText(row(posts, RUN)), ((Button) post.findViewById(R.id.focus)).getText().toString());
    }

    @Test
    public void myFollowsListDoctorsExpertsAndPeople() {
        openCircle(USER2);
        scrollToBottom();
        assertTrue(settle(() -> list().getChildCount() > 10));
        // Scrolling first loads the second page, so each of these rows can be found among the
        // list's children.
        for (String content : new String[]{"睡前一小时少看手机，有助于入睡。", "分享一套适合上班族的颈椎放松操，每天十分钟。", RUN}) {
            follow(list(), content); // doctor 2, expert 1, user 3
        }
        // Items 0, 1 and 2 of the my_focus menu open the doctors, experts and people lists, each
        // expected to show a followed author's label.
        assertTrue(follows(MyFocusYsActivity.class, 0).contains("医师"));
        assertTrue(follows(MyFocusBmanActivity.class, 1).contains("达人"));
        assertTrue(follows(MyFocusRyActivity.class, 2).contains("晨跑张|容友"));
    }

    @Test
    public void myCollectionDropsWhatIsUncollectedOnItsPage() {
        openCircle(PHONE);
        // Collect CHECKUP from the feed, then open the collection list from the My tab.
        click(row(list(), CHECKUP).findViewById(R.id.r_down));
        menu(0);
        assertTrue(settle(() -> toast().equals("收藏成功")));

        MainTest.tab(main, R.id.main_my);
        MainTest.showsPage(main, R.id.main_my, DoctorTabMyPage.class);
        click(MainTest.shownPage(main).getView().findViewById(R.id.my_collection));
        MyCollectionActivity mine = startNext(main, MyCollectionActivity.class);
        ListView kept = mine.findViewById(R.id.pullLoadMoreRecyclerView);
        assertTrue(settle(() -> row(kept, CHECKUP) != null));
        mine.onRefresh(); // a tap while the pull reloads opens the post still shown
        // Ten comments go to post 12, the post that CHECKUP opens, so commentPastOnePage can check
        // the paging.
        othersComment(12);
        click(row(kept, CHECKUP).findViewById(R.id.card_view));
        HotCCommentActivity post = startNext(mine, HotCCommentActivity.class);
        commentPastOnePage(post, 12);
        click(post.findViewById(R.id.collection));
        assertTrue(settle(() -> toast().equals("取消收藏成功")));
        click(post.findViewById(R.id.titlepg_left_iv));
        returnTo(mine, post);
        // Coming back after uncollecting makes the collection list drop the post.
        assertTrue(settle(() -> row(kept, CHECKUP) == null));
    }

    // ---- rules

    @Test
    public void blockingYourselfIsRefused() {
        openCircle(USER3);
        scrollToBottom();
        String own = "有人一起练瑜伽吗？";
        // The user's own post shows only once the feed has been scrolled to further rows.
        assertTrue(settle(() -> row(list(), own) != null));
        click(row(list(), own).findViewById(R.id.r_down));
        menu(2);
        assertTrue(settle(() -> ShadowToast.showedToast("不能屏蔽自己"))); // a late page may toast after it
        // Since the block was refused, the post is still there after a reload.
        pullToRefresh(page.getView(), page);
        assertTrue(settle(() -> row(list(), own) != null));
    }

    // ---- helpers

    /** Logs in and opens the health-circle tab; waits for its first feed. */
    private void openCircle(String phone) {
        main = loginToMain(phone, PASSWORD);
        MainTest.tab(main, R.id.main_health_circle);
        MainTest.showsPage(main, R.id.main_health_circle, DoctorTabHealthCirclePage.class);
        page = (DoctorTabHealthCirclePage) MainTest.shownPage(main);
        assertTrue(settle(() -> list().getChildCount() > 0));
    }

    /** Others comment on the post ten times. */
    private static void othersComment(int postId) {
        // Ten rows by user 2 go straight into the server store, numbered in their text and timed a
        // minute apart, so that later ones are newer.
        for (int i = 1; i <= 10; i++) {
            server().store().insert("postComments", Json.obj("PostID", postId, "UserID", 2, "Contents", postId + "楼留言" + i,
                    "InsertTime", "2026-12-14 10:" + (10 + i)));
        }
    }

    /** On a post opened with others' comments past a page, one written here shows first, and 加载更多评论 then
     *  adds the server's next page after the first (no comment twice). */
    private static void commentPastOnePage(Activity post, int postId) {
        click(post.findViewById(R.id.b_pl));
        SendHotCommentActivity send = startNext(post, SendHotCommentActivity.class);
        type(send, R.id.content, "看完了" + postId);
        click(send.findViewById(R.id.titlepg_right_iv));
        assertTrue(settle(send::isFinishing));
        returnTo(post, send);
        RecyclerView comments = post.findViewById(R.id.commentcontent);
        // The first page shows ten comments, with the one just written on top.
        assertTrue(settle(() -> rowTexts(comments, R.id.content).size() == 10
                && rowTexts(comments, R.id.content).get(0).equals("看完了" + postId)));
        click(post.findViewById(R.id.loadMore));
        List<String> all = new ArrayList<>();
        // The expected list is every comment of this post in the store, reversed so that the
        // newest come first; after one more page, the first 20 of them must show in that order, so
        // with 25 comments the list must equal the 20 newest.
        for (JsonElement e : server().store().table("postComments"))
            if (e.getAsJsonObject().get("PostID").getAsInt() == postId)
                all.add(0, e.getAsJsonObject().get("Contents").getAsString()); // newest first
        assertTrue(settle(() -> rowTexts(comments, R.id.content).equals(all.subList(0, Math.min(20, all.size())))));
    }

    /** Opens a header menu of the circle page and the screen its item starts. */
    private <T extends Activity> T fromMenu(int header, int item, Class<T> screen) {
        // The header tap opens a popup, and the chosen item starts the screen from the main
        // activity.
        click(page.getView().findViewById(header));
        menu(item);
        return startNext(main, screen);
    }

    private ListView list() {
        return page.getView().findViewById(R.id.pullLoadMoreRecyclerView);
    }

    private boolean allFollowed() {
        for (int i = 0; i < list().getChildCount(); i++)
            if (!focusText(list().getChildAt(i)).equals("已关注"))
                return false;
        // An empty list does not count as all followed.
        return list().getChildCount() > 0;
    }

    private void scrollToBottom() {
        ViewGroup scroll = page.getView().findViewById(R.id.scrollview);
        // Scrolling by the content's height reaches the bottom, and 100 ms of app time lets the
        // delayed load run.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        idleFor(100);
    }

    /** What a pull on the list does: the spinner shows and the page reloads until the spinner stops. */
    static void pullToRefresh(View root, SwipeRefreshLayout.OnRefreshListener page) {
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeRefreshLayout);
        // onRefresh is called directly instead of through a drag; the wait ends when the page
        // clears the spinner.
        swipe.setRefreshing(true);
        page.onRefresh();
        assertTrue(settle(() -> !swipe.isRefreshing()));
    }

    /** Opens my follows from the circle page's menu; returns the texts the list shows. */
    private String follows(Class<? extends Activity> screen, int item) {
        Activity follows = fromMenu(R.id.my_focus, item, screen);
        android.support.v7.widget.RecyclerView rows = follows.findViewById(R.id.leftRecyclerview);
        // Waits for the follow list to bind rows before reading the screen's texts.
        assertTrue(settle(() -> rows.getChildCount() > 0));
        return texts(follows);
    }

    static View row(ListView list, String content) {
        // Only the list's child views are searched, so a row outside the laid-out range is not
        // found and null is returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.content);
            if (text.getText().toString().equals(content))
                return list.getChildAt(i);
        }
        return null;
    }

    /** Follows the author of the row with this text, unless the row shows it is followed already. */
    static void follow(ListView list, String content) {
        // Tapping an already-followed row would unfollow it, so the tap is skipped in that case.
        if (!focusText(row(list, content)).equals("已关注"))
            click(row(list, content).findViewById(R.id.focus));
        assertTrue(settle(() -> focusText(row(list, content)).equals("已关注")));
    }

    static String focusText(View row) {
        // A missing row reads as an empty label, so settle conditions stay false instead of
        // throwing.
        return row == null ? "" : ((Button) row.findViewById(R.id.focus)).getText().toString();
    }

    static int count(View in, int id) {
        // The label must be a plain integer, or parsing throws.
        return Integer.parseInt(((TextView) in.findViewById(id)).getText().toString());
    }

    /** Clicks item i of the menu that popped up last. */
    static void menu(int item) {
        // Robolectric's shadow of the application keeps the latest popup shown.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        click(((ViewGroup) popup.getContentView()).getChildAt(item));
    }

    /** Hands the finished child's result to the parent, as the system does on return. */
    static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // The child's start Intent is passed as the request, together with its result code and
        // data; then 100 ms of app time lets the parent's reload run.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idleFor(100);
    }

    static String toast() {
        // String.valueOf gives "null" when no toast has shown.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Like waitFor, but lets the app's clock run too (delayed loads, layout passes). */
    static boolean settle(BooleanSupplier condition) {
        return waitFor(() -> {
            // Each try runs 50 ms of the app's clock before checking, inside waitFor's wall-clock
            // polling.
            idleFor(50);
            return condition.getAsBoolean();
        });
    }
}
