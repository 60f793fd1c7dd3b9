/*
 * Tests the in-app web screen (WebActivityHost and ShortcutActivity, both BaseWebActivity) opened
 * from the About dialog's author link. The tests cover how intent extras set the title, the
 * subtitle, the find bar and the up arrow, along with the options menu actions, searching in the
 * page, going back through history, and the share text. Page shadows every WebView so that the
 * find calls and the title can be recorded or set by the tests. authorLink yields the app's own
 * intent, open starts a screen from it and idles, and menu fires one item after checking that it
 * is visible.
 */
package app.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import browser.web.ShortcutActivity;
import cn.trinea.developer.options.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * Registers Page so that every WebView in these tests is backed by it and page() can extract it.
 */
@Config(shadows = WebScreenTest.Page.class)
@RunWith(RobolectricTestRunner.class)
public class WebScreenTest {
    /** Robolectric's WebView loads nothing; this one also keeps the searches, the find listener and a page title. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        /**
         * found holds the last search text, and title is an override used when it is not null.
         */
        String found, title;
        /**
         * One entry per findNext call, true for forward.
         */
        final List<Boolean> steps = new ArrayList<>();
        WebView.FindListener findListener;

        @Implementation protected void findAllAsync(String s) { found = s; }
        @Implementation protected void findNext(boolean forward) { steps.add(forward); }
        @Implementation protected void setFindListener(WebView.FindListener l) { findListener = l; }
        /**
         * With no title set, the base shadow's title is returned; shareText shows that it equals
         * the url.
         */
        @Implementation protected String getTitle() { return title != null ? title : super.getTitle(); }
    }

    static final String AUTHOR = "https://p.maker-site.example/";

    /**
     * Runs posted main-thread tasks so menu rebuilds, dialogs and title updates settle before
     * asserting.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Main menu, About, the author link: the intent that the app builds for its web screen.
    static Intent authorLink() {
        // Goes the way a user would: start the main screen, open About, tap the author
        // description, and take the activity it starts.
        DevOptionsActivity main = Robolectric.buildActivity(DevOptionsActivity.class).setup().get();
        TestSupport.unthrottle();
        assertTrue(shadowOf(main).clickMenuItem(R.id.about));
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.author_desc).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static <T extends BaseWebActivity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        idle();
        return a;
    }

    static Page page(BaseWebActivity a) {
        return Shadow.extract(a.webView);
    }

    static String subtitle(Activity a) {
        CharSequence s = a.getActionBar().getSubtitle();
        return s == null ? null : s.toString();
    }

    /**
     * Fails if the item is hidden or not handled, then idles so the effects of the action are
     * visible.
     */
    static void menu(BaseWebActivity a, int id) {
        TestSupport.unthrottle();
        MenuItem item = shadowOf(a).getOptionsMenu().findItem(id);
        assertTrue(item.isVisible());
        assertTrue(a.onOptionsItemSelected(item));
        idle();
    }

    /**
     * Share starts a chooser; the text being checked is in the wrapped intent's EXTRA_TEXT.
     */
    static String share(BaseWebActivity a) {
        menu(a, R.id.share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void authorLinkOpensThePageWithItsTitleAndSubtitle() {
        Intent intent = authorLink();
        WebActivityHost a = open(WebActivityHost.class, intent);
        assertEquals(AUTHOR, shadowOf(a.webView).getLastLoadedUrl());
        assertEquals(a.getString(R.string.op_title), a.getTitle().toString());
        assertEquals("https://p.maker-site.example", subtitle(a));
        // By default the find bar is hidden and no up arrow is shown.
        assertEquals(View.GONE, a.findLayout.getVisibility());
        assertEquals(0, a.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // The user agent gets the app's UA name followed by a slash.
        assertTrue(a.webView.getSettings().getUserAgentString().contains(" " + a.getString(R.string.app_name_ua) + "/"));
        // A page's received title sets the title and the subtitle of its url.
        a.webView.loadUrl("http://docs.example:8080/a/b");
        shadowOf(a.webView).getWebChromeClient().onReceivedTitle(a.webView, "Docs");
        assertEquals("Docs", a.getTitle().toString());
        // The subtitle keeps only the scheme, host and port, dropping the path.
        assertEquals("http://docs.example:8080", subtitle(a));
        shadowOf(a.webView).getWebChromeClient().onReceivedTitle(a.webView, "");
        // An empty received title leaves the previous title in place.
        assertEquals("Docs", a.getTitle().toString());
        // "ifs" shows the find bar, "idhau" the up arrow, "ifa" false hides find in the menu.
        WebActivityHost b = open(WebActivityHost.class, new Intent(intent).putExtra("ifs", true).putExtra("idhau", false).putExtra("ifa", false));
        assertEquals(View.VISIBLE, b.findLayout.getVisibility());
        assertFalse(shadowOf(b).getOptionsMenu().findItem(R.id.find).isVisible());
        assertNotEquals(0, b.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void menuSharesPinsCopiesZoomsOpensFindsAndRefreshes() {
        Application app = RuntimeEnvironment.getApplication();
        WebActivityHost a = open(WebActivityHost.class, authorLink());
        page(a).title = "Author";
        // The share text is the title, the url and the trimmed attachment text, joined by single
        // spaces.
        assertEquals("Author " + AUTHOR + " " + a.getString(R.string.op_share_attach).trim(), share(a));

        menu(a, R.id.shortcut);
        ShortcutInfo pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0);
        // The shortcut id is the md5 hex of the url, so pinning the same url again reuses the id.
        assertEquals(TextHelper.md5Hex(AUTHOR), pinned.getId());
        assertEquals("Author", pinned.getShortLabel().toString());
        assertEquals(ShortcutActivity.class.getName(), pinned.getIntent().getComponent().getClassName());
        // Opening the pinned intent in ShortcutActivity loads the same url.
        assertEquals(AUTHOR, shadowOf(open(ShortcutActivity.class, pinned.getIntent()).webView).getLastLoadedUrl());

        menu(a, R.id.copy_link);
        assertEquals(AUTHOR, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(AUTHOR, ShadowToast.getTextOfLatestToast());

        menu(a, R.id.zoom);
        assertTrue(shadowOf(a).getOptionsMenu().findItem(R.id.zoom).isChecked());
        assertTrue(a.webView.getSettings().getBuiltInZoomControls());
        // The second tap unchecks zoom; the menu is rebuilt to show that the off state survives
        // the rebuild.
        menu(a, R.id.zoom); // unchecked: zoom is off, and the rebuilt menu keeps the item
        a.invalidateOptionsMenu();
        idle();
        assertFalse(a.webView.getSettings().getBuiltInZoomControls());
        assertFalse(shadowOf(a).getOptionsMenu().findItem(R.id.zoom).isChecked());
        menu(a, R.id.zoom);
        assertTrue(shadowOf(a).getOptionsMenu().findItem(R.id.zoom).isChecked());

        menu(a, R.id.open_with_other_app);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(AUTHOR, view.getDataString());
        // With activity checks on, a start that resolves to nothing throws, and the screen shows a
        // toast instead.
        shadowOf(app).checkActivities(true); // no browser: the start fails
        menu(a, R.id.open_with_other_app);
        assertEquals(a.getString(R.string.start_activity_failed), ShadowToast.getTextOfLatestToast());

        menu(a, R.id.find);
        assertEquals(View.VISIBLE, a.findLayout.getVisibility());
        // Find toggles: a second tap hides the bar again.
        menu(a, R.id.find);
        assertEquals(View.GONE, a.findLayout.getVisibility());

        a.webView.loadUrl(AUTHOR + "next");
        menu(a, R.id.refresh);
        // Refresh loads the url the screen was opened with, not the page loaded afterwards.
        assertEquals(AUTHOR, shadowOf(a.webView).getLastLoadedUrl());
    }

    @Test
    public void findSearchesStepsAndClears() {
        WebActivityHost a = open(WebActivityHost.class, authorLink());
        menu(a, R.id.find);
        a.findText.setText("dev");
        // Both the down and the up event of Enter are sent; the search text reaches the page.
        a.findText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        a.findText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("dev", page(a).found);
        // Match ordinal 0 of 3 is shown one-based as "1/3".
        page(a).findListener.onFindResultReceived(0, 3, true);
        assertEquals("1/3", a.matchResultText.getText().toString());
        a.nextButton.performClick();
        a.lastButton.performClick();
        // Next steps forward and last steps backward, one findNext each.
        assertEquals(Arrays.asList(true, false), page(a).steps);
        a.closeButton.performClick();
        assertEquals(View.GONE, a.findLayout.getVisibility());
        assertEquals("", a.findText.getText().toString() + a.matchResultText.getText());
        // After a close, an arrow searches afresh.
        a.findText.setText("opt");
        a.nextButton.performClick();
        assertEquals("opt", page(a).found);
        assertEquals(2, page(a).steps.size());
    }

    @Test
    public void backGoesThroughThePageHistoryFirst() {
        WebActivityHost a = open(WebActivityHost.class, authorLink());
        shadowOf(a.webView).pushEntryToHistory(AUTHOR);
        shadowOf(a.webView).pushEntryToHistory(AUTHOR + "next");
        // A held key (repeat count 1) does not go back.
        a.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1)); // held key
        assertEquals(0, shadowOf(a.webView).getGoBackInvocations());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // A full press goes back one page while history remains, and the screen stays open.
        assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // With no history left, back finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareTextLeavesOutAnEmptyTitleOrOneEqualToTheUrl() {
        Intent intent = authorLink();
        WebActivityHost a = open(WebActivityHost.class, intent);
        String attach = a.getString(R.string.op_share_attach);
        // When the title equals the url it is left out, as it is when empty.
        assertEquals(AUTHOR + attach, share(a)); // the title is the url
        page(a).title = "";
        assertEquals(AUTHOR + attach, share(a));
        // A null attachment extra drops the attachment part entirely.
        a = open(WebActivityHost.class, new Intent(intent).putExtra("shareAttachmentText", (String) null));
        page(a).title = "Docs";
        assertEquals("Docs " + AUTHOR, share(a));
    }

    @Test
    public void subtitleIsSchemeAndHostUnlessFullUrlOrGiven() {
        Intent intent = authorLink().putExtra("url", "http://h.example:8080/p?q=1");
        // By default the subtitle is the scheme, host and port of the url extra.
        assertEquals("http://h.example:8080", subtitle(open(WebActivityHost.class, intent)));
        assertEquals("http://h.example:8080/p?q=1",
                subtitle(open(WebActivityHost.class, new Intent(intent).putExtra("isSubtitleShowFullUrl", true))));
        // A given subTitle overrides the derived one.
        assertEquals("Given", subtitle(open(WebActivityHost.class, new Intent(intent).putExtra("subTitle", "Given"))));
        assertNull(subtitle(open(WebActivityHost.class, new Intent(intent).putExtra("autoSetSubTitle", false))));
        // Turning autoSetSubTitle off, or giving a url that cannot be parsed, leaves no subtitle.
        assertNull(subtitle(open(WebActivityHost.class, new Intent(intent).putExtra("url", "http://a b/"))));
    }
}
