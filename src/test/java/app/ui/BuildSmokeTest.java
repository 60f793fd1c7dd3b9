package app.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.trinea.developer.options.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void resourcesComeFromTheAppsApk() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("cn.trinea.developer.options", context.getPackageName());
        assertEquals("Developer Options", context.getString(R.string.app_name));
    }
}
