/*
 * Robolectric tests of the sign-in paths against the in-process server: splash routing with and
 * without a saved token, registration with an SMS code, the login form's checks and the user data
 * it saves, third-party login, and a password reset. Each test types into fields, clicks, waits
 * for toasts or for the next started activity, and builds that activity from its Intent.
 */
package com.alrenix.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alrenix.medical.activity.MainActivity;
import com.alrenix.medical.luncher.ForgetPasswordActivity;
import com.alrenix.medical.luncher.LRActivity;
import com.alrenix.medical.luncher.LoginActivity;
import com.alrenix.medical.luncher.RegisterActivity;
import com.alrenix.medical.start.SplashActivity;
import com.alrenix.medical.util.Constants;
import com.alrenix.medical.util.SPUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuthTest extends AppHarness {

    /**
     * String.valueOf turns a missing toast into the text "null", so the checks below fail instead
     * of throwing.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Asks for an SMS code on a screen with phoneText/sendCode and returns the code the server sent. */
    private static String requestCode(android.app.Activity screen, String phone) {
        type(screen, R.id.phoneText, phone);
        click(screen.findViewById(R.id.sendCode));
        // The wait's result is ignored so that the assertion below fails with the latest toast as
        // its message.
        waitFor(() -> toast().startsWith("验证码已发送"));
        assertTrue(toast(), toast().startsWith("验证码已发送"));
        // The server's code is read back from the toast by keeping only its digits.
        return toast().replaceAll("\\D", "");
    }

    @Test
    public void splashOpensChooserFirstAndMainWithSavedToken() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advancing the main looper by 2.1 s lets the splash delay run out, so the splash starts
        // its next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        startNext(first, LRActivity.class);

        // With a token stored, a second splash goes straight to the main screen instead of the
        // chooser.
        SPUtils.put(RuntimeEnvironment.getApplication(), Constants.Token, "saved");
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        startNext(again, MainActivity.class);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_registerBtn));
        RegisterActivity register = startNext(login, RegisterActivity.class);

        // A seven-digit number is refused on the screen itself: the toast is checked right after
        // the click, with no wait for the server.
        type(register, R.id.phoneText, "1380000");
        click(register.findViewById(R.id.sendCode));
        assertEquals("手机号码不正确", toast());

        String code = requestCode(register, "13900000011");
        type(register, R.id.passwdText, "pw2026");
        // Picks a code that surely differs from the real one, so the server must answer that the
        // code is wrong.
        type(register, R.id.yzmText, code.equals("000000") ? "111111" : "000000");
        click(register.findViewById(R.id.bnLogin));
        assertTrue(waitFor(() -> toast().equals("验证码错误")));

        type(register, R.id.yzmText, code);
        click(register.findViewById(R.id.bnLogin));
        LoginActivity again = startNext(register, LoginActivity.class);
        type(again, R.id.userNameText, "13900000011");
        type(again, R.id.passwdText, "pw2026");
        click(again.findViewById(R.id.bnLogin));
        startNext(again, MainActivity.class);
    }

    @Test
    public void loginChecksFieldsAndPasswordAndSavesTheUser() {
        LoginActivity login = openLogin();
        // Both empty-field checks pass without waiting, so they happen before any request; the
        // wrong password needs waitFor because only the server can reject it.
        click(login.findViewById(R.id.bnLogin));
        assertEquals("请填写账号", toast());
        type(login, R.id.userNameText, PHONE);
        click(login.findViewById(R.id.bnLogin));
        assertEquals("请填写密码", toast());

        type(login, R.id.passwdText, "wrong");
        click(login.findViewById(R.id.bnLogin));
        assertTrue(waitFor(() -> toast().equals("账号或密码错误")));

        type(login, R.id.passwdText, PASSWORD);
        click(login.findViewById(R.id.bnLogin));
        startNext(login, MainActivity.class);
        android.content.Context app = RuntimeEnvironment.getApplication();
        // A good login stores user id 1, a non-empty token and the nickname in SPUtils.
        assertEquals(1, SPUtils.get(app, Constants.UserID, 0));
        assertTrue(String.valueOf(SPUtils.get(app, Constants.Token, "")).length() > 0);
        assertEquals("健康小王", SPUtils.get(app, Constants.NickName, ""));
    }

    @Test
    public void thirdPartyLoginGoesOnToTheBackend() {
        LoginActivity login = openLogin();
        // No password is typed: the weixin button alone reaches the main screen and saves a token
        // and a nickname naming that platform.
        click(login.findViewById(R.id.weixinLogin));
        startNext(login, MainActivity.class);
        assertTrue(String.valueOf(SPUtils.get(RuntimeEnvironment.getApplication(), Constants.Token, "")).length() > 0);
        assertEquals("weixin用户", SPUtils.get(RuntimeEnvironment.getApplication(), Constants.NickName, ""));
    }

    @Test
    public void forgottenPasswordIsResetWithSmsCode() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.login_forgetBtn));
        ForgetPasswordActivity forget = startNext(login, ForgetPasswordActivity.class);
        String code = requestCode(forget, "13800000003");
        type(forget, R.id.yzmText, code);
        type(forget, R.id.passwdText, "newpass");
        click(forget.findViewById(R.id.bnConfirm));
        // The reset screen finishes on success; the login screen that started it is still live and
        // is reused to sign in with the new password.
        assertTrue(waitFor(forget::isFinishing));
        assertEquals("密码已重置", toast());

        type(login, R.id.userNameText, "13800000003");
        type(login, R.id.passwdText, "newpass");
        click(login.findViewById(R.id.bnLogin));
        startNext(login, MainActivity.class);
    }
}
