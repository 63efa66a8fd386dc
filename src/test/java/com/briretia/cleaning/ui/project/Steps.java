package com.briretia.cleaning.ui.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.briretia.cleaning.R;
import com.briretia.cleaning.TestServer;
import com.briretia.cleaning.ui.MainActivity;
import com.briretia.cleaning.ui.login.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chuizi.base.widget.refresh.ReclyViewRefresh;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the project, staff and tools job tests share: log in, follow screens, reach list rows. */
public final class Steps {

    private Steps() {
    }

    /**
     * Logs in on the launcher screen (password 123456) and returns the main screen that follows,
     * once its first answers are in: the upgrade offer among them opens a dialog, and a late one
     * would stand over the dialog that a step opens next.
     */
    public static MainActivity login(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        TestServer.click(login.findViewById(R.id.iv_protocol_choose));
        TestServer.click(login.findViewById(R.id.btn_confirm));
        TestServer.idleUntil(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        TestServer.settle();
        return main;
    }

    /** Taps the management tile of that name once the projects are in (the tiles need a current project). */
    public static void tile(MainActivity main, String name) throws Exception {
        RecyclerView tiles = main.findViewById(R.id.recly_view_fuction);
        RecyclerView projects = main.findViewById(R.id.recly_view_project);
        TestServer.idleUntil(() -> count(projects) > 0);
        for (int i = 0; i < count(tiles); i++) {
            if (name.equals(text(row(tiles, i), R.id.tv_name))) {
                TestServer.click(row(tiles, i));
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Opens the activity the given one started last, checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return open(cls, intent);
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        frames();
        return activity;
    }

    /** Hands the result the finished child set back to the activity that started it for a result. */
    public static void back(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        frames();
    }

    /** Lets the view frames run (layout of pagers and lists). */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Row view of a list, laid out in full so any row can be tapped. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view of a tab page (its fragment's view). */
    public static View page(ViewPager pager, int i) {
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    public static View page(Activity activity, int i) {
        return page((ViewPager) activity.findViewById(R.id.view_pager), i);
    }

    /** The list inside a ReclyViewRefresh (recly_view_refresh) of the given screen part. */
    public static RecyclerView list(View parent) {
        return ((ReclyViewRefresh) parent.findViewById(R.id.recly_view_refresh)).getReclyView();
    }

    public static RecyclerView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The first item of a list's data, to tell when a reload has replaced it. */
    public static Object first(RecyclerView list) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        return data.isEmpty() ? null : data.get(0);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** A small PNG in the device's Pictures folder, where the image picker stand-in looks. */
    public static File picture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "photo.png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        return file;
    }
}
