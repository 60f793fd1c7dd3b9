/*
 * Tests the image dialog that the About dialog's reward row opens when no app takes the payment
 * link. With no arguments it shows only the image; with icon, title and desc arguments it shows
 * those and hides the image. Its save button writes a PNG under the app's base folder and closes
 * the dialog, and its share button sends a content URI through a chooser; failures toast their own
 * texts. Each test opens the dialog through openFromReward, taps buttons through tap, and finds
 * files through base(), all resolved against the application that setUp has reset.
 */
package app.ui;

import static app.ui.SettingsAboutTest.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.developer.options.R;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageDialogTest {
    @Before
    public void setUp() {
        // Clearing the cached context and the remembered file roots makes base() and the dialog
        // resolve their folders afresh for this test's application, so files left by an earlier
        // test are not reused.
        SystemInfoHelper.appContext = null;
        TestSupport.forgetFileRoots();
        // a normal permission, granted at install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
    }

    // As the app opens it: the About dialog's reward row, when no app takes the payment link, shows the payment image.
    static DialogFragment openFromReward() {
        DialogFragment about = SettingsAboutTest.openAbout();
        // With activity checking on, starting an activity that nothing resolves fails, so the
        // payment link from the reward row finds no app and the image dialog is shown instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.getView().findViewById(R.id.reward1).performClick();
        idle();
        // Checking is turned off again so later starts, such as the share chooser, are only
        // recorded and need not resolve.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // The dialog is looked up by the PayLauncher tag; the result is null if the fallback did
        // not open it.
        return (DialogFragment) about.getActivity().getFragmentManager().findFragmentByTag(PayLauncher.class.getName());
    }

    static void tap(DialogFragment f, int id) {
        // Advancing the clock a second before every tap keeps taps in one test apart in time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        f.getView().findViewById(id).performClick();
        idle();
    }

    static File base() {
        return new File(AppUtils.getBaseDir(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void showsItsArgumentsAndHidesWhatIsMissing() {
        DialogFragment f = openFromReward();
        assertTrue(f.getDialog().isShowing());
        assertNotNull(((ImageView) f.getView().findViewById(R.id.image)).getDrawable());
        // Without arguments all three of icon, title and desc are hidden and only the image shows.
        for (int id : new int[] {R.id.icon, R.id.title, R.id.desc}) assertEquals(View.GONE, f.getView().findViewById(id).getVisibility());
        Bundle args = new Bundle();
        args.putInt("icon", R.drawable.op);
        args.putString("title", "Pay");
        args.putString("desc", "Scan the code");
        Activity a = f.getActivity();
        // A second dialog is launched from the same activity with the bundle; its icon, title and
        // desc show, and the image is hidden.
        UrlUtils.launch(a, new ImageDialogFragment(0), args, false);
        idle();
        View v = a.getFragmentManager().findFragmentByTag(ImageDialogFragment.class.getName()).getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.icon).getVisibility());
        assertEquals("Pay", ((TextView) v.findViewById(R.id.title)).getText().toString());
        assertEquals("Scan the code", ((TextView) v.findViewById(R.id.desc)).getText().toString());
        assertEquals(View.GONE, v.findViewById(R.id.image).getVisibility());
    }

    @Test
    public void saveWritesAPngUnderTheBaseFolder() throws Exception {
        DialogFragment f = openFromReward();
        tap(f, R.id.save);
        File png = new File(base(), "images/reward.png");
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(png)) {
            in.read(head);
        }
        assertEquals("\u0089PNG", new String(head, "ISO-8859-1"));
        assertEquals("Saved to " + png.getPath(), ShadowToast.getTextOfLatestToast());
        // A successful save also dismisses the dialog.
        assertFalse(f.isAdded());
    }

    @Test
    public void shareSendsTheImageThroughTheFileProvider() {
        DialogFragment f = openFromReward();
        tap(f, R.id.share);
        Intent chooser = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared file sits in the base folder's temp directory, and the URI maps it through
        // the file provider's "files" path.
        assertEquals("content://cn.trinea.developer.options.fileprovider/files/temp/reward.png", uri.toString());
        assertTrue(new File(base(), "temp/reward.png").isFile());
    }

    @Test
    public void saveAndShareFailuresToastTheirTexts() throws Exception {
        DialogFragment f = openFromReward();
        // With a plain file named images, the save cannot make its folder and toasts the generic
        // text.
        new File(base(), "images").createNewFile();   // a file where the folder should be
        tap(f, R.id.save);
        assertEquals("Save failed", ShadowToast.getTextOfLatestToast());
        // A plain file named temp likewise leaves share without a folder to write to.
        new File(base(), "temp").createNewFile();
        tap(f, R.id.share);
        assertEquals("Share failed: no folder to write to", ShadowToast.getTextOfLatestToast());
        // Once external storage reports an unknown state there is no external files folder, so
        // save and share each fail with their own message.
        ShadowEnvironment.setExternalStorageState("unknown");   // no external files folder
        tap(f, R.id.save);
        assertEquals("Save failed: no folder to save to", ShadowToast.getTextOfLatestToast());
        tap(f, R.id.share);
        assertEquals("Share failed: could not create the file", ShadowToast.getTextOfLatestToast());
    }
}
