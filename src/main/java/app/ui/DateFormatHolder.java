/*
 * One shared formatter for year-month-day text followed by 24-hour hour:minute:second, built with
 * the default locale.
 */
package app.ui;

import java.text.SimpleDateFormat;

public final class DateFormatHolder {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
}
