/*
 * Robolectric tests of the update-options screen, opened through the main activity's open_project
 * menu item so that the started intent and its startup count are real. Its op_* values are strings
 * in the SampleAndroidCommon file, read and written through stored and store; the start count
 * lives in CommonPrefs. The tests check the web view's url, menu check and enabled states, the
 * notification-permission round trip, the turn-off dialog, the shortcut prompt, and the broadcasts
 * counted by sent. Every action ends with idle, because menus, dialogs and broadcasts only update
 * after queued work has run.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.MenuItem;
import android.view.WindowManagerGlobal;
import android.widget.Button;

import app.update.UpdateOptionsActivity;
import cn.trinea.developer.options.R;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateOptionsTest {
    /**
     * The url the web view loads and the pinned shortcut carries.
     */
    static final String OP = "https://p.devtools.example/";
    /**
     * Action of the broadcast counted after each stored settings change.
     */
    static final String CHANGED = "c.t.d.o.p.u.t";
    /**
     * Extra keys under which the platform's permission request activity reports names and results.
     */
    static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    static final String RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";
    final Application app = RuntimeEnvironment.getApplication();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The main screen's open_project menu item: the intent that it starts.
    static Intent openProject() {
        DevOptionsActivity main = Robolectric.buildActivity(DevOptionsActivity.class).setup().get();
        TestSupport.unthrottle();
        // Fails the test if the menu item was not handled.
        assertTrue(shadowOf(main).clickMenuItem(R.id.open_project));
        return shadowOf(main).getNextStartedActivity();
    }

    static UpdateOptionsActivity open(Intent intent) {
        UpdateOptionsActivity a = Robolectric.buildActivity(UpdateOptionsActivity.class, intent).setup().get();
        idle();
        return a;
    }

    SharedPreferences prefs() {
        // The op_* values live in this file, not in CommonPrefs.
        return app.getSharedPreferences("SampleAndroidCommon", Context.MODE_PRIVATE);
    }

    String stored(String key) {
        return prefs().getString(key, null);
    }

    void store(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    static MenuItem item(Activity a, int id) {
        return shadowOf(a).getOptionsMenu().findItem(id);
    }

    static void select(Activity a, int id) {
        a.onOptionsItemSelected(item(a, id));
        idle();
    }

    long sent(String action) {
        ComponentName receiver = new ComponentName(app, "c.c.o");
        // Counts only broadcasts that have both the action and the explicit component c.c.o,
        // across all broadcasts sent in this test.
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> action.equals(i.getAction()) && receiver.equals(i.getComponent())).count();
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // The shortcut prompt, while it is showing.
    AlertDialog prompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The prompt is found by its message text among shown dialogs; null when none is
            // currently showing.
            if (d.isShowing() && app.getString(R.string.op_shortcut_desc).equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    List<ShortcutInfo> pinned() {
        return app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
    }

    @Test
    public void openingCountsTheVisitAndTellsTheReceiver() {
        Intent intent = openProject();
        long now = System.currentTimeMillis();
        // now is taken before opening, so the stored access time must be at or after it.
        UpdateOptionsActivity a = open(intent);
        assertEquals(OP, shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(a.getString(R.string.op_title), a.getTitle().toString());
        // Each open adds one to op_click_times and sends one c.t.d.o.p.u.i broadcast; the second
        // open makes both 2.
        assertEquals("1", stored("op_click_times"));
        assertTrue(Long.parseLong(stored("op_accessed_time")) >= now);
        assertEquals(1, sent("c.t.d.o.p.u.i"));
        open(intent);
        assertEquals("2", stored("op_click_times"));
        assertEquals(2, sent("c.t.d.o.p.u.i"));
    }

    @Test
    public void menuShowsTheSwitchAndStoresFrequencyPeriodAndModes() {
        UpdateOptionsActivity a = open(openProject());
        assertTrue(item(a, R.id.update_noti).isChecked()); // allow_op_update_default
        // Defaults are day frequency, normal-work period and all three modes, stored joined as
        // bar,inapp,desk.
        assertTrue(item(a, R.id.op_update_freq_day).isChecked());
        assertTrue(item(a, R.id.op_update_noti_period_normal_work).isChecked());
        assertTrue(item(a, R.id.op_update_noti_mode_desk).isChecked() && item(a, R.id.op_update_freq_hour).isEnabled());
        assertEquals("bar,inapp,desk", stored("op_update_noti_mode"));

        select(a, R.id.op_update_freq_week);
        // The frequency codes are 2 for day, 3 for week and 4 for month, and choosing one unchecks
        // the others.
        assertEquals("3", stored("op_update_freq"));
        assertFalse(item(a, R.id.op_update_freq_day).isChecked());
        select(a, R.id.op_update_noti_period_all);
        assertEquals("3", stored("op_update_noti_period"));
        select(a, R.id.op_update_noti_mode_bar);
        select(a, R.id.op_update_noti_mode_app);
        // Unchecking bar and then inapp leaves desk alone; with the frequency and period changes
        // that makes four changes and four broadcasts.
        assertEquals("desk", stored("op_update_noti_mode"));
        assertEquals(4, sent(CHANGED));
        select(a, R.id.op_update_noti_mode_desk); // the last one stays
        assertTrue(item(a, R.id.op_update_noti_mode_desk).isChecked());
        assertEquals("desk", stored("op_update_noti_mode"));
        assertEquals(a.getString(R.string.at_least_one_choice), ShadowToast.getTextOfLatestToast());
        // The refused uncheck sends no broadcast, so the count stays 4.
        assertEquals(4, sent(CHANGED));

        // Switched off by its stored default: the groups are disabled.
        app.getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE).edit().putBoolean("op_updatable_default", false).commit();
        // The menu is rebuilt so it reads the new default; the switch unchecks and both the
        // frequency and mode groups become disabled.
        a.invalidateOptionsMenu();
        idle();
        assertFalse(item(a, R.id.update_noti).isChecked());
        assertFalse(item(a, R.id.op_update_freq_hour).isEnabled() || item(a, R.id.op_update_noti_mode_bar).isEnabled());
    }

    // The platform's answer to the permission request that the screen started.
    static void answer(Activity a, int result) {
        // The screen asks through a started activity for a result; the request must name only
        // POST_NOTIFICATIONS.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS), Arrays.asList(request.getStringArrayExtra(NAMES)));
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(NAMES, request.getStringArrayExtra(NAMES)).putExtra(RESULTS, new int[] {result}));
        idle();
    }

    @Test
    public void turningOnAsksForTheNotificationPermission() {
        // Stored off, so selecting the switch turns it on and asks for the permission.
        store("op_updatable", "0");
        UpdateOptionsActivity a = open(openProject());
        select(a, R.id.update_noti);
        answer(a, PackageManager.PERMISSION_DENIED);
        // A denied answer leaves the stored value off and shows the no-permission toast.
        assertEquals("0", stored("op_updatable"));
        assertEquals(a.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());

        select(a, R.id.update_noti);
        // The app is also granted the permission, so the granted answer agrees with the app's
        // permission state.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        answer(a, PackageManager.PERMISSION_GRANTED);
        assertEquals("1", stored("op_updatable"));
        // Turning on sends exactly one change broadcast.
        assertEquals(1, sent(CHANGED));
        assertTrue(item(a, R.id.update_noti).isChecked() && item(a, R.id.op_update_freq_hour).isEnabled());
    }

    @Test
    public void turningOffOffersALowerFrequencyOrCancel() {
        UpdateOptionsActivity a = open(openProject());
        select(a, R.id.update_noti);
        AlertDialog d = latestDialog();
        assertEquals(a.getString(R.string.op_update_close_dialog_title, a.getString(R.string.op_update_check)),
                shadowOf(d).getTitle().toString());
        // The positive button lowers the frequency one step instead of turning off: from the
        // default day, code 2, to week, code 3.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("3", stored("op_update_freq"));
        assertTrue(item(a, R.id.op_update_freq_week).isChecked());

        select(a, R.id.update_noti);
        // Neutral cancels: nothing is stored and the switch stays on.
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertNull(stored("op_updatable"));
        assertTrue(item(a, R.id.update_noti).isChecked());

        select(a, R.id.update_noti);
        // Negative turns checking off, stores 0, and disables the frequency group.
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("0", stored("op_updatable"));
        assertFalse(item(a, R.id.update_noti).isChecked() || item(a, R.id.op_update_freq_hour).isEnabled());
    }

    @Test
    public void afterThreeStartsAndSixVisitsOkPinsAShortcut() {
        // Each main-activity start counts one startup, so three calls make startup_times 3.
        openProject();
        openProject();
        Intent intent = openProject(); // startup_times 3
        // Visits 1 to 5 show no prompt; the sixth open shows it.
        for (int i = 1; i < 6; i++) {
            open(intent);
            assertNull(prompt());
        }
        UpdateOptionsActivity a = open(intent);
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Once op_shortcuted is 1 the prompt never comes back, whichever button closed it.
        assertEquals("1", stored("op_shortcuted"));
        ShortcutInfo s = pinned().get(0);
        // The pinned shortcut opens this screen with the same url extra as the menu item.
        assertEquals(a.getString(R.string.op), s.getShortLabel().toString());
        assertEquals(UpdateOptionsActivity.class.getName(), s.getIntent().getComponent().getClassName());
        assertEquals(OP, s.getIntent().getStringExtra("url"));
        open(intent);
        assertNull(prompt());
    }

    @Test
    public void promptNeedsThreeStartsAndSixVisitsAndCancelEndsIt() {
        Intent intent = openProject();
        SharedPreferences common = app.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE); // where MainActivity counts starts
        common.edit().putInt("startup_times", 2).commit();
        // open adds one visit before checking, so a stored 5 becomes 6 visits, still refused with
        // only 2 starts.
        store("op_click_times", "5");
        open(intent); // 6 visits
        assertNull(prompt());
        common.edit().putInt("startup_times", 3).commit();
        // With 3 starts, 4 stored becomes 5 visits, one short; the next open reaches 6 and
        // prompts.
        store("op_click_times", "4");
        open(intent); // 5 visits
        assertNull(prompt());
        open(intent);
        prompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("1", stored("op_shortcuted"));
        // Cancel still stores op_shortcuted but pins nothing.
        assertTrue(pinned().isEmpty());
        open(intent);
        assertNull(prompt());
    }

    // Options panels open over this screen (the platform's name for an attached window).
    static long panels() {
        // Attached dialog windows are named with the AtchDlg: prefix and carry the owning
        // activity's class between slashes.
        return Arrays.stream(WindowManagerGlobal.getInstance().getViewRootNames())
                .filter(n -> n.startsWith("AtchDlg:") && n.contains("/" + UpdateOptionsActivity.class.getName() + "/")).count();
    }

    @Test
    public void fromAnUpdateNotificationTheMenuOpensOnce() {
        Intent intent = openProject().putExtra("source", "op_source_noti_update"); // as the notification opens it
        open(intent);
        // The tip count is stored at once, while the panel only opens after a delay, so none is
        // open yet.
        assertEquals("1", stored("op_update_menu_tip_count"));
        assertEquals(0, panels());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, panels());
        open(intent);
        // A second open from the same source neither counts again nor opens another panel, even
        // after three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("1", stored("op_update_menu_tip_count"));
        assertEquals(1, panels());
    }

    @Test
    public void lowerFrequencyStepsOneDownToMonth() {
        UpdateOptionsActivity a = open(openProject());
        // Each pair is the stored code and the code after one step down: month, 4, stays 4, and
        // the unknown 9 is treated as day and becomes 2.
        String[][] cases = {{"1", "2"}, {"2", "3"}, {"3", "4"}, {"4", "4"}, {"9", "2"}};
        // Indexed by frequency code; indexes 0 and 1 are never read since every expected code is 2
        // to 4.
        int[] labels = {0, 0, R.string.op_update_freq_day, R.string.op_update_freq_week, R.string.op_update_freq_month};
        for (String[] c : cases) {
            store("op_update_freq", c[0]);
            select(a, R.id.update_noti);
            Button lower = latestDialog().getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals(a.getString(R.string.op_update_close_dialog_positive, a.getString(labels[Integer.parseInt(c[1])])),
                    lower.getText().toString());
            lower.performClick();
            idle();
            assertEquals(c[1], stored("op_update_freq"));
        }
    }

    @Test
    public void modeListDefaultsToAllThreeAndFallsBackToTheTypedFile() {
        UpdateOptionsActivity a = open(openProject());
        // Storing null removes the key, so the mode list has no stored value.
        store("op_update_noti_mode", null);
        // With no stored value the three modes are returned, and this call does not write them
        // back.
        assertEquals(Arrays.asList("bar", "inapp", "desk"), UpdateOptionsActivity.getNotiModes(a, false));
        assertNull(stored("op_update_noti_mode"));
        app.getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE).edit().putString("op_update_noti_mode", "inapp").commit();
        // With true and no value in this file, the value in CommonPrefs is used; once this file
        // has a value, that value wins.
        assertEquals(Arrays.asList("inapp"), UpdateOptionsActivity.getNotiModes(a, true));
        store("op_update_noti_mode", "bar,desk");
        assertEquals(Arrays.asList("bar", "desk"), UpdateOptionsActivity.getNotiModes(a, true));
    }
}
