/*
 * Tests the app-update prompt. A plain dialog lists the update notes and version, and its left
 * button closes it and stores the time under "updateVersion". A forced dialog has no left button
 * and ignores back. Its right button downloads the APK from the local server into external storage
 * and starts the installer while the dialog stays open.
 */
package com.zalvilix.aizhaopin.common.utils.updata;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.ServerTest;
import com.zalvilix.aizhaopin.common.utils.SharedPrefUtil;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

public class UpdateManagerTest extends ServerTest {

    @Test
    public void versionCodeAgainstLatestAndForced() {
        // With 3 and 2 as the last two arguments: a first argument of 1 (below both) gives 2, 2
        // (at the third) gives 1, and 3 (equal to the second) gives 0.
        Assert.assertEquals(2, CheckAppVersionMsg.isForceUpDate(1, 3, 2));
        Assert.assertEquals(1, CheckAppVersionMsg.isForceUpDate(2, 3, 2));
        Assert.assertEquals(0, CheckAppVersionMsg.isForceUpDate(3, 3, 2));
    }

    @Test
    public void laterStoresTheTimeAndForcedUpdateDownloadsAndOpensTheApk() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SharedPrefUtil prefs = SharedPrefUtil.getInstance(RuntimeEnvironment.getApplication());
        // Type 0 is the non-forced dialog; the url points at a file the local server serves.
        UpdateManager.getInstance().setType(0).setUrl(server.baseUrl() + "files/app.apk")
                .setUpdateMessage(Arrays.asList("修复了已知问题", "新增职位搜索")).setFileName("app.apk")
                .setIsDownload(false).setVersionName("1.1").showDialog(activity);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The notes list is shown joined with newlines.
        Assert.assertEquals("修复了已知问题\n新增职位搜索", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        Assert.assertEquals("1.1", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        long before = System.currentTimeMillis();
        // The left button closes the dialog and records when it was put off.
        dialog.findViewById(R.id.tv_left).performClick();
        Assert.assertFalse(dialog.isShowing());
        // Comparing with a time taken before the click shows the stored value is the click time,
        // not an older one.
        Assert.assertTrue(prefs.getLong("updateVersion", 0L) >= before);

        // Only the type changes here; the download relies on getInstance returning the manager
        // that still holds the url and file name set above.
        UpdateManager.getInstance().setType(2).showDialog(activity);
        final android.app.Dialog forced = ShadowDialog.getLatestDialog();
        // A forced update offers no way to put it off.
        Assert.assertEquals(View.GONE, forced.findViewById(R.id.tv_left).getVisibility());
        forced.onBackPressed();
        // Back does not close a forced dialog.
        Assert.assertTrue(forced.isShowing());
        forced.findViewById(R.id.tv_right).performClick();
        // The download runs away from the main thread, so the test runs the looper until the
        // installer intent appears.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Assert.assertEquals(Intent.ACTION_VIEW, install.getAction());
        Assert.assertEquals("application/vnd.android.package-archive", install.getType());
        // The file is saved under aijob/cache/download in external storage, under the file name
        // set above.
        File apk = new File(Environment.getExternalStorageDirectory(), "aijob/cache/download/app.apk");
        Assert.assertTrue(apk.length() > 0);
        // Even after the installer starts, a forced dialog stays open.
        Assert.assertTrue(forced.isShowing());
    }
}
