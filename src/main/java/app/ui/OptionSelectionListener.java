/*
 * Turns a spinner pick into a stored setting by matching the shown label against the values of the
 * options map and taking that entry's key as the code. The code is saved and applied only when it
 * differs from the current preference, which is read with "follow_system" as its default. Language
 * codes set the app locales and dark mode codes go to DarkModeHelper.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// kind 0 handles the app language spinner, any other value the dark mode spinner.
public final class OptionSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final SettingActivity owner;
    /**
     * Keys are the stored codes and values are the labels shown in the spinner; both are cast to
     * String, and each value is compared with equals, so values must not be null.
     */
    public final LinkedHashMap options;

    public OptionSelectionListener(SettingActivity owner, LinkedHashMap options, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.options = options;
    }

    private void onSpinnerDetached(AdapterView parent) {
        switch (this.kind) {
        }
    }

    private void onSpinnerAttached(AdapterView parent) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                String selected = (String) parent.getItemAtPosition(position);
                String selectedLanguageCode = SystemInfoHelper.getString(owner.activity, "app_language", "follow_system");
                // Linear scan in insertion order: if two entries share a label, the first one
                // wins.
                for (Map.Entry entry : (Set<Map.Entry>) options.entrySet()) {
                    if (!((String) entry.getValue()).equals(selected))
                        continue;

                    // Re-selecting the saved option, such as on the first callback after the
                    // spinner is set up, writes nothing.
                    if (!((String) entry.getKey()).equals(selectedLanguageCode)) {
                        SettingActivity activity = owner.activity;
                        String languageCode = (String) entry.getKey();
                        if (languageCode != null && !languageCode.equals(SystemInfoHelper.getString(activity, "app_language", "follow_system"))) {
                            SystemInfoHelper.putString(activity, "app_language", languageCode);
                            if ("follow_system".equals(languageCode)) {
                                // An empty locale list removes the app-specific locale so the
                                // system language applies.
                                AppLocales.setApplicationLocales(LocaleListCompat.EMPTY);
                            } else {
                                // The stored code is parsed as language tags, so it must be a
                                // valid tag string.
                                LocaleListCompat locales = new LocaleListCompat(new LocaleListWrapper(SdkVersionUtils.parseLanguageTags(languageCode)));
                                AppLocales.setApplicationLocales(locales);
                            }
                        }
                    }
                    return;
                }
                // A label with no matching entry leaves settings unchanged.
                return;
            }
            default: {
                String selected = (String) parent.getItemAtPosition(position);
                String selectedDarkModeCode = SystemInfoHelper.getString(owner.activity, "dark_mode", "follow_system");
                for (Map.Entry entry : (Set<Map.Entry>) options.entrySet()) {
                    if (!((String) entry.getValue()).equals(selected))
                        continue;

                    if (!((String) entry.getKey()).equals(selectedDarkModeCode)) {
                        SettingActivity activity = owner.activity;
                        String darkModeCode = (String) entry.getKey();
                        if (darkModeCode != null && !darkModeCode.equals(SystemInfoHelper.getString(activity, "dark_mode", "follow_system"))) {
                            SystemInfoHelper.putString(activity, "dark_mode", darkModeCode);
                            DarkModeHelper.applyMode(darkModeCode);
                        }
                    }
                    return;
                }
                // A label with no matching entry leaves dark mode unchanged.
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // Clearing the selection keeps the current setting for every kind.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
