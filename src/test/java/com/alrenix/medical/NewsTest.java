/*
 * Drives the news tab and the article screen through Robolectric against the test server, checking
 * adapters, the tab strip, toasts and the server's store. Each test logs in and opens the news
 * page with openNews, which waits out the page's delayed first load. Rows are then reached through
 * row and rowText, which wait until the RecyclerView has bound a holder for that position. Tabs
 * are read and tapped through tabs and tapTab, which work on the strip's titles joined into one
 * pipe-delimited string. followedNews rebuilds the expected first page of the followed feed
 * straight from the server's news table, so the UI can be compared with it.
 */
package com.alrenix.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.activity.SendZxCommentActivity;
import com.alrenix.medical.activity.ZxDetailActivity;
import com.alrenix.medical.fragment.DoctorTabZxPage;
import com.alrenix.medical.view.HorizontalListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** News: types, paging, subscriptions, followed news, article, comments, collect, share. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends AppHarness {

    /** Job 1: the news tab lists all news (paged by 10), a type tab lists that type's news. */
    @Test
    public void browseByTypeAndPageDown() {
        // The first page holds ten rows, and the newest article leads it.
        DoctorTabZxPage page = openNews(loginToMain());
        RecyclerView bottom = list(page, R.id.zx_bottom_recyclerview);
        assertEquals(10, bottom.getAdapter().getItemCount());
        assertEquals("老人冬季保暖要点", rowText(bottom, 0, R.id.title));

        // Each scroll to the bottom loads one more page: 10 + 10 = 20, then only 4 more for 24. A
        // third scroll gets the no-more-data toast and leaves the count unchanged.
        scrollToBottom(page);
        assertTrue(waitFor(() -> bottom.getAdapter().getItemCount() == 20));
        scrollToBottom(page);
        assertTrue(waitFor(() -> bottom.getAdapter().getItemCount() == 24));
        scrollToBottom(page);
        assertTrue(waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(24, bottom.getAdapter().getItemCount());

        // Switching to a type tab refills the same bottom list with that type's six rows. The
        // jf_img view is read as a TextView, and it carries the type label.
        tapTab(page, "运动");
        assertTrue(waitFor(() -> bottom.getAdapter().getItemCount() == 6));
        for (int i = 0; i < 6; i++) {
            assertEquals("运动", rowText(bottom, i, R.id.jf_img));
        }
    }

    /** Job 2: unticking a type in the chooser and confirming drops its tab; none ticked is refused. */
    @Test
    public void chooseSubscribedTypes() {
        // This account has the 养生 type among its subscriptions, so its tab is waited for before
        // the chooser is opened.
        DoctorTabZxPage page = openNews(loginToMain("13800000002", PASSWORD));
        assertTrue(waitFor(() -> tabs(page).contains("|养生|")));
        // The open button reveals the chooser panel, whose grid rows toggle types.
        click(page.getView().findViewById(R.id.open));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.open_item).getVisibility());
        RecyclerView grid = list(page, R.id.focus_recyclerview);
        click(row(grid, 5));                                   // 养生 off
        // Confirming with the panel's focus button sends the change. The success toast comes
        // before the strip is rebuilt without that type.
        click(page.getView().findViewById(R.id.open_item).findViewById(R.id.focus));
        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(waitFor(() -> !tabs(page).contains("|养生|")));
        assertTrue(tabs(page).contains("|运动|"));

        for (int i = 0; i < 5; i++) {                          // the rest off too: refused
            click(row(grid, i));
        }
        // The refusal toast leaves the strip as it was, so a tab kept by the earlier change is
        // still there.
        click(page.getView().findViewById(R.id.open_item).findViewById(R.id.focus));
        assertTrue(waitFor(() -> "请至少选择一个类型".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(tabs(page).contains("|运动|"));
    }

    /** Job 3: follow a recommended expert; the "关注" tab lists that expert's news and opens it. */
    @Test
    public void readFollowedNews() {
        DoctorTabZxPage page = openNews(loginToMain("13800000003", PASSWORD));
        // Each recommended expert row has its own follow button. The label changing to 已关注 is the
        // sign that the follow finished.
        RecyclerView experts = list(page, R.id.zx_recommend_recyclerview);
        String expert = rowText(experts, 0, R.id.name);
        Button follow = (Button) row(experts, 0).findViewById(R.id.focus);
        click(follow);
        assertTrue(waitFor(() -> "已关注".equals(follow.getText().toString())));

        // The followed tab has its own list. It shows the upper panel and hides the bottom list.
        tapTab(page, "关注");
        RecyclerView followed = list(page, R.id.zx_content_recyclerviewb);
        assertTrue(waitFor(() -> followed.getAdapter() != null && followed.getAdapter().getItemCount() > 0));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.upb).getVisibility());
        assertEquals(View.GONE, page.getView().findViewById(R.id.bottomb).getVisibility());
        // The last row's title is read before the tap, so the detail screen can be checked against
        // it. Its author must be the expert followed just above.
        String title = rowText(followed, followed.getAdapter().getItemCount() - 1, R.id.title);
        click(row(followed, followed.getAdapter().getItemCount() - 1));
        ZxDetailActivity detail = startNext(page.getActivity(), ZxDetailActivity.class);
        assertTrue(waitFor(() -> title.equals(text(detail, R.id.title))));
        assertEquals(expert, text(detail, R.id.author));

        // Leaving the followed tab and entering it again refetches it. After a second follow, the
        // list must equal followedNews(3), computed from the store.
        tapTab(page, "运动");                                    // a second expert, then the tab again
        Button second = (Button) row(experts, 1).findViewById(R.id.focus);
        click(second);
        assertTrue(waitFor(() -> "已关注".equals(second.getText().toString())));
        tapTab(page, "关注");
        assertTrue(waitFor(() -> rowTexts(followed, R.id.title).equals(followedNews(3))));
        server().store().follow(3, "DR", 3);                     // a third, followed on another device; a pull
        // The pull reloads page 1, which must now match followedNews(3) recomputed after the store
        // change, in the same newest-first order.
        CircleTest.pullToRefresh(page.getView(), page);
        assertEquals(followedNews(3), rowTexts(followed, R.id.title));
        String shown = rowText(followed, 1, R.id.title);
        click(row(followed, 1));
        ZxDetailActivity opened = startNext(page.getActivity(), ZxDetailActivity.class);
        assertTrue(waitFor(() -> shown.equals(text(opened, R.id.title))));
    }

    /** Job 4: an article shows its text, related articles (a tap opens one) and comments. */
    @Test
    public void readArticleRelatedAndComments() {
        // The newest article's detail shows its full text and the ten seeded comments.
        ZxDetailActivity detail = openNewestArticle(loginToMain());
        assertTrue(text(detail, R.id.content).startsWith("老人冬季保暖要点。"));
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.hot_comment);
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 10));
        assertTrue(texts(detail).contains("坚持下来效果不错"));

        // The related list holds five articles. Tapping one makes the detail screen start another
        // ZxDetailActivity.
        RecyclerView related = (RecyclerView) detail.findViewById(R.id.about_content);
        assertTrue(waitFor(() -> related.getAdapter().getItemCount() == 5));
        String other = rowText(related, 0, R.id.title);
        click(row(related, 0));
        ZxDetailActivity next = startNext(detail, ZxDetailActivity.class);
        assertTrue(waitFor(() -> other.equals(text(next, R.id.title))));

        // Building, setting up and recreating all happen under the server's lock, so no request
        // made by the first instance is answered before recreate. The title checked below
        // therefore comes from the recreated activity's own load.
        ActivityController<ZxDetailActivity> turned;
        synchronized (server()) {      // the server takes this lock for every request: answers wait while the screen turns
            turned = Robolectric.buildActivity(ZxDetailActivity.class, next.getIntent()).setup().recreate();
        }
        assertTrue(waitFor(() -> other.equals(text(turned.get(), R.id.title))));
    }

    /** Job 5: a comment posted from the article is listed first; the reload starts again at page 1. */
    @Test
    public void commentOnArticle() {
        ZxDetailActivity detail = openNewestArticle(loginToMain());
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.hot_comment);
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 10));
        click(detail.findViewById(R.id.loadMore));                 // the seeded 10 fill page 1
        assertTrue(waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast())));

        click(detail.findViewById(R.id.pl));
        // The request intent is kept so that receiveResult below can hand the send screen's result
        // back to the matching request.
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        SendZxCommentActivity send = startNext(detail, SendZxCommentActivity.class);
        // Sending with empty text is refused with a toast, and the screen stays open.
        click(send.findViewById(R.id.titlepg_right_iv));
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.content)).setText("冬天注意保暖，谢谢分享");
        // The counter shows the typed length: the text has six characters, a comma and four more,
        // 11 in all.
        assertEquals("11", text(send, R.id.text_num));
        click(send.findViewById(R.id.titlepg_right_iv));
        assertTrue(waitFor(send::isFinishing));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());

        // Robolectric does not route results between activities, so the send screen's result is
        // handed to the detail screen by hand. The detail screen then reloads its comments from
        // page 1.
        shadowOf(detail).receiveResult(request, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        assertTrue(waitFor(() -> "冬天注意保暖，谢谢分享".equals(rowText(comments, 0, R.id.content))));
        assertEquals("健康小王", rowText(comments, 0, R.id.name));
        click(detail.findViewById(R.id.loadMore));                 // page 2: the oldest, once
        // Page 2 holds only the oldest seeded comment, pushed out of page 1 by the new one: 10 + 1
        // = 11 rows.
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 11));
        assertEquals("写得很实用，收藏了", rowText(comments, 10, R.id.content));
    }

    /** Job 6: collect and uncollect the article (the icon and a reload follow); sharing says no platform. */
    @Test
    public void collectUncollectAndShare() {
        ZxDetailActivity detail = openNewestArticle(loginToMain());
        // Collecting swaps the icon to csc and records a 资讯 collection for user 1 and article 24
        // in the store.
        click(detail.findViewById(R.id.collection));
        assertTrue(waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.mipmap.csc, shadowOf(((android.widget.ImageView) detail.findViewById(R.id.sc_img))
                .getDrawable()).getCreatedFromResId());
        assertTrue(server().store().isCollected(1, "资讯", 24));

        click(detail.findViewById(R.id.collection));
        assertTrue(waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(server().store().isCollected(1, "资讯", 24));

        click(detail.findViewById(R.id.share));                     // asks for location first
        // The requested permissions are granted on the shadow application. The callback is then
        // fed by hand with request code 100 and an all-zero result array, and zero equals
        // PERMISSION_GRANTED.
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked); // the user allows
        detail.onRequestPermissionsResult(100, asked, new int[asked.length]);
        idle();
        // With no share platform in the test, sharing ends in the failure toast, leading space
        // included.
        assertEquals(" 分享失败啦", ShadowToast.getTextOfLatestToast());

        ZxDetailActivity gone = Robolectric.buildActivity(ZxDetailActivity.class,  // an article no longer there
                new Intent(detail, ZxDetailActivity.class).putExtra("ID", "9999")).setup().get();
        assertTrue(waitFor(() -> "该条资讯不存在".equals(ShadowToast.getTextOfLatestToast())));
        // Clearing the started activities first means the null check proves that neither collect
        // nor comment starts a screen for a missing article.
        shadowOf(gone).clearNextStartedActivities();
        click(gone.findViewById(R.id.collection));
        click(gone.findViewById(R.id.pl));
        assertNull(shadowOf(gone).getNextStartedActivity());
    }

    // ---- helpers

    /** Page 1 of the news by the experts the user follows, newest first, as the server holds them. */
    static List<String> followedNews(int uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server().store().table("news")) {
            JsonObject n = e.getAsJsonObject();
            // A news row is kept when the user follows its DoyenID under the DR kind.
            if (server().store().isFollow(uid, "DR", n.get("DoyenID").getAsInt())) {
                rows.add(n);
            }
        }
        // Rows are sorted by InsertTime as strings, in descending order. Ties keep the table
        // order, because List.sort is stable.
        rows.sort((a, b) -> b.get("InsertTime").getAsString().compareTo(a.get("InsertTime").getAsString()));
        List<String> titles = new ArrayList<>();
        // Only the first ten are kept, matching one page.
        for (int i = 0; i < rows.size() && i < 10; i++) {
            titles.add(rows.get(i).get("Title").getAsString());
        }
        return titles;
    }

    /**
     * Switches the main screen to the news tab and returns the DoctorTabZxPage that is added and
     * not hidden, once its first page has rows laid out. When several fragments qualify, the last
     * one in the manager's list wins.
     */
    static DoctorTabZxPage openNews(MainActivity main) {
        MainTest.tab(main, R.id.main_zx);
        MainTest.showsPage(main, R.id.main_zx, DoctorTabZxPage.class);
        DoctorTabZxPage page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DoctorTabZxPage && f.isAdded() && !f.isHidden()) {
                page = (DoctorTabZxPage) f;
            }
        }
        assertTrue("news page shown", page != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // it loads 500 ms after create
        RecyclerView bottom = list(page, R.id.zx_bottom_recyclerview);
        // Waiting for laid-out children as well as a non-zero count lets later row lookups find
        // view holders.
        assertTrue(waitFor(() -> bottom.getAdapter().getItemCount() > 0 && bottom.getChildCount() > 0));
        return page;
    }

    /**
     * Opens the first row of the all-news list and waits for the detail screen to show the newest
     * article's title.
     */
    static ZxDetailActivity openNewestArticle(MainActivity main) {
        DoctorTabZxPage page = openNews(main);
        click(row(list(page, R.id.zx_bottom_recyclerview), 0));
        ZxDetailActivity detail = startNext(main, ZxDetailActivity.class);
        assertTrue(waitFor(() -> "老人冬季保暖要点".equals(text(detail, R.id.title))));
        return detail;
    }

    static RecyclerView list(DoctorTabZxPage page, int id) {
        return (RecyclerView) page.getView().findViewById(id);
    }

    /**
     * Waits until the position is bound to a holder, since an unbound position has none; the
     * assertion fails if that never happens.
     */
    static View row(RecyclerView list, int position) {
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The tab strip's titles as "|a|b|". */
    static String tabs(DoctorTabZxPage page) {
        HorizontalListView strip = (HorizontalListView) page.getView().findViewById(R.id.zx_title_recyclerview);
        StringBuilder out = new StringBuilder("|");
        for (int i = 0; i < strip.getChildCount(); i++) {
            out.append(((TextView) strip.getChildAt(i).findViewById(R.id.first_title)).getText()).append('|');
        }
        return out.toString();
    }

    /**
     * Finds the tab's index by splitting the titles without their leading pipe, so "|a|b|" gives
     * [a, b] and entry i matches child i. split drops the trailing empty entry.
     */
    static void tapTab(DoctorTabZxPage page, String name) {
        HorizontalListView strip = (HorizontalListView) page.getView().findViewById(R.id.zx_title_recyclerview);
        assertTrue(waitFor(() -> tabs(page).contains("|" + name + "|")));
        String[] names = tabs(page).substring(1).split("\\|");
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                View tab = strip.getChildAt(i);                  // a tap in the tab's middle
                float x = (tab.getLeft() + tab.getRight()) / 2f;
                float y = (tab.getTop() + tab.getBottom()) / 2f;
                // A down event and an up event at the same point, 50 ms apart, reach the strip's
                // own touch handling as a tap rather than as a click on the child.
                strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                strip.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
                idle();
                return;
            }
        }
        // Thrown with the name when no split entry equals it.
        throw new AssertionError(name);
    }

    /**
     * Waits until the scroll view has no layout pending, then scrolls by a large offset to reach
     * the bottom. It then idles, so the page's load-more reaction runs.
     */
    static void scrollToBottom(DoctorTabZxPage page) {
        View scroll = page.getView().findViewById(R.id.scrollview);
        assertTrue(waitFor(() -> !scroll.isLayoutRequested()));
        scroll.scrollTo(0, 100000);
        idle();
    }
}
