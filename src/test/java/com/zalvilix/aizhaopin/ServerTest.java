package com.zalvilix.aizhaopin;

import android.os.Looper;

import com.zalvilix.aizhaopin.common.utils.SharedPrefUtil;
import com.zalvilix.aizhaopin.server.JobServer;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that run the app against the job-server stand-in on a free loopback port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected JobServer server;

    @Before
    public void startServer() throws Exception {
        server = new JobServer(0);
        System.setProperty("azp.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("azp.baseUrl");
    }

    /** Signs the seeded user with this mobile in, on the stand-in and in the app, as login does. */
    protected void signIn(String mobile) {
        String token = "token-" + mobile;
        server.tokens.put(token, mobile);
        SharedPrefUtil.getInstance(RuntimeEnvironment.getApplication()).putString("token", token)
                .putString("userCode", server.userByMobile(mobile).get("code").getAsString())
                .putString("mobile", mobile).commit();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        Assert.fail("timed out");
    }
}
