/*
 * Drives the job search screen through Robolectric. openSearch starts the main window, taps the
 * home search box and skips queued intents until the one for JobSearchActivity. That intent must
 * carry "北京" as workAddr, and the search activity is built from it. The first test covers the
 * initial city listing, the empty-keyword toast, a keyword search, a city change through the
 * "CityPicker" dialog and the details intent of a tapped row. The second stops the server and
 * checks that a failed search ends the spinner with the on_error toast.
 */
package com.zalvilix.aizhaopin.view.job.jobsearch;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalvilix.aizhaopin.MainActivity;
import com.zalvilix.aizhaopin.MainWindowTest;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.common.widget.refresh.PullToRefreshView;
import com.zalvilix.aizhaopin.view.job.jobdetails.JobDetailsActivity;

import org.junit.Assert;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

public class JobSearchActivityTest extends MainWindowTest {

    /** Opens the search from the home tab's search box. */
    private JobSearchActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tv_home_search));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The loop's only exit is a matching component, so if no such intent was queued,
        // getNextStartedActivity returns null and the loop fails with a NullPointerException.
        while (!JobSearchActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(main).getNextStartedActivity(); // past the start's permission request
        }
        Assert.assertEquals("北京", intent.getStringExtra("workAddr"));
        return Robolectric.buildActivity(JobSearchActivity.class, intent).setup().get();
    }

    @Test
    public void searchesByKeywordAndByCityAndOpensTheTappedJob() throws Exception {
        JobSearchActivity search = openSearch();
        RecyclerView list = search.findViewById(R.id.recycler_job_search);
        // The empty list's first layout reaches its end, which loads the city's jobs.
        waitFor(() -> names(list).size() == 3);
        // With the keyword box still empty, tapping the search button only shows a toast.
        click(search.findViewById(R.id.tv_job_search_filtrate));
        Assert.assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());

        type(search, R.id.et_job_search_search, "工程师");
        click(search.findViewById(R.id.tv_job_search_filtrate));
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        // The keyword results replace the three city rows: exactly these two titles remain, in
        // this order.
        Assert.assertEquals(Arrays.asList("算法工程师", "后端开发工程师"), names(list));

        // The location label opens the city picker, which is looked up by its fragment tag; a city
        // is chosen by tapping the view that shows its name.
        click(search.findViewById(R.id.tv_home_location_select));
        DialogFragment picker = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag("CityPicker");
        click(find(picker.getDialog().getWindow().getDecorView(), "上海"));
        Assert.assertEquals("上海", ((TextView) search.findViewById(R.id.tv_home_location_select)).getText().toString());
        // Changing the city reloads the list for 上海 with five rows, newest title first.
        waitFor(() -> names(list).size() == 5);
        Assert.assertEquals("前端开发工程师", names(list).get(0));

        // Tapping a row passes that job's code and the path of its detail page as extras.
        click(list.getChildAt(0));
        Intent details = shadowOf(search).getNextStartedActivity();
        Assert.assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
        Assert.assertEquals("J010", details.getStringExtra("jobCode"));
        Assert.assertEquals("files/job/J010.html", details.getStringExtra("jobUrl"));
    }

    @Test
    public void aFailedSearchStopsTheSpinner() throws Exception {
        JobSearchActivity search = openSearch();
        // The server is stopped after the screen has opened, so only the keyword search fails.
        server.stop();
        type(search, R.id.et_job_search_search, "工程师");
        click(search.findViewById(R.id.tv_job_search_filtrate));
        PullToRefreshView refresh = search.findViewById(R.id.swipe_refresh_job_search);
        // The test waits on the spinner rather than the toast, so it passes only once the failure
        // path has reset refreshing.
        waitFor(() -> !refresh.isRefreshing());
        Assert.assertEquals(search.getString(R.string.on_error), ShadowToast.getTextOfLatestToast());
    }
}
