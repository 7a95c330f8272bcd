package com.zalvilix.aizhaopin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvilix.aizhaopin.common.base.BaseRecyclerViewAdapter;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Aids of the main window's tests: starting screens as the app starts them, tapping, pulling, reading rows. */
public abstract class MainWindowTest extends ServerTest {
    protected static final String MOBILE = "13800138000";

    /** Starts the app; once the first frame has made the job pages and ready holds, their first loads run. */
    protected static MainActivity startHome(Callable<Boolean> ready) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        waitFor(ready);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        waitFor(() -> homeList(main, 0).getAdapter().getItemCount() > 1 || shows(homeList(main, 0).getRootView(), "暂无数据"));
        return main;
    }

    protected static MainActivity startHome() throws Exception {
        return startHome(() -> true);
    }

    /** The job list of the home page under sort tab i, once that page is made. */
    protected static RecyclerView homeList(MainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.vp_home_job);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return page == null ? null : (RecyclerView) page.findViewById(R.id.rcy_frag_job);
    }

    /** Starts the screen that the host asked for last, with the intent the host gave. */
    protected static <T extends Activity> T started(Activity host, Class<T> screen) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view; ButterKnife takes further taps once the main looper has run. */
    protected static void click(View view) {
        Assert.assertTrue(view.performClick());
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Pulls the list down from its top: the refresh view calls its listener as a finished pull does. */
    protected static void pull(SwipeRefreshLayout refresh) throws Exception {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                ((RecyclerView) refresh.getChildAt(i)).scrollToPosition(0);
                idle();
            }
        }
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** Scrolls the list to its end, where the next page is asked for. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        idle();
    }

    /** The texts of the rows' views with this id, in list order (the rows laid out). */
    protected static List<String> column(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View cell = list.getChildAt(i).findViewById(id);
            if (cell != null) {
                texts.add(((TextView) cell).getText().toString());
            }
        }
        return texts;
    }

    /** The names of the rows the list holds, in order. */
    protected static List<String> names(RecyclerView list) throws Exception {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseRecyclerViewAdapter<?>) list.getAdapter()).getData()) {
            names.add((String) row.getClass().getMethod("getName").invoke(row));
        }
        return names;
    }

    /** The shown TextView under root that reads text, or null. */
    protected static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }
}
