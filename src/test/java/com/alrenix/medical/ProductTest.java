/*
 * Robolectric tests that drive the product science screen and the screens it opens: reviews,
 * questions, answers and sharing, all served by the in-process server whose store the tests seed
 * and read. Every test starts in openProduct, which logs in and opens product 1 from the home
 * page's product circle. For any other id it then taps that product in product 1's recommendation
 * list. The helpers chain screens: tap must start the expected activity class, and shows then
 * waits until the given text is on screen. Two tests insert rows into the store before opening a
 * product, so that their lists span more than one page.
 */
package com.alrenix.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrenix.medical.activity.AskActivity;
import com.alrenix.medical.activity.AskAllActivity;
import com.alrenix.medical.activity.AskCommentActivity;
import com.alrenix.medical.activity.AskDetailActivity;
import com.alrenix.medical.activity.CommentActivity;
import com.alrenix.medical.activity.CommentDetailActivity;
import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.activity.PCommentActivity;
import com.alrenix.medical.activity.ProductScienceActivity;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Json;
import server.Store;

@RunWith(RobolectricTestRunner.class)
public class ProductTest extends AppHarness {

    private static String toast() {
        // String.valueOf turns a missing toast (null) into the text "null", so callers can compare
        // with equals without a null check.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Logs in, opens product 1 from the home page's product circle, then the asked one from its recommendations. */
    private static ProductScienceActivity openProduct(String id, String title) {
        MainActivity main = loginToMain();
        click(HomeTest.homeView(main).findViewById(R.id.circle));
        ProductScienceActivity p = shows(startNext(main, ProductScienceActivity.class), "康乐净肤祛斑茶");
        // Product 1 is the one the circle opens, so no further tap is needed.
        if (id.equals("1")) {
            return p;
        }
        // Row 0 of product 1's recommendations opens product 2, so id n sits at row n-2; for
        // example id "4" taps row 2. Any id other than "1" must be numeric or parseInt throws.
        click(row(list(p, R.id.my_recommend_recyclerview), Integer.parseInt(id) - 2));
        return shows(startNext(p, ProductScienceActivity.class), title);
    }

    private static <T extends Activity> T shows(T screen, String text) {
        // The failure message carries all on-screen text, so a missing string shows what was there
        // instead.
        assertTrue(text + " in " + texts(screen), waitFor(() -> texts(screen).contains(text)));
        return screen;
    }

    /** Taps the view id on a; the screen it opens must be cls. */
    private static <T extends Activity> T tap(Activity a, int id, Class<T> cls) {
        click(a.findViewById(id));
        return startNext(a, cls);
    }

    private static RecyclerView list(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    private static View row(RecyclerView list, int i) {
        // Rows exist only once the adapter has bound its data, so the index is waited for;
        // getChildAt counts laid-out children only, so i must be a row that fits on screen.
        assertTrue(waitFor(() -> list.getChildCount() > i));
        return list.getChildAt(i);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** 写评价 from all reviews; the review screen's result goes back to them. */
    private static void writeReview(CommentDetailActivity detail, String text) {
        click(detail.findViewById(R.id.r_comment));
        // The original request intent is kept because receiveResult must be handed the same
        // request to route the result back to detail.
        Intent request = shadowOf(detail).peekNextStartedActivityForResult().intent;
        CommentActivity comment = startNext(detail, CommentActivity.class);
        type(comment, R.id.contentMessage, text);
        click(comment.findViewById(R.id.publish));
        // Result code and result intent are read only after the review screen finishes, when they
        // are final.
        assertTrue(waitFor(comment::isFinishing));
        // The result is delivered to detail by hand; the review count rising afterwards in the
        // tests depends on this call.
        shadowOf(detail).receiveResult(request, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
    }

    @Test
    public void productPageShowsPicturesCouponsReviewQuestionsAndRecommended() {
        ProductScienceActivity p = openProduct("1", "康乐净肤祛斑茶");
        String all = texts(p);
        // The list covers product fields, both coupons, a review with its author, two questions
        // and the recommended product.
        for (String s : new String[]{"产品类型:花草茶", "食用方法:调理肌肤，淡化色斑", "新人专享券", "护肤品满减券",
                "晨跑张", "味道清淡，包装精致，会回购。", "一天喝几次合适？", "孕妇可以喝吗？", "康乐养颜胶囊"}) {
            assertTrue(s + " in " + all, all.contains(s));
        }
        // Opening the product leaves its picture URL in a static on MyApplication, built from the
        // server's base address.
        assertEquals(server().base() + "static/product1.png", MyApplication.PImg);
        ImageView head = (ImageView) p.findViewById(R.id.head_pic);
        // Glide may show either a fade-in transition or the plain bitmap, so either drawable type
        // counts as the picture having arrived.
        assertTrue("picture arrived", waitFor(() -> head.getDrawable() instanceof TransitionDrawable
                || head.getDrawable() instanceof GlideBitmapDrawable));
        assertEquals(2, list(p, R.id.ticketrecycleviewx).getAdapter().getItemCount());

        click(row(list(p, R.id.my_recommend_recyclerview), 0));
        shows(startNext(p, ProductScienceActivity.class), "康乐养颜胶囊");
        assertEquals("2", MyApplication.productID);
        // A recommended product opens as a new screen while the current one finishes, so screens
        // do not stack up.
        assertTrue(p.isFinishing());
    }

    @Test
    public void reviewsFromBothScreensShowFirst() {
        ProductScienceActivity p = openProduct("4", "康乐护肝片");
        PCommentActivity write = tap(p, R.id.comment, PCommentActivity.class);
        // Publishing with empty text is refused with a toast and no new screen.
        click(write.findViewById(R.id.publish));
        assertEquals("请输入文字", toast());
        type(write, R.id.contentMessage, "第一条新评价");
        // Publishing leads to a new product screen whose review list shows the new review, under
        // the logged-in user's name.
        ProductScienceActivity again = shows(tap(write, R.id.publish, ProductScienceActivity.class), "第一条新评价");
        assertTrue(texts(again).contains("健康小王"));

        CommentDetailActivity detail = tap(again, R.id.all_comment, CommentDetailActivity.class);
        ListView reviews = (ListView) detail.findViewById(R.id.pullLoadMoreRecyclerView);
        // Two reviews are expected: the one already held for product 4 and the new one.
        assertTrue(waitFor(() -> reviews.getAdapter().getCount() == 2));
        writeReview(detail, "第二条新评价");
        assertTrue(waitFor(() -> reviews.getAdapter().getCount() == 3));
        // getView(0) renders the first row on demand; the newest review comes first.
        assertEquals("第二条新评价", text(reviews.getAdapter().getView(0, null, reviews), R.id.content));
    }

    @Test
    public void askedQuestionAppearsInTheQuestionList() {
        ProductScienceActivity p = openProduct("3", "康乐润肠茶");
        AskActivity asks = tap(p, R.id.askall, AskActivity.class);
        // The ask form shows the product title, so the product reached it.
        AskAllActivity ask = shows(tap(asks, R.id.wask, AskAllActivity.class), "康乐润肠茶");
        type(ask, R.id.contentMessage, "能长期喝吗？");
        AskActivity again = tap(ask, R.id.publish, AskActivity.class);
        View first = row(list(again, R.id.pull_loadmore_recycler), 0);
        assertEquals("能长期喝吗？", text(first, R.id.question));
        // A new question has no answers yet.
        assertEquals("查看0个答案", text(first, R.id.scan_answer));
    }

    @Test
    public void answerShowsWithItsCount() {
        ProductScienceActivity p = openProduct("2", "康乐养颜胶囊");
        // Row 0 is product 2's first question, whose detail screen shows the answer already held
        // for it.
        click(row(list(p, R.id.askrecycleviewx), 0));
        AskDetailActivity detail = shows(startNext(p, AskDetailActivity.class), "饭后吃，不伤胃。");
        AskCommentActivity answer = shows(tap(detail, R.id.comment, AskCommentActivity.class), "饭前吃还是饭后吃？");
        click(answer.findViewById(R.id.publish));
        assertTrue(waitFor(() -> toast().equals("请输入文字")));
        type(answer, R.id.contentMessage, "随餐吃也可以。");
        // Publishing leads back to a fresh detail screen whose list starts with the new answer.
        AskDetailActivity again = tap(answer, R.id.publish, AskDetailActivity.class);
        assertEquals("随餐吃也可以。", text(row(list(again, R.id.pull_loadmore_recycler), 0), R.id.content));

        // The title bar's left icon goes back; each screen reached this way shows updated counts:
        // the held answer plus the new one gives 2.
        AskActivity asks = tap(again, R.id.titlepg_left_iv, AskActivity.class);
        View first = row(list(asks, R.id.pull_loadmore_recycler), 0);
        assertEquals("查看2个答案", text(first, R.id.scan_answer));
        // The list previews the held answer, although the detail screen shows the new one first.
        assertEquals("饭后吃，不伤胃。", text(first, R.id.answer_content));
        ProductScienceActivity product = tap(asks, R.id.titlepg_left_iv, ProductScienceActivity.class);
        assertEquals("2个回答", text(row(list(product, R.id.askrecycleviewx), 0), R.id.answer));
    }

    @Test
    public void shareAnswersThroughTheStandIn() {
        ProductScienceActivity p = openProduct("1", "康乐净肤祛斑茶");
        // Location permissions are granted so the share tap gets past its permission check and
        // reaches the share attempt, which ends in this toast (note the leading space).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(p.findViewById(R.id.share));
        assertEquals(" 分享失败啦", toast());
    }

    @Test
    public void answerPagesEndAndTheirSpinnerStops() {
        Store st = server().store();
        // A new question on product 4 with 11 replies, so the answers span a first page of 10 and
        // a second page of 1.
        JsonObject q = st.insert("questions", Json.obj("ProductID", 4, "UserID", 2, "Contents", "要吃多久见效？",
                "InsertTime", "2016-10-24 10:00"));
        for (int i = 1; i <= 11; i++) {
            // Replies attach to the ID the store assigned on insert, whatever that value is.
            st.insert("replies", Json.obj("QuestionID", q.get("ID").getAsInt(), "UserID", 3, "Contents", "回答" + i,
                    "InsertTime", "2016-10-24 11:00"));
        }
        ProductScienceActivity p = openProduct("4", "康乐护肝片");
        click(row(list(p, R.id.askrecycleviewx), 0));
        AskDetailActivity detail = startNext(p, AskDetailActivity.class);
        RecyclerView answers = list(detail, R.id.pull_loadmore_recycler);
        View footer = detail.findViewById(R.id.pull_loadmore_footer);
        assertTrue(waitFor(() -> answers.getAdapter().getItemCount() == 10));
        // Scrolling far past the end asks for the next page, which brings only the 11th reply.
        answers.scrollBy(0, 100000);
        assertTrue(waitFor(() -> answers.getAdapter().getItemCount() == 11));
        // The loading footer must be hidden once a page has arrived.
        assertEquals(View.GONE, footer.getVisibility());
        answers.scrollBy(0, 100000);
        // One more scroll finds no more data and toasts; the footer must still be hidden, so the
        // spinner is not left running.
        assertTrue(waitFor(() -> toast().equals("没有更多数据")));
        assertEquals(View.GONE, footer.getVisibility());
    }

    @Test
    public void refreshedReviewsLoadTheNextPageOnce() {
        // These 11 reviews plus the one already held for product 3 make 12, so page 2 holds 2.
        for (int i = 1; i <= 11; i++) {
            server().store().insert("reviews", Json.obj("ProductID", 3, "UserID", 2, "Contents", "评价" + i,
                    "InsertTime", "2016-10-25 10:00"));
        }
        ProductScienceActivity p = openProduct("3", "康乐润肠茶");
        CommentDetailActivity detail = tap(p, R.id.all_comment, CommentDetailActivity.class);
        ListView reviews = (ListView) detail.findViewById(R.id.pullLoadMoreRecyclerView);
        ScrollView scroll = (ScrollView) detail.findViewById(R.id.scrollview);
        assertTrue(waitFor(() -> reviews.getAdapter().getCount() == 10));
        // The reviews are a ListView inside a ScrollView, so scrolling the outer view to the
        // bottom is what asks for page 2.
        scroll.scrollTo(0, 100000);
        assertTrue(waitFor(() -> reviews.getAdapter().getCount() == 12));
        // Back at the top, so the later scroll to the bottom is a fresh arrival at the end.
        scroll.scrollTo(0, 0);
        // Refresh must reload page 1 and replace the list rather than append to it: 10 rows, then
        // 12 after one more scroll, not 22.
        detail.onRefresh();
        assertTrue(waitFor(() -> reviews.getAdapter().getCount() == 10));
        scroll.scrollTo(0, 100000);
        assertTrue(waitFor(() -> reviews.getAdapter().getCount() == 12));

        writeReview(detail, "看到最后才评价");                 // a review written at the end: page 1 again
        // After the new review the list reloads page 1: 10 rows, with the new review first.
        assertTrue(waitFor(() -> reviews.getAdapter().getCount() == 10
                && "看到最后才评价".equals(text(reviews.getAdapter().getView(0, null, reviews), R.id.content))));
        scroll.scrollTo(0, 0);
        // Up and down again loads page 2, now 3 rows because 13 reviews exist, for 13 in all.
        scroll.scrollTo(0, 100000);
        assertTrue(waitFor(() -> reviews.getAdapter().getCount() == 13));
        List<String> shown = new ArrayList<>();
        List<String> held = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            shown.add(text(reviews.getAdapter().getView(i, null, reviews), R.id.content));
        }
        for (JsonElement e : server().store().table("reviews")) {
            if (e.getAsJsonObject().get("ProductID").getAsInt() == 3) {
                held.add(0, e.getAsJsonObject().get("Contents").getAsString()); // newest first
            }
        }
        // Comparing whole ordered lists catches any review duplicated or skipped across the
        // refresh and page loads.
        assertEquals(held, shown);
    }
}
