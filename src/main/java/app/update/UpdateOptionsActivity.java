/*
 * Settings screen for the update check and its notifications, built on WebActivityHost. onCreate
 * reads the launch extras, bumps a stored click counter, saves the access time and broadcasts
 * ACTION_I. The options menu is rebuilt from stored settings: an on/off toggle, frequency,
 * notification period and notification modes. Menu selections write back through
 * ConfigStore.putString and, when a value changes, broadcast ACTION_T. onStart may offer a
 * shortcut dialog once usage thresholds are met, and, when opened from the update source,
 * schedules a delayed UpdateTask once. The fields source, showUpdateMenu and tipShown carry launch
 * state from onCreate to the menu and onStart.
 */
package app.update;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import cn.trinea.developer.options.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.AlertParams;
import app.ui.ApiLevelChecker;
import app.ui.BaseWebActivity;
import common.ButtonClickListener;
import app.ui.SystemInfoHelper;
import common.ConfigStore;
import app.ui.DarkModeHelper;
import common.DialogBuilder;
import app.ui.DialogClickListener;
import common.DismissListener;
import common.DividerMenu;
import app.ui.FeedbackHelper;
import common.MenuUtils;
import common.NotificationPermissionCallback;
import app.ui.OptionClickListener;
import app.ui.PermissionCallback;
import app.ui.ToastUtils;
import common.UpdateTask;
import app.ui.UrlUtils;
import app.ui.WebActivityHost;

/**
 * Screen whose options menu configures the update check and its notifications.
 */
public class UpdateOptionsActivity extends WebActivityHost {

    /**
     * Intent extra keys read in onCreate; onStart compares the source extra with SOURCE_UPDATE to
     * decide whether to schedule the update task.
     */
    public static final String  EXTRA_SOURCE             = "source";
    public static final String  EXTRA_UPDATE_MENU_SHOW   = "show_op_update_menu";
    public static final String  SOURCE_UPDATE            = "op_source_noti_update";

    /**
     * ACTION_I is sent once from onCreate and ACTION_T after setting changes, both through
     * sendBroadcastAction to component PACKAGE inside this app's package.
     */
    private static final String ACTION_I                 = "c.t.d.o.p.u.i";
    private static final String ACTION_T                 = "c.t.d.o.p.u.t";
    private static final String PACKAGE                  = "c.c.o";

    public static final int     DEFAULT_VALUE;
    /**
     * Matches case 1 of the period switch in onCreateOptionsMenu, so storing this value checks the
     * normal-work item the next time the menu is built.
     */
    private static final int    NOTI_PERIOD_NORMAL_WORK  = 1;
    /**
     * Mode tokens are stored comma-joined under "op_update_noti_mode", e.g. "bar,inapp,desk"; they
     * must not contain commas or the split in getNotiModes would break them apart.
     */
    private static final String NOTI_MODE_BAR            = "bar";
    private static final String NOTI_MODE_APP            = "inapp";
    private static final String NOTI_MODE_DESK           = "desk";

    /**
     * May become null after onCreate, because getStringExtra returns null when the extra is
     * absent; onStart calls SOURCE_UPDATE.equals(source), which tolerates null.
     */
    public String               source                   = "";
    /**
     * When false, onCreateOptionsMenu returns before inflating, so none of the update items exist
     * and optionsMenu stays null.
     */
    public boolean              showUpdateMenu           = true;

    /**
     * Keeps onStart from scheduling the update twice in this instance, since onStart runs again
     * each time the screen returns to the foreground; the stored tip count limits it across
     * instances.
     */
    public boolean              tipShown                 = false;
    public Menu optionsMenu;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.op;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            source = intent.getStringExtra(EXTRA_SOURCE);
            // Defaults to true, so launches without this extra still show the update menu.
            showUpdateMenu = intent.getBooleanExtra(EXTRA_UPDATE_MENU_SHOW, true);
        }
        // click times
        ConfigStore.putString(activity, "op_click_times",
                Integer.toString(ConfigStore.getInt(SystemInfoHelper.getInt(0, activity, "op_click_times"), activity,
                "op_click_times") + 1));
        // accessed time
        ConfigStore.putString(activity, "op_accessed_time", Long.toString(System.currentTimeMillis()));

        // Sent only after the click count (read, incremented by one, written back as a decimal
        // string) and the access time have been saved.
        sendBroadcastAction(activity, ACTION_I);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returns true so the menu built by the superclass still shows, just without the update
        // items.
        if (!showUpdateMenu) {
            return true;
        }
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.op_webview, menu);
        // 兼容模式下有效, 显示菜单分组分割线
        if (menu instanceof DividerMenu) {
            ((DividerMenu) menu).setGroupDividerEnabled(true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 显示菜单分组分割线
            MenuUtils.setGroupDividerEnabled(menu, true);
        }

        // 是否已经开启提醒
        boolean defValue = activity.getResources().getBoolean(R.bool.allow_op_update_default);
        // Enablement resolves through a fallback chain: stored "op_updatable", else the
        // "ExampleAndroidCommon" preference, else "op_updatable_default" resolved the same way,
        // else the resource bool. scheduleUpdate repeats this chain, so both must change together.
        boolean allowOPUpdate = ConfigStore.getBoolean(activity, "op_updatable_default",
                activity.getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE).getBoolean("op_updatable_default", defValue));
        boolean showUpdatable = ConfigStore.getBoolean(activity, "op_updatable",
                activity.getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE).getBoolean("op_updatable", allowOPUpdate));
        // The toggle's check state is what onOptionsItemSelected reads to choose between the
        // turn-off dialog and turning on.
        menu.findItem(R.id.update_noti).setChecked(showUpdatable);

        Menu updateOpMenu = menu.findItem(R.id.update_op_group).getSubMenu();
        // 按提醒开关启用或禁用更新频率、提醒时段和提醒方式的菜单组
        updateOpMenu.setGroupEnabled(R.id.op_update_freq, showUpdatable);
        updateOpMenu.setGroupEnabled(R.id.op_update_noti_period, showUpdatable);
        updateOpMenu.setGroupEnabled(R.id.op_update_noti_mode, showUpdatable);

        // Stored codes 1 to 4 mean hour, day, week, month, matching what the frequency items store
        // in onOptionsItemSelected; the default 2 checks day, and an unknown code such as 7 also
        // falls back to day.
        int currentUpdateFreq = ConfigStore.getInt(SystemInfoHelper.getInt(2, activity, "op_update_freq"), activity,
                "op_update_freq");
        int freqItemId;
        switch (currentUpdateFreq) {
            case 1:
                freqItemId = R.id.op_update_freq_hour;
                break;
            case 2:
                freqItemId = R.id.op_update_freq_day;
                break;
            case 3:
                freqItemId = R.id.op_update_freq_week;
                break;
            case 4:
                freqItemId = R.id.op_update_freq_month;
                break;
            default:
                freqItemId = R.id.op_update_freq_day;
                break;
        }
        // 自动检测op包更新的频率
        menu.findItem(freqItemId).setChecked(true);

        // Period codes 1 to 3 mean normal work, more work and all; missing defaults to 1 and
        // unknown values fall back to normal work.
        int currentNotiPeriod = ConfigStore.getInt(SystemInfoHelper.getInt(1, activity, "op_update_noti_period"),
                activity, "op_update_noti_period");
        // 自动检测更新时的提醒时段
        int periodItemId;
        switch (currentNotiPeriod) {
            case 1:
                periodItemId = R.id.op_update_noti_period_normal_work;
                break;
            case 2:
                periodItemId = R.id.op_update_noti_period_more_work;
                break;
            case 3:
                periodItemId = R.id.op_update_noti_period_all;
                break;
            default:
                periodItemId = R.id.op_update_noti_period_normal_work;
                break;
        }
        menu.findItem(periodItemId).setChecked(true);

        // 默认的提醒方式 ("bar","inapp","desk") 至少选择一个
        // 通知栏
        // 应用内
        // 桌面
        List<String> notiModes = getNotiModes(activity, true);
        // getNotiModes with init true writes all three modes when none are stored, so at least one
        // mode item is always checked here.
        menu.findItem(R.id.op_update_noti_mode_bar).setChecked(notiModes.contains(NOTI_MODE_BAR));
        menu.findItem(R.id.op_update_noti_mode_app).setChecked(notiModes.contains(NOTI_MODE_APP));
        menu.findItem(R.id.op_update_noti_mode_desk).setChecked(notiModes.contains(NOTI_MODE_DESK));

        return true;
    }

    /**
     * Flips the item, stores "1" or "0" under "op_updatable", broadcasts ACTION_T, then rebuilds
     * the menu so the dependent groups follow the new state.
     */
    public final void toggleUpdatable(MenuItem item) {
        // 新状态
        boolean checked = !item.isChecked();
        item.setChecked(checked);
        ConfigStore.putString(activity, "op_updatable", Integer.toString(item.isChecked() ? 1 : 0));
        sendBroadcastAction(activity, ACTION_T);
        invalidateOptionsMenu();
    }

    /**
     * The null check lets a caller store a frequency code without a menu item; codes follow the 1
     * to 4 scheme read in onCreateOptionsMenu.
     */
    public final void setUpdateFreq(int freqIndex, MenuItem item) {
        if (null != item) {
            item.setChecked(true);
        }
        ConfigStore.putString(activity, "op_update_freq", Integer.toString(freqIndex));
        sendBroadcastAction(activity, ACTION_T);
    }

    /**
     * Unlike setUpdateFreq, item must be non-null here.
     */
    public final void setNotiPeriod(int notiPeriod, MenuItem item) {
        item.setChecked(true);
        ConfigStore.putString(activity, "op_update_noti_period", Integer.toString(notiPeriod));
        sendBroadcastAction(activity, ACTION_T);
    }

    /**
     * Returns the enabled modes: the comma-separated value from SystemInfoHelper is split and
     * handed to ConfigStore.getStringList, and a null or empty result becomes all three modes.
     * With init true that full default is also persisted; with false it is only returned.
     */
    public static List<String> getNotiModes(BaseWebActivity activity, boolean init) {
        String noti = SystemInfoHelper.getString(activity, "op_update_noti_mode", null);
        // Wrapping Arrays.asList in an ArrayList gives a resizable list; "bar,desk" becomes [bar,
        // desk], while an empty or null value passes null instead.
        List<String> modeList = ConfigStore.getStringList(activity, !TextUtils.isEmpty(noti) ? new ArrayList<>(Arrays.asList(noti.split(","))) : null);
        if (modeList == null) {
            modeList = new ArrayList<>();
        }
        if (modeList.isEmpty()) {
            modeList.add(NOTI_MODE_BAR);
            modeList.add(NOTI_MODE_APP);
            modeList.add(NOTI_MODE_DESK);
            if (init) {
                ConfigStore.putString(activity, "op_update_noti_mode", TextUtils.join(",", modeList));
            }
        }
        return modeList;
    }

    /**
     * Flips a mode item. Checking appends the mode if it is absent and saves the joined list.
     * Unchecking removes it only while more than one mode is enabled; otherwise the item is
     * re-checked, a toast is shown and the method returns without broadcasting.
     */
    public final void toggleNotiMode(MenuItem item, String mode) {
        boolean checked = !item.isChecked();
        item.setChecked(checked);
        if (item.isChecked()) {
            List<String> modeList = ConfigStore.getStringList(activity, null);
            if (modeList == null) {
                modeList = new ArrayList<>();
            }
            if (!modeList.contains(mode)) {
                modeList.add(mode);
                ConfigStore.putString(activity, "op_update_noti_mode", TextUtils.join(",", modeList));
            }
        } else {
            // Counting via getNotiModes means an empty store counts as three modes, so unchecking
            // is allowed then; with [bar] stored, unchecking bar gives size 1 and is refused.
            if (getNotiModes(activity, false).size() > 1) {
                List<String> modeList = ConfigStore.getStringList(activity, null);
                if (modeList == null) {
                    modeList = new ArrayList<>();
                }
                if (modeList.contains(mode)) {
                    ArrayList<String> newList = new ArrayList<>();
                    for (String m : modeList) {
                        // Keeps every entry that differs from mode, by reference first and then
                        // equals, so duplicate entries of mode are all dropped and null entries
                        // are kept.
                        if (m != mode && (m == null || !m.equals(mode))) {
                            newList.add(m);
                        }
                    }
                    modeList = newList;
                    ConfigStore.putString(activity, "op_update_noti_mode", TextUtils.join(",", modeList));
                }
            } else {
                item.setChecked(true);
                ToastUtils.showResource(activity, R.string.at_least_one_choice);
                return;
            }
        }
        sendBroadcastAction(activity, ACTION_T);
    }

    public static void sendBroadcastAction(BaseWebActivity activity, String action) {
        // The explicit component limits delivery to the class named PACKAGE in this app's own
        // package.
        Intent intent = new Intent(action).setComponent(new ComponentName(activity.getPackageName(), PACKAGE));
        activity.sendBroadcast(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // A checked toggle means notifications are on, so turning off goes through a confirmation
        // dialog, while turning on goes through the permission check.
        if (id == R.id.update_noti) {
            if (item.isChecked()) {
                // Three-button dialog: positive uses OptionClickListener with code 2, negative
                // receives the menu item through DialogClickListener, and neutral is a plain
                // cancel.
                DialogBuilder builder = new DialogBuilder(this, R.style.NoAllCapsStyleAlertDialogTheme);
                AlertParams params = builder.params;
                params.title = getString(R.string.op_update_close_dialog_title, getString(R.string.op_update_check));
                params.message = params.context.getText(R.string.op_update_close_dialog_content);
                int currentUpdateFreq = ConfigStore.getInt(SystemInfoHelper.getInt(2, activity, "op_update_freq"), activity,
                        "op_update_freq");
                String freq;
                switch (currentUpdateFreq) {
                    case 1:
                        freq = activity.getString(R.string.op_update_freq_day);
                        break;
                    case 2:
                        freq = activity.getString(R.string.op_update_freq_week);
                        break;
                    case 3:
                        freq = activity.getString(R.string.op_update_freq_month);
                        break;
                    case 4:
                        freq = activity.getString(R.string.op_update_freq_month);
                        break;
                    default:
                        freq = activity.getString(R.string.op_update_freq_day);
                        break;
                }
                // The positive label embeds the frequency text chosen by the switch above.
                String positiveText = getString(R.string.op_update_close_dialog_positive, freq);
                OptionClickListener positiveListener = new OptionClickListener(this, 2);
                params.positiveButtonText = positiveText;
                params.positiveButtonListener = positiveListener;
                builder.setNegativeButton(R.string.op_update_close_dialog_negative, new DialogClickListener(this, item));
                ButtonClickListener neutralListener = new ButtonClickListener(0);
                params.neutralButtonText = params.context.getText(R.string.alert_dialog_cancel);
                params.neutralButtonListener = neutralListener;
                ApiLevelChecker.showDialog(this, builder.create());
            } else {
                // Without the notification permission, the tap leads to a permission
                // request instead of toggling directly.
                if (DarkModeHelper.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // The menu item is passed to the callback so the result can be applied to it
                    // once the user answers.
                    FeedbackHelper.requestPermissions(this, new String[] { Manifest.permission.POST_NOTIFICATIONS }, new PermissionCallback[] { new NotificationPermissionCallback(this, item) });
                } else {
                    toggleUpdatable(item);
                }
            }
            // The toggle is fully handled here; every other item, including the frequency, period
            // and mode items, falls through to the superclass.
            return true;
        } else if (id == R.id.op_update_freq_hour) {
            // Frequency items store codes 1 to 4, the same scheme onCreateOptionsMenu reads back.
            setUpdateFreq(1, item);
        } else if (id == R.id.op_update_freq_day) {
            setUpdateFreq(2, item);
        } else if (id == R.id.op_update_freq_week) {
            setUpdateFreq(3, item);
        } else if (id == R.id.op_update_freq_month) {
            setUpdateFreq(4, item);
        } else if (id == R.id.op_update_noti_period_normal_work) {
            setNotiPeriod(NOTI_PERIOD_NORMAL_WORK, item);
        } else if (id == R.id.op_update_noti_period_more_work) {
            setNotiPeriod(2, item);
        } else if (id == R.id.op_update_noti_period_all) {
            setNotiPeriod(3, item);
        } else if (id == R.id.op_update_noti_mode_bar) {
            toggleNotiMode(item, NOTI_MODE_BAR);
        } else if (id == R.id.op_update_noti_mode_app) {
            toggleNotiMode(item, NOTI_MODE_APP);
        } else if (id == R.id.op_update_noti_mode_desk) {
            toggleNotiMode(item, NOTI_MODE_DESK);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The prompt is skipped once "op_shortcuted" reads true; until then it can appear on every
        // onStart that meets both thresholds.
        if (!ConfigStore.getBoolean(activity, "op_shortcuted",
                SystemInfoHelper.getBoolean(activity, "op_shortcuted", false))) {
            // 启动次数
            int sTimes = ConfigStore.getInt(SystemInfoHelper.getInt(0, activity, "startup_times"), activity,
                    "startup_times");
            // 点击次数
            int cTimes = ConfigStore.getInt(SystemInfoHelper.getInt(0, activity, "op_click_times"), activity,
                    "op_click_times");
            // Both counts must be reached: startup count 3 with 5 clicks shows nothing, 3 with 6
            // shows the dialog.
            if (sTimes >= 3 && cTimes >= 6) {
                // 提示创建快捷方式
                DialogBuilder builder = new DialogBuilder(this);
                AlertParams params = builder.params;
                params.message = params.context.getText(R.string.op_shortcut_desc);
                // Positive uses OptionClickListener code 1, negative code 0, and dismissal goes to
                // DismissListener code 1.
                OptionClickListener positiveListener = new OptionClickListener(this, 1);
                params.positiveButtonText = params.context.getText(R.string.alert_dialog_ok);
                params.positiveButtonListener = positiveListener;
                builder.setNegativeButton(R.string.alert_dialog_cancel, new OptionClickListener(this, 0));
                params.onDismissListener = new DismissListener(this, 1);
                ApiLevelChecker.showDialog(activity, builder.create());
            }
        }

        // A stored count below 1 means the tip has not yet run in any launch.
        int tip = ConfigStore.getInt(SystemInfoHelper.getInt(0, activity, "op_update_menu_tip_count"), activity,
                "op_update_menu_tip_count");
        // Needs availability from UrlUtils, a launch from the update source, no earlier tip in
        // this instance and a stored count of zero.
        if (UrlUtils.isAvailable(activity) && SOURCE_UPDATE.equals(source) && !tipShown && tip < 1) {

            // The flag and the count are written before scheduling, so a second onStart cannot
            // schedule again even if the task has not run yet.
            tipShown = true;
            // tip count
            ConfigStore.putString(activity, "op_update_menu_tip_count",
                    Integer.toString(ConfigStore.getInt(SystemInfoHelper.getInt(0, activity, "op_update_menu_tip_count"),
                    activity, "op_update_menu_tip_count") + 1));
            // Code 0 selects the longer delay of 2000 ms in scheduleUpdate.
            scheduleUpdate(0);
        }
    }

    /**
     * Re-reads enablement through the same fallback chain as the menu and does nothing when
     * disabled. Otherwise it posts UpdateTask(optimal, 3, this) on a Handler bound to the calling
     * thread's Looper, after 2000 ms for code 0 and 1000 ms for any other code.
     */
    public final void scheduleUpdate(int optimal) {
        boolean defValue = activity.getResources().getBoolean(R.bool.allow_op_update_default);
        boolean allowOPUpdate = ConfigStore.getBoolean(activity, "op_updatable_default",
                activity.getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE).getBoolean("op_updatable_default", defValue));
        boolean updatable = ConfigStore.getBoolean(activity, "op_updatable",
                activity.getSharedPreferences("ExampleAndroidCommon", Context.MODE_PRIVATE).getBoolean("op_updatable", allowOPUpdate));
        if (!updatable) {
            return;
        }
        new Handler().postDelayed(
            new UpdateTask(optimal, 3, this),
            optimal == 0 ? 2 * 1000 : 1000);
    }
}
