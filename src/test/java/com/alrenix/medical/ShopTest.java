/*
 * Robolectric tests for the shop: browsing products, the order form's points and pay channels, the
 * my-orders tabs with paging, logistics traces, and an expired login. The static main field holds
 * the main screen from the latest login, so openOrders needs openShop or a test's own loginToMain
 * to have set it first. Order and point counts are read from the server's store at test time.
 * Tests then assert on changes or bounds rather than fixed totals wherever other work may have
 * added rows.
 */
package com.alrenix.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alrenix.medical.activity.LogisDetialActivity;
import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.activity.MyOrderActivity;
import com.alrenix.medical.activity.ProductDetailsActivity;
import com.alrenix.medical.activity.ProductScienceActivity;
import com.alrenix.medical.activity.ShoppingActivity;
import com.alrenix.medical.activity.ShoppingCartActivity;
import com.alrenix.medical.fragment.DoctorTabMyPage;
import com.alrenix.medical.otherfragment.AllOrderFragment;
import com.alrenix.medical.otherfragment.NoGetFragment;
import com.alrenix.medical.otherfragment.NoPayFragment;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShopTest extends AppHarness {
    private static MainActivity main;

    private static String toast() {
        // String.valueOf gives "null" when no toast was shown, so equals comparisons never throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Logged in as user 1, the shop home (opened by the home page's r_product) with its products listed. */
    private static ShoppingActivity openShop() {
        main = loginToMain();
        click(MainTest.shownPage(main).getView().findViewById(R.id.r_product));
        ShoppingActivity shop = startNext(main, ShoppingActivity.class);
        RecyclerView list = (RecyclerView) shop.findViewById(R.id.shopping_recyclerview);
        // Both conditions are awaited: the adapter has items and a known product name is on
        // screen.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() > 0 && texts(shop).contains("康乐净肤祛斑茶")));
        return shop;
    }

    /** The first product's order form, reached through its details page. */
    private static ShoppingCartActivity openOrderForm() {
        ShoppingActivity shop = openShop();
        RecyclerView list = (RecyclerView) shop.findViewById(R.id.shopping_recyclerview);
        // findViewHolderForAdapterPosition gives a holder only for laid-out rows; row 0 is laid
        // out once the list has loaded.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        ProductDetailsActivity details = startNext(shop, ProductDetailsActivity.class);
        assertTrue(waitFor(() -> toast().equals("拿到数据"))); // its answer toasts, so wait before the form's own
        click(details.findViewById(R.id.shopping));
        ShoppingCartActivity cart = startNext(details, ShoppingCartActivity.class);
        // The form is ready once the delivery address has loaded.
        assertTrue(waitFor(() -> texts(cart).contains("望京西路1号")));
        return cart;
    }

    /** My orders from the my page, on the tab at this index (0 unpaid, 1 to receive, 2 to review). */
    private static MyOrderActivity openOrders(int tab) {
        MainTest.tab(main, R.id.main_my);
        // The my tab's page must be shown before its my-orders button can be looked up.
        MainTest.showsPage(main, R.id.main_my, DoctorTabMyPage.class);
        click(MainTest.shownPage(main).getView().findViewById(R.id.my_order));
        MyOrderActivity orders = startNext(main, MyOrderActivity.class);
        RadioGroup tabs = (RadioGroup) orders.findViewById(R.id.collection_top_tabs);
        // The tabs are the RadioGroup's children in order, so the index picks the child to click.
        click(tabs.getChildAt(tab));
        return orders;
    }

    private static RecyclerView listOf(MyOrderActivity orders, Class<? extends Fragment> tab) {
        // The list is found through whichever attached fragment has the tab's class; if none does,
        // the test fails naming the tab.
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.pull_loadmore_recycler);
            }
        }
        throw new AssertionError("tab not shown: " + tab.getSimpleName());
    }

    private static int unpaidOrdersOfUser1() {
        int n = 0;
        for (JsonElement e : server().store().table("orders")) {
            JsonObject o = e.getAsJsonObject();
            // Status 1 counts as unpaid; only user 1's unpaid orders are summed.
            n += o.get("UserID").getAsInt() == 1 && o.get("Status").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }

    @Test
    public void browseShopAndOpenProductDetails() {
        ShoppingActivity shop = openShop();
        assertTrue(texts(shop).contains("¥168"));
        RecyclerView list = (RecyclerView) shop.findViewById(R.id.shopping_recyclerview);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        ProductDetailsActivity details = startNext(shop, ProductDetailsActivity.class);
        // Opening the details records the product's id, title and price in MyApplication statics,
        // checked here and below.
        assertEquals("2", MyApplication.productID);
        assertEquals("康乐养颜胶囊", MyApplication.PTitle);
        TextView review = (TextView) details.findViewById(R.id.content);
        assertTrue(waitFor(() -> review.getText().length() > 0));
        String reviews = String.valueOf(server().store().table("reviews"));
        // The shown review must be one held for product 2; the match is on the serialized JSON
        // text, so it expects UserID to follow ProductID directly.
        assertTrue(reviews.contains("\"ProductID\":2,\"UserID\":") && reviews.contains(review.getText()));
        assertEquals("168", MyApplication.Price);
        RecyclerView pictures = (RecyclerView) details.findViewById(R.id.head_pic);
        assertEquals(1, pictures.getAdapter().getItemCount());
        assertTrue(details.findViewById(R.id.all_comment).isShown());
    }

    @Test
    public void orderFormCapsPointsAndRefusesCountZero() {
        ShoppingCartActivity cart = openOrderForm();
        assertTrue(texts(cart).contains("康乐净肤祛斑茶"));
        EditText score = (EditText) cart.findViewById(R.id.score);
        int points = server().store().user(1).get("QtScore").getAsInt(); // other jobs add points
        // The hint shows the points available, with the coin suffix.
        assertEquals(points + "币", score.getHint().toString());
        // Entering 40 more than available is capped back to the maximum with a toast; for example
        // 100 available and 140 typed leaves 100.
        score.setText(String.valueOf(points + 40));
        assertEquals("可用容币最大值为" + points, toast());
        assertEquals(String.valueOf(points), score.getText().toString());

        // The up button raises the count from 1 to 2.
        click(cart.findViewById(R.id.button_up));
        assertEquals("2", ((TextView) cart.findViewById(R.id.count)).getText().toString());
        click(cart.findViewById(R.id.rl_paytype));
        assertTrue(cart.findViewById(R.id.ll_paytype).isShown());
        // weixin_choise is the channel later stored as PayType 2.
        click(cart.findViewById(R.id.weixin_choise));

        int before = unpaidOrdersOfUser1();
        type(cart, R.id.count, "0");
        // Typing 0 leaves the count field empty.
        assertEquals("", ((TextView) cart.findViewById(R.id.count)).getText().toString());
        click(cart.findViewById(R.id.now_pay));
        assertEquals("数量不能为0", toast());
        // Paying with a zero count creates no unpaid order.
        assertEquals(before, unpaidOrdersOfUser1());
    }

    @Test
    public void placedOrdersStayUnpaidOnEveryChannelAndShowInTheUnpaidTab() {
        ShoppingCartActivity cart = openOrderForm();
        int before = unpaidOrdersOfUser1();
        type(cart, R.id.count, "3");
        // The default channel is unavailable here; its toast says the order stays unpaid.
        click(cart.findViewById(R.id.now_pay));
        assertTrue(waitFor(() -> toast().equals("支付失败,支付宝不可用,订单未支付")));

        click(cart.findViewById(R.id.yl_choise));
        // yl_choise asks in an AlertDialog to install a payment plugin instead of paying.
        click(cart.findViewById(R.id.now_pay));
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("完成购买需要安装银联支付控件，是否安装？",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        click(cart.findViewById(R.id.weixin_choise));
        click(cart.findViewById(R.id.now_pay));
        // Each of the three attempts leaves one unpaid order, so three tries give three more.
        assertTrue(waitFor(() -> unpaidOrdersOfUser1() == before + 3));
        JsonObject last = null;
        // The last row of the orders table is taken as the newest order.
        for (JsonElement e : server().store().table("orders")) {
            last = e.getAsJsonObject();
        }
        // The total is the count times the unit price: 3 x 198 = 594.
        assertEquals(3 * 198, last.get("TotalPrice").getAsInt());
        assertEquals(2, last.get("PayType").getAsInt());

        MyOrderActivity orders = openOrders(0);
        RecyclerView unpaid = listOf(orders, NoPayFragment.class);
        // At least 3, because earlier unpaid orders may also be listed.
        assertTrue(waitFor(() -> unpaid.getAdapter().getItemCount() >= 3 && texts(orders).contains("待付款")));
    }

    @Test
    public void myOrderTabsListByStatusPageAndOpenTheProduct() {
        main = loginToMain();
        MyOrderActivity orders = openOrders(1);
        RecyclerView toReceive = listOf(orders, NoGetFragment.class);
        // User 1 has three orders to receive in the store.
        assertTrue(waitFor(() -> toReceive.getAdapter().getItemCount() == 3));
        assertTrue(texts(orders).contains("待收货"));

        orders.findViewById(R.id.all_order).performClick();
        idle();
        RecyclerView all = listOf(orders, AllOrderFragment.class);
        // The all tab pages by 10; the total is 11 orders plus however many unpaid ones exist.
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == 10));
        int total = 11 + unpaidOrdersOfUser1();
        all.scrollBy(0, 100000);
        // One scroll loads only a second page, so the count caps at 20; for example 2 unpaid gives
        // 13, while 15 unpaid gives 26, shown as 20.
        assertTrue(waitFor(() -> all.getAdapter().getItemCount() == Math.min(total, 20)));

        // Back to the top so row 0 has a laid-out view holder.
        all.scrollToPosition(0);
        idle();
        click(all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_content));
        Intent started = shadowOf(orders).getNextStartedActivity();
        assertEquals(ProductScienceActivity.class.getName(), started.getComponent().getClassName());
        // Any of the four products may be in the first order.
        assertTrue(MyApplication.productID.matches("[1-4]"));
    }

    @Test
    public void logisticsOfAShippedOrderShowsItsTraces() {
        main = loginToMain();
        MyOrderActivity orders = openOrders(1);
        RecyclerView toReceive = listOf(orders, NoGetFragment.class);
        assertTrue(waitFor(() -> toReceive.getAdapter().getItemCount() == 3));
        View row = toReceive.findViewHolderForAdapterPosition(0).itemView;
        click(row.findViewById(R.id.check_logistics));
        LogisDetialActivity logistics = startNext(orders, LogisDetialActivity.class);
        RecyclerView traces = (RecyclerView) logistics.findViewById(R.id.logistics_recycleview);
        // The order has four traces.
        assertTrue(waitFor(() -> traces.getAdapter().getItemCount() == 4));
        String shown = texts(logistics);
        // A header joins status, carrier and tracking number with bars.
        assertTrue(shown, shown.contains("待收货|圆通速递|YTO0001000003"));
        // Traces are listed newest first: the delivery step comes before the arrival at the hub.
        assertTrue(shown, shown.indexOf("派件员正在派件") < shown.indexOf("快件已到达北京转运中心"));
    }

    @Test
    public void orderListRefusedWithAStaleLogin() {
        main = loginToMain();
        // Overwriting the saved token makes the order list request fail, which the app reports
        // with a login-expired toast.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constants.Token, "stale");
        openOrders(2);
        assertTrue(waitFor(() -> toast().equals("登录已失效")));
    }
}
