/*
 * Tests the start-up version check against the version object in server.data; the installed
 * version code is 1. start() builds the main window and waits for one of three outcomes: a new
 * UpdateApkDialog beyond dialogsBefore, any toast, or an ACTION_VIEW intent. startQuiet gives ten
 * rounds of a 50 ms sleep and an idle to a check that should show nothing. installer() consumes
 * the install intent and checks its APK MIME type and that the file at apk is non-empty.
 * forgetFileProviderRoots clears FileProvider's static cache through reflection around every test.
 */
package com.zalvilix.aizhaopin.view.main.home;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.MainWindowTest;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.utils.SharedPrefUtil;
import com.zalvilix.aizhaopin.common.widget.dialog.UpdateApkDialog;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

public class VersionCheckTest extends MainWindowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Tests assert that this download path is absent at the start and non-empty before install.
     */
    private final File apk = new File(Environment.getExternalStorageDirectory(), "aijob/cache/download/app.apk");

    /** FileProvider keeps the storage roots it saw first, but each test has storage of its own. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // The field is looked up by name; if it were missing, getDeclaredField would throw
        // NoSuchFieldException and fail every test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The stand-in's version answer; the installed version code is 1. */
    private void serverVersion(int latest, int forced) {
        // For example, (2, 0) offers a newer version without forcing it, while (3, 2) is used for
        // the prompt that cannot be dismissed.
        server.data.getAsJsonObject("version").addProperty("latestVer", latest);
        server.data.getAsJsonObject("version").addProperty("forceVer", forced);
    }

    /** The update prompts shown so far (the job pages show loading dialogs too). */
    private static List<Dialog> updateDialogs() {
        List<Dialog> prompts = new ArrayList<>();
        // Only UpdateApkDialog instances count, and shown dialogs pile up across starts within a
        // test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateApkDialog) {
                prompts.add(dialog);
            }
        }
        return prompts;
    }

    private static Dialog last(List<Dialog> dialogs) {
        // The list must be non-empty, or get throws IndexOutOfBoundsException.
        return dialogs.get(dialogs.size() - 1);
    }

    /** Starts the app and waits for its version check to be answered. */
    private MainActivity start(int dialogsBefore) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Because prompts pile up, a later start passes the number already shown so that it waits
        // for a new one.
        waitFor(() -> updateDialogs().size() > dialogsBefore || ShadowToast.shownToastCount() > 0 || installing());
        return main;
    }

    /** Starts the app where its version check shows nothing; gives the reply time to come back. */
    private void startQuiet() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // There is no event to wait for, so the reply is given about half a second of real time,
        // with the looper idled each round.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /** Whether the installer is the next screen started, past the permission requests of the starts. */
    private boolean installing() {
        // Each queued intent that is not ACTION_VIEW is consumed. The VIEW intent is left queued
        // for installer(), and the method returns false once the queue is empty.
        for (Intent next; (next = shadowOf(app).peekNextStartedActivity()) != null; shadowOf(app).getNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(next.getAction())) {
                return true;
            }
        }
        return false;
    }

    private Intent installer() throws Exception {
        waitFor(this::installing);
        Intent install = shadowOf(app).getNextStartedActivity();
        Assert.assertEquals(Intent.ACTION_VIEW, install.getAction());
        Assert.assertEquals("application/vnd.android.package-archive", install.getType());
        Assert.assertTrue(apk.length() > 0);
        return install;
    }

    @Test
    public void majorVersionDownloadsThenPromptsAndLaterHoldsItBackForAWeek() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        serverVersion(2, 0);
        Assert.assertFalse(apk.exists());
        // With storage granted and an unforced update, the first start downloads and goes straight
        // to the installer, with no prompt.
        start(0);
        installer();
        Assert.assertEquals(0, updateDialogs().size());

        // Downloaded but not installed: the next start asks, and "later" holds it back for 7 days.
        start(0);
        // On the second start the file is already there, so a prompt appears; tv_left is the
        // button that puts the update off.
        Dialog dialog = last(updateDialogs());
        Assert.assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_left));
        Assert.assertFalse(dialog.isShowing());
        startQuiet();
        // The quiet start adds no prompt, so the count stays at one.
        Assert.assertEquals(1, updateDialogs().size());
        // Backdating updateVersion by 8 days (691,200,000 ms) puts it past the hold, so the next
        // start prompts again.
        SharedPrefUtil.getInstance(app).putLong("updateVersion", System.currentTimeMillis() - 8 * 24 * 3600 * 1000L).commit();
        start(1);
        Assert.assertEquals(2, updateDialogs().size());
        // tv_right accepts the update and leads to the installer.
        click(last(updateDialogs()).findViewById(R.id.tv_right));
        installer();
    }

    @Test
    public void forcedVersionCannotBeDismissedAndDownloads() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        serverVersion(3, 2);
        start(0);
        Dialog dialog = last(updateDialogs());
        // A forced prompt hides the button for later, ignores back, and stays showing even after
        // the installer starts.
        Assert.assertEquals(View.GONE, dialog.findViewById(R.id.tv_left).getVisibility());
        dialog.onBackPressed();
        Assert.assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.tv_right));
        installer();
        Assert.assertTrue(dialog.isShowing());
    }

    @Test
    public void storagePermissionToastOnlyWhenThereIsAnUpdate() throws Exception {
        // With no permission granted and the default version data, the start shows neither a toast
        // nor a prompt.
        startQuiet();
        Assert.assertEquals(0, ShadowToast.shownToastCount());
        Assert.assertEquals(0, updateDialogs().size());

        serverVersion(2, 0);
        start(0);
        // Once an update exists but storage permission is missing, the app shows this toast
        // instead of a prompt.
        Assert.assertEquals("发现新版本，请开启存储权限获取新版本", ShadowToast.getTextOfLatestToast());
        Assert.assertEquals(0, updateDialogs().size());
    }
}
