/*
 * These tests check that the main screen shows one page at a time in its main_content container
 * and that the tab bar's checked button matches that page. shownPage, showsPage and tab are also
 * used by the other test classes. shownPage returns the first fragment in main_content that is not
 * hidden, so tab pages that are hidden while added are skipped. showsPage waits for the expected
 * page class and then asserts the checked tab, so both the fragment switch and the radio state
 * must follow. Pages are switched by the tab bar, by the home page's buttons, and again after the
 * activity is recreated.
 */
package com.alrenix.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.fragment.DoctorTabHealthCirclePage;
import com.alrenix.medical.fragment.DoctorTabHealthPage;
import com.alrenix.medical.fragment.DoctorTabHomePage;
import com.alrenix.medical.fragment.DoctorTabMyPage;
import com.alrenix.medical.fragment.DoctorTabZxPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;

/** The five tabs, by the tab bar and by the home page's own buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppHarness {

    /** The page the main screen shows now. */
    static Fragment shownPage(MainActivity main) {
        // Returns null when no page is shown. isInstance is false for null, so showsPage keeps
        // waiting in that case.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content && !f.isHidden()) return f;
        }
        return null;
    }

    static void showsPage(MainActivity main, int tab, Class<?> page) {
        assertTrue(waitFor(() -> {
            Fragment f = shownPage(main);
            return page.isInstance(f);
        }));
        // Checked only after the page has appeared, so the tab bar must agree with the page that
        // is actually shown.
        assertEquals(tab, ((RadioGroup) main.findViewById(R.id.main_tab)).getCheckedRadioButtonId());
    }

    @Test
    public void tabBarSwitchesPages() {
        MainActivity main = loginToMain();
        showsPage(main, R.id.main_home, DoctorTabHomePage.class);
        tab(main, R.id.main_health);
        showsPage(main, R.id.main_health, DoctorTabHealthPage.class);
        tab(main, R.id.main_health_circle);
        showsPage(main, R.id.main_health_circle, DoctorTabHealthCirclePage.class);
        tab(main, R.id.main_zx);
        showsPage(main, R.id.main_zx, DoctorTabZxPage.class);
        tab(main, R.id.main_my);
        showsPage(main, R.id.main_my, DoctorTabMyPage.class);
        tab(main, R.id.main_home);
        showsPage(main, R.id.main_home, DoctorTabHomePage.class);
    }

    @Test
    public void homeButtonsSwitchTabs() {
        MainActivity main = loginToMain();
        showsPage(main, R.id.main_home, DoctorTabHomePage.class);
        // Each pair is a home page button and the tab it must check. pages holds the page class
        // for the same index, so the two arrays must stay the same length.
        int[][] buttons = {{R.id.r_plan, R.id.main_health}, {R.id.r_center, R.id.main_health_circle},
                {R.id.r_zx, R.id.main_zx}, {R.id.titlepg_left_iv, R.id.main_my}};
        Class<?>[] pages = {DoctorTabHealthPage.class, DoctorTabHealthCirclePage.class, DoctorTabZxPage.class, DoctorTabMyPage.class};
        for (int i = 0; i < buttons.length; i++) {
            // shownHome asserts that the home page is shown before its view is searched for the
            // button.
            click(shownHome(main).getView().findViewById(buttons[i][0]));
            showsPage(main, buttons[i][1], pages[i]);
            // Going back to the home tab each round keeps the next button reachable on the home
            // view.
            tab(main, R.id.main_home);
            showsPage(main, R.id.main_home, DoctorTabHomePage.class);
        }
    }

    @Test
    public void aTurnedScreenShowsOnePage() {
        MainActivity main = loginToMain();
        // A second MainActivity built from the logged-in one's intent gives a controller that can
        // recreate it.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        showsPage(screen.get(), R.id.main_home, DoctorTabHomePage.class);
        tab(screen.get(), R.id.main_zx);
        showsPage(screen.get(), R.id.main_zx, DoctorTabZxPage.class);
        screen.recreate(); // the device turns: the pages come back from the saved state
        MainActivity turned = screen.get();
        tab(turned, R.id.main_health);
        showsPage(turned, R.id.main_health, DoctorTabHealthPage.class);
        // After recreation, restored pages and newly added ones could both be visible. Counting
        // the non-hidden fragments in main_content proves that exactly one is shown.
        int shown = 0;
        for (Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content && !f.isHidden()) shown++;
        }
        assertEquals(1, shown);
    }

    /** Taps a tab of the bar. */
    static void tab(MainActivity main, int id) {
        click(main.findViewById(id));
    }

    static Fragment shownHome(MainActivity main) {
        Fragment f = shownPage(main);
        // instanceof also rejects null, so a missing page fails here.
        assertTrue(f instanceof DoctorTabHomePage);
        return f;
    }
}
