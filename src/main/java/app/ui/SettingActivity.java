/*
 * Builds the settings screen. setupViews inflates the layout and binds a compact-mode switch, a
 * language spinner and a dark-mode spinner to stored preferences. onCreate then wires the about
 * and recommendation rows and may load a banner ad. The options menu opens an about dialog,
 * subject to a click throttle.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import cn.trinea.developer.options.R;

import java.util.LinkedHashMap;

public class SettingActivity extends BaseActivity {
    public static final int initialValue = 0;
    /**
     * Assigned in setupViews; the ad checks in onCreate and onOptionsItemSelected read it, so it
     * must be set before they run.
     */
    public SettingActivity activity;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first: it calls the framework onCreate, sets the content view and assigns
        // activity.
        setupViews(savedInstanceState);
        // The about row is required and is used without a null check, while the recommendation row
        // is optional.
        findViewById(R.id.about_group).setOnClickListener(new AboutClickListener(this, 1));
        View view = findViewById(R.id.recommendation_group);
        if (view != null) view.setOnClickListener(new AboutClickListener(this, 0));
        // The banner loads only when the provider built from this activity reports ads as enabled.
        if (AboutConfigProvider.from(activity).isAdEnabled()) loadBanner(getString(R.string.ad_unit_id_about));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // A throttled click is passed to the superclass instead of being handled here.
        if (!ClickThrottle.isClickAllowed()) return super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.about) {
            final Bundle bundle = new Bundle();
            bundle.putBoolean("showa", AboutConfigProvider.from(activity).isAdEnabled());
            // The bundle's "showa" entry carries the current ad setting into the about dialog.
            UrlUtils.launch(SettingActivity.this, new AboutDialogAdapter(0), bundle, false);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public final void setupViews(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        activity = this;
        // The compact-mode switch is optional in the layout; when present, it starts from the
        // stored value, which defaults to false.
        final SwitchCompat compact = findViewById(R.id.compact_mode_switch);
        if (compact != null) {
            compact.setChecked(SystemInfoHelper.getBoolean(activity, "compact_mode", false));
            compact.setOnCheckedChangeListener(new CompactModeListener(this, 0));
        }
        final Context context = activity;
        // LinkedHashMap keeps insertion order, so spinner positions follow this order:
        // follow_system at position 0, then zh_CN, en, zh_TW and zh_HK.
        LinkedHashMap<String, String> options = new LinkedHashMap<String, String>() {{
            put("follow_system", context.getString(R.string.follow_system));
            put("zh_CN", "简体中文");
            put("en", "English");
            put("zh_TW", "繁體中文（台灣）");
            put("zh_HK", "繁體中文（香港）");
        }};
        Spinner languageSpinner = findViewById(R.id.language_spinner);
        // The spinner shows only the labels; the listener receives the same map so it can relate a
        // chosen label back to its key.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_normal, options.values().toArray(new String[0]));
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);
        // A stored code that is not a key, such as "fr", gives a null label, and the selection
        // then falls back to the follow-system label at position 0.
        final String languageLabel = options.get(SystemInfoHelper.getString(activity, "app_language", "follow_system"));
        languageSpinner.setSelection(((ArrayAdapter<String>) languageSpinner.getAdapter()).getPosition(TextUtils.isEmpty(languageLabel) ? options.get("follow_system") : languageLabel));
        // The last argument tells the shared listener which setting it handles: 0 for language, 1
        // for dark mode.
        languageSpinner.setOnItemSelectedListener(new OptionSelectionListener(this, options, 0));
        final Context cxt = activity;
        LinkedHashMap<String, String> darkModeOptions = new LinkedHashMap<String, String>() {{
            put("follow_system", cxt.getString(R.string.follow_system));
            put("dark", cxt.getString(R.string.dark_mode_dark));
            put("light", cxt.getString(R.string.dark_mode_light));
        }};
        Spinner darkSpinner = findViewById(R.id.dark_mode_spinner);
        ArrayAdapter<String> mAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_normal, darkModeOptions.values().toArray(new String[0]));
        mAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        darkSpinner.setAdapter(mAdapter);
        // The same key-to-label lookup and fallback as for language; for example, a stored "dark"
        // selects position 1.
        final String darkModeLabel = darkModeOptions.get(SystemInfoHelper.getString(activity, "dark_mode", "follow_system"));
        darkSpinner.setSelection(((ArrayAdapter<String>) darkSpinner.getAdapter()).getPosition(TextUtils.isEmpty(darkModeLabel) ? darkModeOptions.get("follow_system") : darkModeLabel));
        darkSpinner.setOnItemSelectedListener(new OptionSelectionListener(this, darkModeOptions, 1));
    }
}
