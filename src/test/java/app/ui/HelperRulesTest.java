/*
 * Robolectric tests that pin down the behaviour of TextHelper, InstallLauncher, ClickThrottle, the
 * preference helpers and the JSON converter against the shared application context. Tests that
 * depend on global state reset it first, for example the user agent cache and the click throttle.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.method.TransformationMethod;

import cn.trinea.developer.options.R;

import common.ConfigStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Rules of the helper files that the app's screens pass through. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void textRules() {
        // These are the usual MD5 digests of "" and "abc" in lowercase hex; null gives an empty
        // string instead of throwing.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", TextHelper.md5Hex(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", TextHelper.md5Hex("abc"));
        assertEquals("", TextHelper.md5Hex(null));
        // Only one leading copy is removed; no match, an empty prefix or a null text returns the
        // input unchanged.
        assertEquals("abc", TextHelper.removePrefix("abcabc", "abc"));
        assertEquals("xabc", TextHelper.removePrefix("xabc", "abc"));
        assertEquals("abc", TextHelper.removePrefix("abc", ""));
        assertNull(TextHelper.removePrefix(null, "a"));
        // Tab, newline, DEL and the non-ASCII é are dropped while space and ~ stay, so only
        // characters from space to ~ survive.
        assertEquals("ab~ ", TextHelper.stripControlChars("a\tb\u00e9\n\u007f~ "));
        // %an and %vn expand, then the maker and version code follow; control characters go.
        assertEquals("DevOps/1.0 pm/" + Build.MANUFACTURER + " vc/1", TextHelper.expandUserAgentTemplate(app, "%an/%vn", "Dev\tOps"));
        // An empty template expands to an empty string, even when a name is given.
        assertEquals("", TextHelper.expandUserAgentTemplate(app, "", "x"));
    }

    @Test
    public void userAgentFollowsTheLanguageAndIsCachedPerLanguage() {
        // Clearing the cached language forces the next call to build a fresh agent.
        TextHelper.cachedLanguage = null;
        RuntimeEnvironment.setQualifiers("de-rAT");
        String german = TextHelper.userAgent(app);
        // The locale appears lowercased, as "de-at", after the Android release.
        assertTrue(german, german.startsWith("Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; de-at;"));
        RuntimeEnvironment.setQualifiers("de-rDE");
        // Only the region changed, so the agent cached for language de comes back unchanged.
        assertEquals(german, TextHelper.userAgent(app));
        RuntimeEnvironment.setQualifiers("he-rIL");
        // A different language rebuilds the agent, which now carries "he-il".
        assertTrue(TextHelper.userAgent(app).contains("; he-il;"));
    }

    private static NumberValue num(double v) {
        return new NumberValue(v);
    }

    // A null value leaves a hole.
    private static ObservableArray array(Double... values) {
        ObservableArray array = new ObservableArray();
        // Each value keeps its position, so array(1.0, null, 2.0) has entries at 0 and 2 only.
        for (int i = 0; i < values.length; i++) if (values[i] != null) array.put(i, num(values[i]));
        return array;
    }

    @Test
    public void reduceSkipsHolesAndNeedsASeed() {
        List<Integer> visited = new ArrayList<>();
        JsFunction sum = new JsFunction() {
            @Override
            public Object getValue() {
                return this;
            }

            @Override
            public JsValue call(ArrayReducer context, List args) {
                // The callback reads args as accumulator, value and index, and records the index.
                visited.add((int) ((NumberValue) args.get(2)).value);
                return num(((NumberValue) args.get(0)).value + ((NumberValue) args.get(1)).value);
            }
        };
        ArrayReducer context = new ArrayReducer(0);
        // An identity validator passes each value through unchanged.
        context.argumentValidator = (Evaluator) (c, v) -> v;
        ObservableArray array = array(1.0, null, 2.0, 4.0);
        // Left to right with no seed, the first present element (1 at index 0) becomes the
        // accumulator, so the callback sees indices 2 and 3 and returns 1+2+4 = 7; the hole at 1
        // is skipped.
        assertEquals(7.0, TextHelper.reduceArray(array, context, new ArrayList<>(Arrays.asList(sum)), true).getValue());
        assertEquals(Arrays.asList(2, 3), visited);
        visited.clear();
        // With false the walk runs right to left from seed 10 over indices 3, 2 and 0, giving
        // 10+4+2+1 = 17.
        assertEquals(17.0, TextHelper.reduceArray(array, context, new ArrayList<>(Arrays.asList(sum, num(10))), false).getValue());
        assertEquals(Arrays.asList(3, 2, 0), visited);
        NumberValue seed = num(5);
        // An empty array returns the seed object itself, without calling the callback.
        assertSame(seed, TextHelper.reduceArray(new ObservableArray(), context, new ArrayList<>(Arrays.asList(sum, seed)), true));
        try {
            TextHelper.reduceArray(new ObservableArray(), context, new ArrayList<>(Arrays.asList(sum)), true);
            fail("an empty array with no initial value is an error");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void filterSkipsHolesKeepsIndicesAndStopsOnBreak() {
        List<Integer> visited = new ArrayList<>();
        // Records each index and answers whether the value is above 1.
        ArrayMapper above1 = (context, args) -> {
            visited.add((int) ((NumberValue) args.get(1)).value);
            boolean decision = ((NumberValue) args.get(0)).value > 1;
            return () -> decision;
        };
        ObservableArray array = array(1.0, 2.0, null, 4.0);
        ArrayReducer context = new ArrayReducer(0);
        // In a plain filter the hole at 2 is never visited, and the kept entries 1 and 3 keep
        // their original indices instead of being packed.
        ObservableArray kept = TextHelper.filterEntries(array, context, above1, null, true);
        assertEquals(Arrays.asList(0, 1, 3), visited);
        assertEquals(Arrays.asList(1, 3), new ArrayList<>(kept.values.keySet()));
        // The kept slot at 3 reads back true, the callback's answer.
        assertEquals(true, kept.getValueAt(3).getValue());
        visited.clear();
        // With the break flag set, the walk stops at index 1, the first true answer, and keeps
        // only index 0, whose answer was false.
        ObservableArray untilMatch = TextHelper.filterEntries(array, context, above1, true, null);
        assertEquals(Arrays.asList(0, 1), visited);
        assertEquals(Arrays.asList(0), new ArrayList<>(untilMatch.values.keySet()));
    }

    private static FontEntry font(int weight, boolean italic) {
        FontEntry entry = new FontEntry();
        entry.weight = weight;
        entry.italic = italic;
        return entry;
    }

    @Test
    public void bestFontWeightDominatesItalic() {
        // An anonymous subclass stubs every abstract member so that findBestFont can run on its
        // own.
        TextHelper helper = new TextHelper() {
            public void onFontRetrievalFailed(int reason) {}
            public void setAllCaps(boolean allCaps) {}
            public void setEnabled(boolean enabled) {}
            public InputFilter[] getFilters(InputFilter[] filters) { return filters; }
            public Typeface createFromResourceEntry(Context c, FontResourceEntry e, Resources r, int style) { return null; }
            public Typeface createFromFontFiles(Context c, FontEntry[] fonts, int style) { return null; }
            public boolean isEnabled() { return true; }
            public TransformationMethod wrapTransformationMethod(TransformationMethod method) { return method; }
            public void onFontRetrieved(Typeface typeface) {}
        };
        FontEntry italic600 = font(600, true), upright700 = font(700, false), italic700 = font(700, true);
        FontEntry upright400 = font(400, false), other400 = font(400, false);
        // Style 3 is bold italic: an upright 700 beats an italic 600, so weight outranks slant.
        assertSame(upright700, helper.findBestFont(new FontEntry[] {italic600, upright700}, 3));
        // At equal weight 700, the italic face wins for the italic style.
        assertSame(italic700, helper.findBestFont(new FontEntry[] {upright700, italic700}, 3));
        // Style 0 with two equal upright 400 faces picks the first one in the array.
        assertSame(upright400, helper.findBestFont(new FontEntry[] {upright400, other400, italic700}, 0));
        // An empty array gives null.
        assertNull(helper.findBestFont(new FontEntry[0], 1));
    }

    @Test
    public void developmentSettingsFollowTheGlobalSetting() {
        // The helper follows Settings.Global DEVELOPMENT_SETTINGS_ENABLED: 0 gives false and 1
        // gives true.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        assertFalse(TextHelper.isDevelopmentSettingsEnabled(app));
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        assertTrue(TextHelper.isDevelopmentSettingsEnabled(app));
    }

    @Test
    public void launcherFailsWithToastOnlyWhenAnIntentCannotStart() {
        // From here on, Robolectric throws ActivityNotFoundException for intents that no activity
        // resolves, as a device would.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        InstallLauncher launcher = InstallLauncher.getInstance();
        // The third argument decides the toast: false fails quietly, and true shows
        // start_activity_failed.
        assertFalse(launcher.launch(app, new Intent("no.such.action"), false));
        assertNull(ShadowToast.getLatestToast());
        assertFalse(launcher.launch(app, new Intent("no.such.action"), true));
        assertEquals(app.getString(R.string.start_activity_failed), ShadowToast.getTextOfLatestToast());
        // Clears the toasts so the null-intent check starts with none.
        ShadowToast.reset();
        // A grid item that only copies text hands on a null intent: nothing starts and nothing is said.
        assertFalse(launcher.launch(app, null, true));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void clickThrottleCountsFromTheLastAllowedClick() {
        // Resets the throttle so that the first click is allowed.
        TestSupport.unthrottle();
        assertTrue(ClickThrottle.isClickAllowed());
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        // 499 ms after the allowed click is still inside the window.
        assertFalse(ClickThrottle.isClickAllowed());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        // At 500 ms after the last allowed click the next one is allowed; the refused click at 499
        // ms did not restart the count.
        assertTrue(ClickThrottle.isClickAllowed());
    }

    @Test
    public void preferencesAreReadWhereTheyWereWritten() {
        ActionItem item = new ActionItem();
        item.name = "rule-test";
        item.cornerTip = true;
        // A corner-tip item shows its tip until an event under its item event name is logged.
        assertTrue(ActionItem.isShowCornerTipNow(app, item));
        EventLogger.logEvent(System.currentTimeMillis(), app, ItemEventNames.eventName(item));
        assertFalse(ActionItem.isShowCornerTipNow(app, item));
        // Update options: a string written by ConfigStore wins over the typed fallback.
        SystemInfoHelper.saveInt(4, app, "op_update_freq");
        // Before ConfigStore writes the key the result is 4, the value saved through
        // SystemInfoHelper and passed in as the fallback.
        assertEquals(4, ConfigStore.getInt(SystemInfoHelper.getInt(2, app, "op_update_freq"), app, "op_update_freq"));
        ConfigStore.putString(app, "op_update_freq", "1");
        // Once ConfigStore stores "1", its string wins over the fallback of 4.
        assertEquals(1, ConfigStore.getInt(SystemInfoHelper.getInt(2, app, "op_update_freq"), app, "op_update_freq"));
        ConfigStore.putString(app, "op_updatable", "0");
        // "0" reads as false even though the default is true.
        assertFalse(ConfigStore.getBoolean(app, "op_updatable", true));
    }

    @Test
    public void jsonAnswersParseIntoTheAppsTypes() throws Exception {
        HeaderInterceptor converter = new HeaderInterceptor();
        // HeaderInterceptor.convert parses a JSON text into the given type.
        ReleaseInfo info = (ReleaseInfo) converter.convert("{\"force\":true,\"packageName\":\"p\",\"versionCode\":12,\"version\":\"1.2\","
                + "\"url\":\"http://h/a.apk\",\"diffUpdate\":true,\"oldVersionCode\":11,\"md5\":\"m\"}", ReleaseInfo.class);
        // The cached copy (update_response) reads back the same.
        ReleaseInfo cached = JsonParser.parseObject(JsonUtils.toJson(info), ReleaseInfo.class, JsonConfig.global, JsonParser.defaultFeatures);
        // The round trip through JsonUtils.toJson and JsonParser.parseObject keeps the flags, the
        // version codes and the URL.
        assertTrue(cached.isForce() && cached.isDiffUpdate());
        assertEquals(12, cached.getVersionCode());
        assertEquals(11, cached.getOldVersionCode());
        assertEquals("http://h/a.apk", cached.getUrl());
        // An empty object gives versionCode 0.
        assertEquals(0, ((ReleaseInfo) converter.convert("{}", ReleaseInfo.class)).getVersionCode());
        // The full generic ApiResult type is read from MapUtils's superclass declaration, since a
        // class literal alone would lose its type argument to erasure.
        java.lang.reflect.Type type = ((java.lang.reflect.ParameterizedType) MapUtils.class.getGenericSuperclass()).getActualTypeArguments()[0];
        ApiResult<?> result = (ApiResult<?>) converter.convert("{\"code\":0,\"message\":\"ok\",\"data\":{\"header\":\"H\","
                + "\"allianceArray\":[{\"packageName\":\"a.b\",\"versionCode\":3}]}}", type);
        // data comes back as an AllianceResponse, with its nested array items included.
        AllianceResponse data = (AllianceResponse) result.getData();
        assertEquals("H", data.getHeader());
        assertEquals("a.b", data.getAllianceArray()[0].getPackageName());
        assertEquals(3, data.getAllianceArray()[0].getVersionCode());
    }
}
