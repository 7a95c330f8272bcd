/*
 * Checks the bottom tabs of the main screen for a signed-in user. Home is shown first and its
 * label is dark. Each other tab then shows its own tagged fragment, and its label turns dark while
 * home turns grey. Tab fragments are hidden, not recreated, when another tab is chosen: going back
 * to home finds the same fragment with its job pager still on page 2, and "mine" comes back as the
 * same instance.
 */
package com.zalvilix.aizhaopin;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.zalvilix.aizhaopin.view.main.home.HomeTempFragment;
import com.zalvilix.aizhaopin.view.main.invite.InviteFragment;
import com.zalvilix.aizhaopin.view.main.mine.MineFragment;
import com.zalvilix.aizhaopin.view.main.record.RecordFragment;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs under Robolectric against the local job server that MainWindowTest's base class starts.
 */
public class MainActivityTest extends MainWindowTest {

    @Test
    public void opensOnHomeAndTabsSwitchKeepingTheirState() throws Exception {
        signIn(MOBILE);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The activity is built with the GPS provider reported as enabled.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Location and storage are asked for at the start.
        Assert.assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        Assert.assertTrue(shown(main, "home") instanceof HomeTempFragment);
        // 0xFF333333 is the selected label colour; the loop below checks 0xFF999999 for unselected
        // home.
        Assert.assertEquals(0xFF333333, ((TextView) main.findViewById(R.id.tv_main_home)).getCurrentTextColor());
        ViewPager jobs = main.findViewById(R.id.vp_home_job);
        // Moves the home job pager off its first page, so the check after returning home can show
        // that its state was kept.
        jobs.setCurrentItem(2);

        // These four arrays are read by the same index i, so they must keep the same length and
        // tab order.
        Class<?>[] types = {RecordFragment.class, InviteFragment.class, MineFragment.class};
        int[] tabs = {R.id.lin_main_record, R.id.lin_main_invite, R.id.lin_main_mine};
        String[] tags = {"record", "invite", "mine"};
        int[] labels = {R.id.tv_main_record, R.id.tv_main_invite, R.id.tv_main_mine};
        Fragment home = shown(main, "home");
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            Assert.assertTrue(types[i].isInstance(shown(main, tags[i])));
            Assert.assertEquals(0xFF333333, ((TextView) main.findViewById(labels[i])).getCurrentTextColor());
            Assert.assertEquals(0xFF999999, ((TextView) main.findViewById(R.id.tv_main_home)).getCurrentTextColor());
        }
        // Held so that reopening "mine" can be checked against this same instance.
        Fragment mine = shown(main, "mine");
        click(main.findViewById(R.id.lin_main_home));
        Assert.assertSame(home, shown(main, "home"));
        Assert.assertEquals(2, jobs.getCurrentItem());
        // The left tab stays in the fragment manager, hidden, rather than being removed.
        Assert.assertTrue(mine.isHidden());
        click(main.findViewById(R.id.lin_main_mine));
        Assert.assertSame(mine, shown(main, "mine"));
    }

    /** The fragment under the tag, which must be the one shown. */
    private static Fragment shown(MainActivity main, String tag) {
        // A missing tag gives null here, and the next line then throws, which fails the test.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        Assert.assertFalse(tag, fragment.isHidden());
        return fragment;
    }
}
