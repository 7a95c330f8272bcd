package com.zalvilix.aizhaopin.view.resume;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalvilix.aizhaopin.R;
import com.zalvilix.aizhaopin.ServerTest;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import static org.robolectric.Shadows.shadowOf;

/** Aids of the resume screens' tests: a signed-in user, launching, picking in dialogs, saving. */
public abstract class ResumeTestBase extends ServerTest {
    protected static final String MOBILE = "13800138000";
    private long lastSave;

    @Before
    public void signInUser() {
        signIn(MOBILE);
    }

    /** The user's resumes in the stand-in. */
    protected JsonArray resumes() {
        JsonObject user = server.userByMobile(MOBILE);
        if (!user.has("resumes")) {
            user.add("resumes", new JsonArray());
        }
        return user.getAsJsonArray("resumes");
    }

    /** A resume of the user in the stand-in, with empty lists. */
    protected JsonObject seedResume(String code) {
        JsonObject resume = new JsonObject();
        resume.addProperty("code", code);
        resume.addProperty("resumeName", "简历" + code);
        resume.addProperty("isDefault", resumes().size() == 0 ? 1 : 0);
        for (String list : new String[]{"applicantWorkList", "applicantEducationList", "applicantProjectList"}) {
            resume.add(list, new JsonArray());
        }
        resumes().add(resume);
        return resume;
    }

    /** Starts the screen that launch(host) asks a host activity to start. */
    protected <T extends Activity> T launch(Class<T> screen, Consumer<Activity> launch) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        launch.accept(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Opens the screen and its address picker once, then opens the screen again with its parse of
     * the address data held at the asset read (AssetManager.open takes this lock): a tap on the row
     * then only asks to wait. Once the parse runs, the row opens the picker of the second screen,
     * which is returned.
     */
    protected <T extends Activity> T openedAgainWhileParsing(Class<T> screen, Consumer<Activity> launch, int row)
            throws Exception {
        T first = launch(screen, launch);
        open(first, row);
        ShadowDialog.getLatestDialog().dismiss();
        first.finish();
        T second;
        synchronized (RuntimeEnvironment.getApplication().getAssets()) {
            second = launch(screen, launch);
            ShadowToast.reset();
            click(second, row);
            org.junit.Assert.assertEquals("Please waiting until the data is parsed", toast());
        }
        open(second, row);
        return second;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the view; ButterKnife takes further taps once the main looper has run. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row, again while its data is still loading, until it opens a dialog. */
    protected static void open(Activity activity, int id) throws Exception {
        Dialog last = ShadowDialog.getLatestDialog();
        Dialog before = last != null && last.isShowing() ? last : null;
        waitFor(() -> {
            activity.findViewById(id).performClick();
            idle();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing();
        });
    }

    /**
     * In the dialog shown last, taps the item with each text in its lists (the n-th text in the
     * n-th list), then its confirm text if it has one.
     */
    protected static void pick(String... texts) {
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        int list = 0;
        for (View v : views) {
            if (v instanceof ListView && list < texts.length) {
                ListView lv = (ListView) v;
                int position = -1;
                for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                    if (String.valueOf(lv.getAdapter().getItem(i)).equals(texts[list])) {
                        position = i;
                    }
                }
                if (position < 0) {
                    throw new AssertionError("no " + texts[list] + " in the dialog's list " + list);
                }
                lv.performItemClick(null, position, position);
                list++;
            }
        }
        for (View v : views) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText()) && dialog.isShowing()) {
                v.performClick();
            }
        }
        idle();
    }

    /** The items that the n-th list of the dialog shown last has checked. */
    protected static String checked(int n) {
        List<View> views = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), views);
        for (View v : views) {
            if (v instanceof ListView && n-- == 0) {
                ListView lv = (ListView) v;
                int p = lv.getCheckedItemPosition();
                return p < 0 ? null : String.valueOf(lv.getAdapter().getItem(p));
            }
        }
        return null;
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Lays the list out if it asked for a layout, as a frame would; the first text of each row shown. */
    protected static List<String> rows(Activity activity, int id) {
        android.support.v7.widget.RecyclerView list = activity.findViewById(id);
        if (list.isLayoutRequested() || list.getWidth() == 0) {
            int exactly = View.MeasureSpec.EXACTLY;
            list.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(1600, exactly));
            list.layout(0, 0, 480, 1600);
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<View> views = new ArrayList<>();
            collect(list.getChildAt(i), views);
            for (View v : views) {
                if (v instanceof TextView) {
                    texts.add(((TextView) v).getText().toString());
                    break;
                }
            }
        }
        return texts;
    }

    /** Taps the n-th row of the list. */
    protected static void tapRow(Activity activity, int id, int n) {
        rows(activity, id);
        ((ViewGroup) activity.findViewById(id)).getChildAt(n).performClick();
        idle();
    }

    /** Taps the toolbar's save text, waiting out its one-second click throttle. */
    protected void save(Activity activity) throws Exception {
        long wait = lastSave + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            Thread.sleep(wait);
        }
        lastSave = System.currentTimeMillis();
        activity.findViewById(R.id.app_title_text_right).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the screen has finished with this result code. */
    protected static void finishedWith(Activity activity, int resultCode) throws Exception {
        waitFor(activity::isFinishing);
        org.junit.Assert.assertEquals(resultCode, shadowOf(activity).getResultCode());
    }
}
