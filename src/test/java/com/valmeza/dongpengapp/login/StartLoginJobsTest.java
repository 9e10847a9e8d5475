/*
 * Robolectric tests that walk the app from launch through the splash pages, login, forgotten
 * password, a session taken over elsewhere and a crash restart. They drive screens through the
 * `host` helper and the `toLogin`, `login` and `record` helpers inherited from HostTest. Each test
 * checks the activity on top, toasts, records held by StubServer and the "account" shared
 * preferences. The crash test swaps the process-wide default uncaught exception handler and puts
 * it back in a finally block, so later tests keep theirs.
 */
package com.valmeza.dongpengapp.login;

import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.valmeza.dongpengapp.BuildConfig;
import com.valmeza.dongpengapp.HostTest;
import com.valmeza.dongpengapp.login.ui.ForgetPassword;
import com.valmeza.dongpengapp.login.ui.LoginActivity;
import com.valmeza.dongpengapp.login.ui.ScrollSplashActivity;
import com.valmeza.dongpengapp.main.ui.MainActivity;
import com.valmeza.dongpengapp.util.MD5Util;
import com.valmeza.dongpengapp.util.UncaughtExceptionHandlerImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import cn.smssdk.SMSSDK;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CORE-1, CORE-2, CORE-3, CORE-12, CORE-13: the start, login, forgot password, session, crash. */
public class StartLoginJobsTest extends HostTest {

    @Test
    public void core1_splashPagesLeadToLogin() {
        // The splash stays on top after two banner taps and only the third tap moves on to
        // LoginActivity.
        host.top(ScrollSplashActivity.class);
        host.click("banner").click("banner");
        host.top(ScrollSplashActivity.class);
        host.click("banner");
        host.top(LoginActivity.class);
    }

    @Test
    public void core2_loginChecksFieldsTogglesEyeAndRemembersTheAccount() {
        // With both fields empty the username is checked first, so only the username prompt
        // appears; the password prompt needs a username typed.
        toLogin().click("btn_login");
        assertEquals("请输入用户名", host.toast());
        host.type("et_username", "clerk01").click("btn_login");
        assertEquals("请输入密码", host.toast());

        EditText password = (EditText) host.find("et_password");
        // The password field starts masked, and each tap on iv_visible flips the transformation
        // method, so two taps bring the mask back.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        host.click("iv_visible");
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        host.click("iv_visible");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        host.type("et_password", "654321").click("btn_login");
        // A wrong password only toasts; LoginActivity stays on top.
        assertEquals("用户名或密码错误", host.toast());
        host.top(LoginActivity.class);

        host.type("et_password", "123456").click("btn_login");
        host.top(MainActivity.class);
        assertEquals("登录成功", host.toast());

        // the next start logs the remembered account in again by itself
        host.relaunch();
        toLogin();
        host.top(MainActivity.class);
    }

    /** CORE-2: the app closed while the login is on its way stays closed when the answer comes. */
    @Test
    public void core2_leavingWhileTheLoginIsOnItsWayOpensNoScreenLater() throws Exception {
        toLogin().type("et_username", "clerk01").type("et_password", "123456");
        // The latch makes the test wait until the thread holds the StubServer.store() lock, which
        // it keeps for 500 ms, so any server work that locks the same object is held back until
        // after the back presses below.
        CountDownLatch held = new CountDownLatch(1);
        Thread server = new Thread(() -> {
            synchronized (StubServer.store()) { // the server answers once the screen is gone
                held.countDown();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
            }
        });
        server.start();
        held.await();
        host.find("btn_login").performClick();
        for (int press = 0; press < 2; press++) { // the first press closes the loading dialog
            // Idling the main looper 16 ms before each back press lets the click's pending work
            // run, so the first press meets the loading dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            host.pressBack();
        }
        host.settle();
        // Joining waits until the lock is released and the held answer can arrive before the
        // checks.
        server.join();
        assertNull(host.top());
        // Drains every start recorded by the shadow application; none may name MainActivity, so
        // the late answer opened no screen.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse(String.valueOf(next.getComponent()).contains("MainActivity"));
        }
    }

    @Test
    public void core3_forgotPasswordChecksTheSmsCodeAndSavesTheNewPassword() {
        toLogin().click("i_forget");
        host.top(ForgetPassword.class);
        host.type("et_phone", "13800138001").click("get_code");
        assertEquals("验证码发送成功", host.toast());
        // Code, account and new password are still empty, so confirming only asks for the missing
        // information.
        host.click("btn_confirm");
        assertEquals("请把信息填写完整", host.toast());

        // Picks a code sure to differ from the one sent: if the last code was "0000" it types
        // "1111", otherwise "0000".
        host.type("et_code", "0000".equals(SMSSDK.lastCode("13800138001")) ? "1111" : "0000")
                .type("et_account", "clerk01").type("et_password", "abc888").click("btn_confirm");
        assertEquals("验证码错误", host.toast());
        // the number typed in groups is the same number
        host.type("et_phone", "138 0013 8001").click("get_code");
        // The code is read for the number without spaces, so this passes only if the grouped
        // number was sent as the same number.
        host.type("et_code", SMSSDK.lastCode("13800138001")).click("btn_confirm");
        assertEquals("修改密码成功", host.toast());
        host.top(LoginActivity.class);
        // The server keeps the MD5 hash of the new password, not the text.
        assertEquals(MD5Util.getMD5Str("abc888"), record("users", "username", "clerk01").get("password").getAsString());

        host.type("et_username", "clerk01").type("et_password", "abc888").click("btn_login");
        host.top(MainActivity.class);
    }

    @Test
    public void core12_takenOverSessionShowsTheDialogAndReturnsToLogin() {
        login("manager01");
        // the account logs in on another device: the server keeps only the newest token
        record("users", "username", "manager01").addProperty("token", "another-device");
        host.click("rl_sezhi").back();
        host.findText("您的帐号已在另一个设备上登录,请重新登录");
        // button1 is the dialog's positive button id.
        host.click("button1");
        host.top(LoginActivity.class);
        // After the takeover the remembered entry for the account is an empty string, not missing
        // (null).
        assertEquals("", RuntimeEnvironment.getApplication()
                .getSharedPreferences("account", 0).getString("manager01", null));
    }

    @Test
    public void core13_releaseCrashIsRecordedAndRestartsAtLogin() {
        // a release build (-Ddebug.mode=false) installs the crash handler; the debug build leaves
        // crashes to the default handler, so the test installs it as DpApplication would
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The handler already in place shows what the build did: an UncaughtExceptionHandlerImpl
        // exactly when DEBUG_MODE is false.
        assertEquals(!BuildConfig.DEBUG_MODE, before instanceof UncaughtExceptionHandlerImpl);
        try {
            toLogin().type("et_username", "clerk01");
            if (BuildConfig.DEBUG_MODE) {
                UncaughtExceptionHandlerImpl.getInstance().init(RuntimeEnvironment.getApplication(), false, true, 0, LoginActivity.class);
            }
            // Calls the handler directly instead of throwing, so the test thread keeps running.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            host.settle().top(LoginActivity.class);
            // The restarted LoginActivity shows an empty username, so the text typed before the
            // crash was not carried over.
            assertEquals("", host.text("et_username"));
            File[] reports = new File(RuntimeEnvironment.getApplication().getFilesDir(), "crash").listFiles();
            // At least one report must exist in the files/crash folder.
            assertNotEquals(0, reports.length);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
