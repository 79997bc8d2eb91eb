package com.alrenix.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.luncher.LRActivity;
import com.alrenix.medical.luncher.LoginActivity;
import com.alrenix.medical.start.SplashActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import server.MedicalServer;

/** Shared test support: the in-process backend replacement and the steps every job starts with. */
public abstract class AppHarness {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private static MedicalServer server;

    /** The backend replacement, started once per JVM before the app's classes read medical.api. */
    public static synchronized MedicalServer server() {
        if (server == null) {
            server = MedicalServer.start(0);
            System.setProperty("medical.api", server.base());
            System.setProperty("medical.logistics", server.base());
        }
        return server;
    }

    static {
        if (System.getProperty("medical.api") == null) {
            server();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** A tap (a tab's RadioButton has no click listener of its own: performClick answers false). */
    public static void click(View v) {
        v.performClick();
        idle();
    }

    /** A pull on a PullLoadMoreRecyclerView's list: the spinner shows and its refresh listener runs (Robolectric
     *  draws no frames, so the spinner's own animation would never hand on to it). */
    public static void pullDown(View list) {
        list.scrollBy(0, -100000);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) list.getParent();
        swipe.setRefreshing(true);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue("refreshed", waitFor(() -> !swipe.isRefreshing()));
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The next activity `from` started must be cls: build it with that Intent and bring it up. */
    public static <T extends Activity> T startNext(Activity from, Class<T> cls) {
        assertTrue("started " + cls.getSimpleName(),
                waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        if (activity instanceof MainActivity) {
            // its pages show once the product steps the home page reads are fetched
            MainActivity main = (MainActivity) activity;
            assertTrue("main page shown",
                    waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) != null));
        }
        return activity;
    }

    /** From the launcher: Splash, the login/register chooser, login as user 1, the main screen. */
    public static MainActivity loginToMain() {
        return loginToMain(PHONE, PASSWORD);
    }

    public static MainActivity loginToMain(String phone, String password) {
        LoginActivity login = openLogin();
        type(login, R.id.userNameText, phone);
        type(login, R.id.passwdText, password);
        click(login.findViewById(R.id.bnLogin));
        return startNext(login, MainActivity.class);
    }

    public static LoginActivity openLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        LRActivity chooser = startNext(splash, LRActivity.class);
        click(chooser.findViewById(R.id.lr_login));
        return startNext(chooser, LoginActivity.class);
    }

    /** The text of view id in every row the list's adapter holds, bound as the list would. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<String> rowTexts(RecyclerView list, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The visible TextViews' texts joined by "|". */
    public static String texts(Activity activity) {
        assertNotNull(activity);
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
