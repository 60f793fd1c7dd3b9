/*
 * Dialog click handler for UpdateOptionsActivity that acts on the action type fixed at
 * construction. It either records that the shortcut prompt was handled, records it and also
 * creates a home-screen shortcut to the current web page, or advances the stored update frequency
 * by one step and refreshes the options menu.
 */
package app.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.update.UpdateOptionsActivity;

import cn.trinea.developer.options.R;

import java.text.SimpleDateFormat;
import java.util.Date;

    public final class OptionClickListener implements DialogInterface.OnClickListener{
        // 0 and 1 mark the shortcut as handled (1 also creates it); any other value cycles the update frequency
        public final int actionType;

        public final UpdateOptionsActivity host;

        public OptionClickListener(UpdateOptionsActivity activity,int actionType){
            this.actionType=actionType;
            host=activity;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {

            switch (actionType){
                case 0:
                    // Stores the string "1" to mark the prompt as handled, without creating a
                    // shortcut.
                    common.ConfigStore.putString(host.activity, "op_shortcuted", Integer.toString(1));
                    break;
                case 1:
                    common.ConfigStore.putString(host.activity, "op_shortcuted", Integer.toString(1));

                    // The shortcut name is the MD5 hex of the current URL; when that result is
                    // empty, the current date in the shared format is used instead.
                    String shortcutName = TextHelper.md5Hex(host.webView.getUrl());
                    if (TextUtils.isEmpty(shortcutName)) {
                        SimpleDateFormat format = DateFormatHolder.DATE_FORMAT;
                        shortcutName = format.format(new Date(System.currentTimeMillis()));
                    }
                    ShortcutHelper.createShortcut(host, shortcutName, host.getString(R.string.op),
                            R.drawable.op, FileOpener.buildIntent(
                                    host.activity, host.webView.getUrl(), host.webView.getTitle(),
                                    host.getString(R.string.op_sub_title),
                                    host.getString(R.string.op_share_attach), UpdateOptionsActivity.class));
                    break;
                default:
                    int freq = common.ConfigStore.getInt(SystemInfoHelper.getInt(2, host.activity, "op_update_freq"),
                            host.activity, "op_update_freq");
                    // Cycles 1 to 2, 2 to 3, and both 3 and 4 to 4, so 4 is the ceiling; any other
                    // value, such as 0, resets to 2. For example, a stored 2 becomes 3.
                    switch (freq) {
                        case 1:
                            freq = 2;
                            break;
                        case 2:
                            freq = 3;
                            break;
                        case 3:
                        case 4:
                            freq = 4;
                            break;
                        default:
                            freq = 2;
                            break;
                    }
                    host.setUpdateFreq(freq, null);
                    // Rebuilds the options menu so that it shows the new frequency.
                    host.invalidateOptionsMenu();
                    break;
            }
        }
    }
