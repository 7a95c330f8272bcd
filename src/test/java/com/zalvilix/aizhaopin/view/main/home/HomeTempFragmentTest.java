/*
 * Tests the home tab: the banner, the job lists under four sort tabs, pull-to-refresh,
 * location-based listing with paging, and the empty and error views. ShanghaiGeocoder replaces
 * Geocoder in one test and answers "上海市" only once the geocoded latch is released. That test
 * releases the latch from its startHome condition, so the lookup finishes after the job pages
 * exist. Job data is edited through server.data during a test, and the pull and paging steps rely
 * on those edits showing up on the next load.
 */
package com.zalvilix.aizhaopin.view.main.home;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.MainWindowTest;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.base.AzpApp;
import com.zalvilix.aizhaopin.common.widget.refresh.PullToRefreshView;
import com.zalvilix.aizhaopin.common.widget.rollviewpager.RollPagerView;
import com.zalvilix.aizhaopin.common.widget.rollviewpager.adapter.LoopPagerAdapter;
import com.zalvilix.aizhaopin.entry.CarouselMapBean;
import com.zalvilix.aizhaopin.entry.SearchJobListBean;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

public class HomeTempFragmentTest extends MainWindowTest {

    @Test
    public void bannerAndTheDefaultCitysJobsUnderTheFourSortTabs() throws Exception {
        MainActivity main = startHome();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_loop_view_pager)).getChildAt(0);
        // The looping adapter reports two real banner entries.
        Assert.assertEquals(2, ((LoopPagerAdapter) banner.getAdapter()).getRealCount());
        waitFor(() -> ((ImageView) banner.findViewById(R.id.iv_home_banner_item)).getDrawable() != null);

        // Banner adapters made with the pager alone, their list given later, load their images too.
        RollPagerView roll = main.findViewById(R.id.home_loop_view_pager);
        SearchJobListBean.CarouselBean page = new SearchJobListBean.CarouselBean();
        page.setImageUrl(server.baseUrl() + "files/banner2.png");
        // This package and its adapter subpackage each define a HomeBannerAdapter; both are built
        // from the pager alone and get their one-item list afterwards.
        HomeBannerAdapter one = new HomeBannerAdapter(roll);
        one.setBeanList(Collections.singletonList(page));
        com.zalvilix.aizhaopin.view.main.home.adapter.HomeBannerAdapter other = new com.zalvilix.aizhaopin.view.main.home.adapter.HomeBannerAdapter(roll);
        other.setBeanList(Collections.singletonList(new Gson().fromJson("{imageUrl:'" + page.getImageUrl() + "'}", CarouselMapBean.ItemBean.class)));
        // Each adapter is set in turn, and the test waits for its image before the next one.
        for (LoopPagerAdapter adapter : Arrays.asList(one, other)) {
            roll.setAdapter(adapter);
            waitFor(() -> ((ImageView) banner.findViewById(R.id.iv_home_banner_item)).getDrawable() != null);
        }

        // 北京 by default; newest first, salary from the top, negotiable pay last.
        List<String> newest = Arrays.asList("财务主管", "算法工程师", "后端开发工程师");
        // The expected lists are indexed by tab: tabs 0, 1 and 3 list newest first, and tab 2
        // moves 财务主管 to the end.
        List<List<String>> expected = Arrays.asList(newest, newest, Arrays.asList("算法工程师", "后端开发工程师", "财务主管"), newest);
        ViewGroup tabs = main.findViewById(R.id.tab_home_job);
        ViewPager pager = main.findViewById(R.id.vp_home_job);
        // Tabs are clicked from last to first; t is a final copy of tab for use in the lambda.
        for (int tab = 3; tab >= 0; tab--) {
            click(tabs.getChildAt(tab));
            Assert.assertEquals(tab, pager.getCurrentItem());
            int t = tab;
            // homeList is null until the page for that tab has been made, so the condition checks
            // that first.
            waitFor(() -> homeList(main, t) != null && homeList(main, t).getAdapter().getItemCount() > 1);
            Assert.assertEquals(expected.get(tab), names(homeList(main, tab)));
        }
        // Without location permission, the distance field shows "请开启定位".
        Assert.assertEquals("请开启定位", text(homeList(main, 0).getChildAt(0), R.id.tv_home_job_distance));

        // A job published since shows first after a pull.
        JsonObject job = server.data.getAsJsonArray("jobs").get(12).getAsJsonObject().deepCopy();
        // The copy of job 12 gets a new code, a new name and a later publishTime. It keeps that
        // job's other fields, so it joins the 北京 list as the fourth row and sorts first.
        job.addProperty("code", "J100");
        job.addProperty("name", "架构师");
        job.addProperty("publishTime", "20190901093000");
        server.data.getAsJsonArray("jobs").add(job);
        PullToRefreshView refresh = (PullToRefreshView) homeList(main, 0).getParent();
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        Assert.assertEquals("架构师", names(homeList(main, 0)).get(0));
        Assert.assertEquals(4, names(homeList(main, 0)).size());
    }

    @Test
    public void aRecreatedMainWindowListsTheHomeJobsAgain() throws Exception {
        // recreate() tears the window down and rebuilds it. Idling 1600 ms of main-looper time
        // lets delayed posts run before the list is checked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);
        waitFor(() -> homeList(main, 0) != null && names(homeList(main, 0)).size() == 3);
    }

    /** Lets the geocoder answer: only once the job pages are made, as a slow lookup on a device does. */
    static CountDownLatch geocoded;

    /** The geocoder of a device in 上海. */
    @Implements(Geocoder.class)
    public static class ShanghaiGeocoder {
        /**
         * Reporting a geocoder as present lets the app attempt the lookup.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * The coordinates are ignored: the method waits up to 10 seconds for the latch, ignores
         * whether the wait timed out, and then returns one address with both admin area and
         * locality set to 上海市.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws Exception {
            geocoded.await(10, TimeUnit.SECONDS);
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("上海市");
            address.setLocality("上海市");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = ShanghaiGeocoder.class)
    public void locatedCityListsItsJobsWithDistancesAndPagesOnScroll() throws Exception {
        // The latch is static, so each run needs a fresh one.
        geocoded = new CountDownLatch(1);
        Application app = RuntimeEnvironment.getApplication();
        // The test grants fine location, enables GPS and simulates a fix at these coordinates,
        // stamped with the current time.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);

        // The condition counts the latch down on every evaluation; extra counts on a latch already
        // at zero have no effect. Waiting ends once the app has stored a city.
        MainActivity main = startHome(() -> {
            geocoded.countDown();
            return AzpApp.getInstance().getCity() != null;
        });
        Assert.assertEquals("上海市", AzpApp.getInstance().getCity());
        RecyclerView list = homeList(main, 0);
        // The first page holds ten rows, and a later scroll brings the other two, twelve in all.
        Assert.assertEquals(10, names(list).size());
        Assert.assertEquals("客服专员", names(list).get(0));
        Assert.assertTrue(text(list.getChildAt(0), R.id.tv_home_job_distance).matches("\\d+\\.\\dkm"));

        // A next page that fails is asked for again on the next scroll.
        JsonElement jobs = server.data.remove("jobs");
        // With the jobs array removed, the next-page request fails. The wait ends when the
        // presenter logs under HomeJobPresenter.
        scrollToEnd(list);
        waitFor(() -> !ShadowLog.getLogsForTag("HomeJobPresenter").isEmpty());
        server.data.add("jobs", jobs);
        // Once the data is restored, the list moves up 100 px and back to the end, which asks for
        // the failed page again.
        list.scrollBy(0, -100);
        scrollToEnd(list);
        waitFor(() -> names(list).size() == 12);
        Assert.assertEquals("Java开发工程师", names(list).get(11));

        // The distance tab starts from the nearest job.
        click(((ViewGroup) main.findViewById(R.id.tab_home_job)).getChildAt(1));
        // The distance tab's first row is a job at the simulated spot, so its distance reads
        // 0.0km.
        Assert.assertEquals("0.0km", text(homeList(main, 1).getChildAt(0), R.id.tv_home_job_distance));
    }

    @Test
    public void aCityWithoutJobsShowsTheEmptyViewAndAFailedLoadTheErrorView() throws Exception {
        // The city is set before start-up so that the first load asks for 广州市, a city with no jobs
        // in the data.
        AzpApp.getInstance().setCity("广州市");
        MainActivity main = startHome();
        // The list sits inside the refresh view, which sits inside the page that shows the empty
        // and error views.
        View page = (View) homeList(main, 0).getParent().getParent();
        waitFor(() -> shows(page, "暂无数据"));
        // So does a sort tab whose page loads at once, without the first page's delay.
        click(((ViewGroup) main.findViewById(R.id.tab_home_job)).getChildAt(3));
        // Tab 3's page is made on the click, and it shows the same empty view.
        waitFor(() -> homeList(main, 3) != null && shows((View) homeList(main, 3).getParent().getParent(), "暂无数据"));

        // After the server stops, a pull shows the error view and leaves the refresh view not
        // spinning.
        server.stop();
        PullToRefreshView refresh = (PullToRefreshView) homeList(main, 0).getParent();
        pull(refresh);
        waitFor(() -> shows(page, "加载失败，点击重试"));
        Assert.assertFalse(refresh.isRefreshing());
    }
}
