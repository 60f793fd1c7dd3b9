/*
 * Robolectric tests of the settings screen and the about dialog, both reached the way a user
 * reaches them: the main activity is built, a menu item is clicked, and the started intent or
 * fragment is inspected. Stored choices live in the CommonPrefs file, which the tests seed before
 * opening a screen and read back after a click or spinner selection. The about dialog reads an
 * AboutConfig object that the tests change in place, so each test's changes are undone afterwards.
 * Every click goes through TestSupport.unthrottle and every step ends by idling the main looper,
 * because listeners and started activities only show up once queued work has run.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.LocaleManager;
import android.app.UiModeManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import app.view.ScrollViewWithMaxHeight;
import cn.trinea.developer.options.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsAboutTest {
    /**
     * The app's own package, which appears in the store link, the privacy-policy query and the
     * app-settings data URI.
     */
    static final String PKG = "cn.trinea.developer.options";
    /**
     * Tests set fields on this object before opening the about dialog; the dialog sees them, as
     * the showa argument in aboutRowAndMenuOpenTheAboutDialog shows.
     */
    AboutConfig config;

    @Before
    public void setUp() {
        SystemInfoHelper.appContext = null; // a static: the app context of an earlier test
        // a normal permission, granted at install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        // Read after appContext is cleared, so the provider is reached through this test's
        // application.
        config = AboutConfigProvider.from(RuntimeEnvironment.getApplication()).getConfig();
    }

    @After
    public void restoreConfig() {
        // The config object outlives the test, so every field a test may change is set back here;
        // without this an earlier test's FAQ flag or alliance flag would change what a later
        // dialog shows.
        config.adEnabled = false;
        config.features = new AboutConfig.AboutFeatures();
        config.alliance.isCooking = false;
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CommonPrefs", Context.MODE_PRIVATE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void menu(Activity a, int id) {
        // ClickThrottle would otherwise drop a menu click made soon after another one, even one
        // from an earlier test.
        TestSupport.unthrottle();
        shadowOf(a).clickMenuItem(id);
        idle();
    }

    static Activity main() {
        return Robolectric.buildActivity(DevOptionsActivity.class).setup().get();
    }

    static SettingActivity openSettings() {
        Activity main = main();
        menu(main, R.id.setting);
        // The settings menu only starts an intent; building SettingActivity from that same intent
        // runs the screen as the app would have opened it.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, next).setup().get();
    }

    static DialogFragment about(Activity a) {
        // The dialog is added under the class name of AboutDialogAdapter, so a null result means
        // no about dialog was shown from this activity.
        return (DialogFragment) a.getFragmentManager().findFragmentByTag(AboutDialogAdapter.class.getName());
    }

    static DialogFragment openAbout() {
        Activity main = main();
        menu(main, R.id.about);
        return about(main);
    }

    static View view(DialogFragment f, int id) {
        return f.getView().findViewById(id);
    }

    static Intent tap(DialogFragment f, int id) {
        view(f, id).performClick();
        idle();
        // Null when the click started nothing, which offlineTapsOnNetworkRowsDoNothing relies on.
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    // a cached answer of the update check, fresh enough that the main screen asks for no other
    static void cacheUpdate(String json) {
        // The check time is stored in seconds, not milliseconds, so the value must be the current
        // time divided by 1000 to count as fresh.
        prefs().edit().putString("update_response", json).putLong("update_last_check_time", System.currentTimeMillis() / 1000).commit();
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        // The selection listener's effects (stored key, applied locale or night mode) are checked
        // only after the queued work has run.
        idle();
    }

    // The app starting again: the platform attaches a new MainApplication to its base context.
    static Context restart() {
        MainApplication app = new MainApplication();
        // Attached to the same base context, the new application reads the same preferences, so
        // its onCreate re-applies the stored language and dark mode.
        app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
        app.onCreate();
        return app;
    }

    @Test
    public void compactModeShowsAndStoresTheSwitch() {
        // The switch must start checked from the stored true; reading back with a default of true
        // proves the click really wrote false.
        prefs().edit().putBoolean("compact_mode", true).commit();
        SettingActivity s = openSettings();
        CompoundButton sw = s.findViewById(R.id.compact_mode_switch);
        assertTrue(sw.isChecked());
        sw.performClick();
        assertFalse(prefs().getBoolean("compact_mode", true));
    }

    @Test
    public void languageIsStoredAppliedAndKeptAfterRestart() {
        prefs().edit().putString("app_language", "zh_TW").commit();
        SettingActivity s = openSettings();
        Spinner spinner = s.findViewById(R.id.language_spinner);
        // zh_TW is at position 3 in the order follow_system, zh_CN, en, zh_TW, zh_HK.
        assertEquals(3, spinner.getSelectedItemPosition());
        select(spinner, 1);
        assertEquals("zh_CN", prefs().getString("app_language", null));
        assertEquals("zh-CN", s.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
        // After the restart the stored zh_CN is applied, so follow_system resolves to its
        // Simplified Chinese text.
        assertEquals("跟随系统", restart().getString(R.string.follow_system));
    }

    @Test
    public void darkModeIsStoredAppliedAndAppliedAgainAtStart() {
        prefs().edit().putString("dark_mode", "light").commit();
        SettingActivity s = openSettings();
        Spinner spinner = s.findViewById(R.id.dark_mode_spinner);
        // light is at position 2 in follow_system, dark, light; selecting 1 stores dark.
        assertEquals(2, spinner.getSelectedItemPosition());
        select(spinner, 1);
        assertEquals("dark", prefs().getString("dark_mode", null));
        UiModeManager ui = s.getSystemService(UiModeManager.class);
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(ui).getApplicationNightMode());
        // The night mode is reset by hand so that only restart can bring it back to YES.
        ui.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
        restart();
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(ui).getApplicationNightMode());
        // what the platform then does: the screens take the night variant of the app's theme
        RuntimeEnvironment.setQualifiers("+night");
        TypedValue bg = new TypedValue();
        Robolectric.buildActivity(SettingActivity.class).setup().get().getTheme().resolveAttribute(android.R.attr.colorBackground, bg, true);
        // Only the low byte (the blue channel) of the resolved background is tested, and it must
        // be under 0x80 for a dark background; the hex colour is the failure message.
        assertTrue(Integer.toHexString(bg.data), (bg.data & 0xff) < 0x80);
    }

    @Test
    public void aboutRowAndMenuOpenTheAboutDialog() {
        // With adEnabled set, both ways in must pass showa as true in the dialog's arguments.
        config.adEnabled = true;
        SettingActivity s = openSettings();
        // The row click needs its own unthrottle, since openSettings has just clicked a menu item.
        TestSupport.unthrottle();
        s.findViewById(R.id.about_group).performClick();
        idle();
        DialogFragment f = about(s);
        assertTrue(f.getDialog().isShowing());
        assertTrue(f.getArguments().getBoolean("showa"));
        // The dialog is dismissed first so the second assertion proves the menu opens a new one.
        f.dismiss();
        idle();
        menu(s, R.id.about);
        assertTrue(about(s).getDialog().isShowing());
        assertTrue(about(s).getArguments().getBoolean("showa"));
    }

    @Test
    public void aboutOpensWithVersionTitleAndHeight() {
        DialogFragment f = openAbout();
        assertTrue(f.getDialog().isShowing());
        assertEquals("Developer Options 1.0", ((TextView) view(f, R.id.title)).getText().toString());
        int h = f.getResources().getDisplayMetrics().heightPixels;
        // maxHeight is 11/24 of the screen height with integer division; for 800 pixels that is
        // 8800 / 24 = 366.
        assertEquals(h * 11 / 24, ((ScrollViewWithMaxHeight) view(f, R.id.content_layout)).maxHeight);
    }

    @Test
    public void aboutRowsOpenTheirTargets() {
        // The FAQ row needs both the flag and a url; the url then travels to the web screen as the
        // url extra.
        config.features.isShowFAQ = true;
        config.features.faqUrl = "https://faq.devtools.example/";
        DialogFragment f = openAbout();
        assertEquals("market://details?id=" + PKG, tap(f, R.id.rate_title).getDataString());
        assertEquals("https://faq.devtools.example/", tap(f, R.id.faq_layout).getStringExtra("url"));
        Intent share = tap(f, R.id.share_layout);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("A quick way to open the developer options: https://p.devtools.example/download",
                share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        Intent mail = tap(f, R.id.feedback_desc);
        assertEquals("mailto:feedback@devtools.example", mail.getDataString());
        assertEquals("Feedback on Developer Options", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail intent is accompanied by a toast that repeats the feedback address.
        assertEquals("Send your feedback to feedback@devtools.example", ShadowToast.getTextOfLatestToast());
        Intent author = tap(f, R.id.author_desc);
        assertEquals(WebActivityHost.class.getName(), author.getComponent().getClassName());
        assertEquals("https://p.maker-site.example/", author.getStringExtra("url"));
        assertEquals("https://app.maker-site.example/common/privacy_policy?packageName=" + PKG,
                tap(f, R.id.ag_p).getStringExtra("url"));
        assertEquals("package:" + PKG, tap(f, R.id.pri_permission_man).getDataString());
        // Only the scheme and the fixed start of the query are checked; the rest of the data
        // string is not compared.
        assertTrue(tap(f, R.id.reward1).getDataString().startsWith("alipayqr://platformapi/startapp?saId=10000007&"));
    }

    @Test
    public void aboutRowsVisibility() {
        AboutConfig.AboutFeatures ft = config.features;
        ft.isShowManual = true;            // no url: hidden
        ft.isShowFAQ = true;
        ft.faqUrl = "https://faq.devtools.example/";
        ft.userResearchUrl = "https://research.devtools.example/";   // no flag: hidden
        // A cached answer for version 1.0, the version shown in the title, so the update row stays
        // hidden.
        cacheUpdate("{\"versionCode\":1,\"version\":\"1.0\"}");
        // A payment app's activity is registered, so the first reward entry shows that app's label
        // and the reward row is visible.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("com.paypal.android.p2pmobile", "Main"));
        DialogFragment f = openAbout();
        assertEquals("PayPal", ((TextView) view(f, R.id.reward1)).getText().toString());
        assertEquals(View.GONE, view(f, R.id.about_features_link).getVisibility());
        assertEquals(View.VISIBLE, view(f, R.id.faq_layout).getVisibility());
        assertEquals(View.GONE, view(f, R.id.research_layout).getVisibility());
        assertEquals(View.GONE, view(f, R.id.update_layout).getVisibility());
        assertEquals(View.VISIBLE, view(f, R.id.reward_layout).getVisibility());
        assertEquals(View.GONE, view(f, R.id.ag_layout).getVisibility());
        // With the alliance flag on and a newer versionCode cached, the reward and feedback rows
        // hide and the update row shows the new version.
        config.alliance.isCooking = true;
        cacheUpdate("{\"versionCode\":3,\"version\":\"1.2\",\"attraction\":\"Dark mode\",\"packageName\":\"" + PKG + "\"}");
        f = openAbout();
        assertEquals(View.GONE, view(f, R.id.reward_layout).getVisibility());
        assertEquals(View.VISIBLE, view(f, R.id.update_layout).getVisibility());
        assertEquals(View.GONE, view(f, R.id.feedback_layout).getVisibility());
        assertEquals("New version (1.2)", ((TextView) view(f, R.id.update_title)).getText().toString());
        // The attraction text is shown with a period added.
        assertEquals("Dark mode.", ((TextView) view(f, R.id.update_desc)).getText().toString());
        assertEquals("market://details?id=" + PKG, tap(f, R.id.update_layout).getDataString());
    }

    @Test
    public void installedFromThePlayStoreUpdatesThereAndHidesReward() {
        cacheUpdate("{\"versionCode\":3,\"version\":\"1.2\",\"updateByDownload\":true,\"packageName\":\"" + PKG + "\"}");
        // Even though the answer asks for updateByDownload, an app installed by the store package
        // updates through a market intent pinned to that package, and the reward row is hidden.
        RuntimeEnvironment.getApplication().getPackageManager().setInstallerPackageName(PKG, "com.android.vending");
        DialogFragment f = openAbout();
        assertEquals(View.GONE, view(f, R.id.reward_layout).getVisibility());
        Intent market = tap(f, R.id.update_layout);
        assertEquals("com.android.vending", market.getPackage());
        assertEquals("market://details?id=" + PKG, market.getDataString());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chinaRegionShowsAgreementsAndFeedbackGoesToWeChat() {
        // The messaging app is registered with a launcher filter so that the feedback row can
        // resolve and start it.
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(weChat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(weChat, launcher);
        DialogFragment f = openAbout();
        assertEquals(View.VISIBLE, view(f, R.id.ag_layout).getVisibility());
        assertEquals(weChat, tap(f, R.id.feedback_desc).getComponent());
        // Feedback in this region copies an ID to the clipboard and shows a toast explaining it,
        // as well as starting the app.
        assertEquals("devtools_feedback", f.getActivity().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("WeChat ID devtools_feedback copied, search it in WeChat to send feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineTapsOnNetworkRowsDoNothing() {
        DialogFragment f = openAbout();
        // A null active network models being offline: rows that need the network start nothing,
        // while share still starts its chooser.
        shadowOf(f.getActivity().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(tap(f, R.id.rate_title));
        assertNull(tap(f, R.id.feedback_desc));
        assertNotNull(tap(f, R.id.share_layout));
    }

    @Test
    public void spinnerShowsStoredKeyPositions() {
        // Known language keys map to positions 0 to 4 and an unknown key falls back to 0, which is
        // why the expected position is i % 5 (5 % 5 = 0 for xx); dark mode has three keys, so
        // every index from 3 up expects 0.
        String[] lang = {"follow_system", "zh_CN", "en", "zh_TW", "zh_HK", "xx"};
        String[] dark = {"follow_system", "dark", "light", "xx", "xx", "xx"};
        for (int i = 0; i < lang.length; i++) {
            prefs().edit().putString("app_language", lang[i]).putString("dark_mode", dark[i]).commit();
            SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
            assertEquals(lang[i], i % 5, ((Spinner) s.findViewById(R.id.language_spinner)).getSelectedItemPosition());
            assertEquals(dark[i], i < 3 ? i : 0, ((Spinner) s.findViewById(R.id.dark_mode_spinner)).getSelectedItemPosition());
        }
    }

    @Test
    public void languageTags() {
        SettingActivity s = openSettings();
        Spinner spinner = s.findViewById(R.id.language_spinner);
        LocaleManager lm = s.getSystemService(LocaleManager.class);
        // Each tag is indexed by spinner position; position 0 leaves no app locale set.
        String[] tags = {"", "zh-CN", "en", "zh-TW", "zh-HK"};
        // The order ends on position 0, so the last stored key must be follow_system.
        for (int i : new int[] {4, 2, 3, 1, 0}) {
            select(spinner, i);
            assertEquals(tags[i], lm.getApplicationLocales().toLanguageTags());
        }
        assertEquals("follow_system", prefs().getString("app_language", null));
    }
}
