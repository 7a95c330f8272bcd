/*
 * Runs the sign-in flows through the real screens: password login, SMS-code login with its resend
 * countdown, network failures on both tabs, registration, and ID authentication. The last two each
 * end on a prefilled login screen. openLogin opens the mine tab, clears the intents queued so far
 * and taps the head image, so started() finds the LoginActivity opened by that tap. page() reaches
 * a tab's fragment view through the pager's FragmentPagerAdapter. endsOnMineTab waits for the next
 * started screen and checks that it is a main window showing the "mine" fragment, logged in as
 * U001. SMS codes and saved users are read back from server.data and server.userByMobile.
 */
package com.zalvilix.aizhaopin.view.login;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.MainWindowTest;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.view.login.auth.IdAuthenticationActivity;
import com.zalvilix.aizhaopin.view.login.login.LoginActivity;
import com.zalvilix.aizhaopin.view.login.register.RegisterActivity;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends MainWindowTest {

    /** Opens login as the signed-out mine tab does, on its head image. */
    private LoginActivity openLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.lin_main_mine));
        // This drops the intents queued while the main window started and switched tabs, so the
        // next intent comes from the head-image tap.
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.iv_mine_head_img));
        return started(main, LoginActivity.class);
    }

    /** The page of the login pager under tab i. */
    private static View page(LoginActivity login, int tab) {
        ViewPager pager = login.findViewById(R.id.pager_login_fragment);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    /**
     * Overloads the inherited type for a page view; calls that pass an activity, as in the
     * register and auth steps, still go to the inherited one.
     */
    private static void type(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** Ends signed in on the mine tab of a new main window. */
    private void endsOnMineTab(Activity from) throws Exception {
        // This polls with peek, not get, so the intent stays queued for started() to read.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        MainActivity main = started(from, MainActivity.class);
        Assert.assertFalse(main.getSupportFragmentManager().findFragmentByTag("mine").isHidden());
        Assert.assertTrue(AzpApp.getInstance().isLogin());
        Assert.assertEquals("U001", AzpApp.getInstance().getUserCode());
    }

    @Test
    public void passwordLogin() throws Exception {
        LoginActivity login = openLogin();
        View psw = page(login, 0);
        type(psw, R.id.tedit_login_phone, "1380013");
        type(psw, R.id.edit_psw, "abc12345");
        click(psw.findViewById(R.id.btn_login_psw_sure));
        // A seven-digit number is rejected before any request: the toast is there at once, and a
        // count of 1 shows that no other toast came first.
        Assert.assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Assert.assertEquals(1, ShadowToast.shownToastCount());

        type(psw, R.id.tedit_login_phone, MOBILE);
        type(psw, R.id.edit_psw, "abc99999");
        click(psw.findViewById(R.id.btn_login_psw_sure));
        // A wrong password for MOBILE is refused by the server's reply, so the test waits for the
        // toast and the app stays logged out.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Assert.assertFalse(AzpApp.getInstance().isLogin());

        type(psw, R.id.edit_psw, "abc12345");
        click(psw.findViewById(R.id.btn_login_psw_sure));
        endsOnMineTab(login);
        Assert.assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsLogin() throws Exception {
        LoginActivity login = openLogin();
        // The second child of the tl_8 tab strip selects pager page 1, the SMS login.
        click(((ViewGroup) login.findViewById(R.id.tl_8)).getChildAt(1));
        Assert.assertEquals(1, ((ViewPager) login.findViewById(R.id.pager_login_fragment)).getCurrentItem());
        View sms = page(login, 1);
        type(sms, R.id.tedit_login_phone, MOBILE);
        Button getCode = sms.findViewById(R.id.btn_register_msg_get_verify);
        click(getCode);
        // The button disables once the code is sent, which starts the countdown.
        waitFor(() -> !getCode.isEnabled());
        Assert.assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After 2 seconds of main-looper time the label shows a count in the fifties; another 60
        // seconds restores the enabled button and its first label.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Assert.assertTrue(getCode.getText().toString().matches("5\\d秒后重新获取"));
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        Assert.assertTrue(getCode.isEnabled());
        Assert.assertEquals("获取验证码", getCode.getText().toString());

        // The code the server issued for this number is read from server.data's smsCodes.
        type(sms, R.id.tedit_login_verify, server.data.getAsJsonObject("smsCodes").get(MOBILE).getAsString());
        click(sms.findViewById(R.id.btn_login_psw_sure));
        endsOnMineTab(login);
    }

    @Test
    public void networkFailuresAreShown() throws Exception {
        LoginActivity login = openLogin();
        // With the server stopped, both the password login and the get-code request end in the
        // same connection-failure toast.
        server.stop();
        View psw = page(login, 0);
        type(psw, R.id.tedit_login_phone, MOBILE);
        type(psw, R.id.edit_psw, "abc12345");
        click(psw.findViewById(R.id.btn_login_psw_sure));
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The first toast is cleared so that the second wait cannot pass on it.
        ShadowToast.reset();
        View sms = page(login, 1);
        type(sms, R.id.tedit_login_phone, MOBILE);
        click(sms.findViewById(R.id.btn_register_msg_get_verify));
        waitFor(() -> "网络连接失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registerThenLoginOpensFilledIn() throws Exception {
        LoginActivity login = openLogin();
        click(page(login, 0).findViewById(R.id.tv_go_register));
        // Going to registration finishes the login screen.
        Assert.assertTrue(login.isFinishing());
        RegisterActivity register = started(login, RegisterActivity.class);
        type(register, R.id.tedit_register_phone, "13900139000");
        type(register, R.id.edit_psw, "pass1234");
        Button getCode = register.findViewById(R.id.btn_get_verify_register);
        click(getCode);
        waitFor(() -> !getCode.isEnabled());
        type(register, R.id.tedit_login_verify, server.data.getAsJsonObject("smsCodes").get("13900139000").getAsString());
        click(register.findViewById(R.id.btn_register_psw_sure));
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        // The server stores the password exactly as typed.
        Assert.assertEquals("pass1234", server.userByMobile("13900139000").get("password").getAsString());

        // The register screen starts a new login screen whose password page arrives filled with
        // the new number and password.
        View psw = page(started(register, LoginActivity.class), 0);
        Assert.assertEquals("13900139000", text(psw, R.id.tedit_login_phone));
        Assert.assertEquals("pass1234", text(psw, R.id.edit_psw));
    }

    @Test
    public void idAuthenticationGoesBackToLoginFilledIn() throws Exception {
        // The test signs in first and then launches the auth screen from a bare host Activity,
        // passing the mobile and password.
        signIn(MOBILE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IdAuthenticationActivity.launch(host, 0, MOBILE, "abc12345");
        IdAuthenticationActivity auth = started(host, IdAuthenticationActivity.class);
        Assert.assertEquals("实名认证", text(auth.getWindow().getDecorView(), R.id.app_title_text));
        click(auth.findViewById(R.id.btn_auth_sure));
        // A blank name is rejected with a toast before any request.
        Assert.assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());

        type(auth, R.id.et_auth_name, "张伟");
        type(auth, R.id.et_auth_id_number, "110101199001011234");
        click(auth.findViewById(R.id.btn_auth_sure));
        // On success the screen finishes, and the server records authenticated as 1 along with the
        // ID number typed.
        waitFor(auth::isFinishing);
        Assert.assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        JsonObject user = server.userByMobile(MOBILE);
        Assert.assertEquals(1, user.get("authenticated").getAsInt());
        Assert.assertEquals("110101199001011234", user.get("idCard").getAsString());

        // The login screen started afterwards is filled with the mobile and password that were
        // given to launch.
        View psw = page(started(auth, LoginActivity.class), 0);
        Assert.assertEquals(MOBILE, text(psw, R.id.tedit_login_phone));
        Assert.assertEquals("abc12345", text(psw, R.id.edit_psw));
    }
}
