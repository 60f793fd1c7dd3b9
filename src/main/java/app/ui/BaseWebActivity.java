/*
 * Base activity for screens that show one web page. onCreate reads display and behavior flags from
 * the launching intent into a WebViewOptions object, wires up the ObservableWebView and a
 * find-in-page bar, and then calls the subclass's loadContent. The options drive both this setup
 * and the options menu, which offers share, refresh, home-screen shortcut, copy link, a zoom
 * toggle, open in another app, and find. The find bar's arrow buttons depend on the findCleared
 * flag, which closeFindBar sets and performFind resets. The title, subtitle and current URL are
 * cached, so repeating the same non-empty value is skipped.
 */
package app.ui;

import browser.web.ShortcutActivity;
import browser.web.ObservableWebView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.developer.options.R;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;

/**
 * Subclasses supply loadContent, which runs as the last step of onCreate and again from the
 * refresh menu item. They may override getIconRes to change the shortcut icon.
 */
public abstract class BaseWebActivity extends PermissionAwareActivity implements View.OnClickListener {
    public ObservableWebView webView;
    public EditText findText;
    public TextView matchResultText;
    public ImageView lastButton;
    public ImageView nextButton;
    public ImageView closeButton;
    public InputMethodManager inputMethodManager;
    /**
     * Holds the last URL passed to setSubtitleUrl. It is stored before parsing, so a URL that
     * fails to parse is still remembered and is not retried.
     */
    public String lastSubtitleUrl;
    public CharSequence currentTitle;
    public String currentUrl;
    public WebViewOptions options;
    /**
     * Starts false. closeFindBar sets it to true, so the next arrow press runs the query again
     * through performFind instead of stepping; performFind sets it back to false.
     */
    public boolean findCleared;
    public View findLayout;
    public BaseWebActivity activity;

    public abstract void loadContent();

    public int getIconRes() {
        return R.drawable.fly;
    }

    public final void performFind() {
        // Does nothing for a null or empty query. Otherwise it starts an asynchronous highlight of
        // every match, marks the search as active, and hides the keyboard from whichever view has
        // focus.
        Editable text = findText.getText();
        if (text != null) {
            String query = text.toString();
            if (!TextUtils.isEmpty(query)) {
                webView.findAllAsync(query);
                findCleared = false;
                View focusedView = getCurrentFocus();
                if (focusedView != null) {
                    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    public final void setSubtitleUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.equals(lastSubtitleUrl)) {
            lastSubtitleUrl = url;
            try {
                URI uri = new URI(url);
                if (!options.isSubtitleShowFullUrl()) {
                    String[] parts = {uri.getScheme(), "://"};
                    // the scheme prefix is only used when none of its parts is empty
                    String prefix = "";
                    if (!MapUtils.isEmpty(parts)) {
                        StringBuilder joined = new StringBuilder();
                        boolean complete = true;
                        for (String part : parts) {
                            if (TextUtils.isEmpty(part)) {
                                complete = false;
                                break;
                            }
                            joined.append(part);
                        }
                        if (complete) {
                            prefix = joined.toString();
                        }
                    }
                    url = new StringBuilder()
                             .append(prefix)
                             .append(uri.getAuthority())
                             .toString();
                }
                TextHelper.applyText(this, url);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    public final void onUrlChanged(String url) {
        // Returns early only for a non-null URL equal to the current one; a null URL always passes
        // and clears currentUrl. For a new URL, a banner is requested with the web ad unit only
        // when the web_b_a_s preference is true and the adchannel integer resource equals 2.
        if ((url == currentUrl || (url != null && url.equals(currentUrl))) && url != null) {
            return;
        }
        currentUrl = url;
        if (SystemInfoHelper.getBoolean(this, "web_b_a_s", false)) {
            if (activity.getResources().getInteger(R.integer.adchannel) == 2) {
                loadBanner(getString(R.string.ad_unit_id_web_c));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            int id = view.getId();
            // The backward and forward arrows call findNext(false) and findNext(true). After the
            // bar has been closed the matches are cleared, so a fresh performFind runs instead.
            if (id == lastButton.getId()) {
                if (findCleared) {
                    performFind();
                } else {
                    webView.findNext(false);
                }
            } else if (id == nextButton.getId()) {
                if (findCleared) {
                    performFind();
                } else {
                    webView.findNext(true);
                }
            } else if (id == closeButton.getId()) {
                closeFindBar();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView, using follow_system when no dark_mode setting is stored.
        DarkModeHelper.applyMode(SystemInfoHelper.getString(this, "dark_mode", "follow_system"));
        setContentView(R.layout.activity_webview_progress_top);
        activity = this;
        inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        options = new WebViewOptions();
        Intent intent = getIntent();
        if (intent != null) {
            // Find is available by default and the find bar starts hidden. The presence of idhau
            // alone, whatever its value, turns on the up arrow when an action bar exists.
            options.setFindAble(getIntent().getBooleanExtra("ifa", true));
            options.setFindShowed(getIntent().getBooleanExtra("ifs", false));
            if (getIntent().hasExtra("idhau")) {
                if (getCompatActionBar() != null) {
                    getCompatActionBar().setDisplayHomeAsUpEnabled(true);
                }
            }
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            options.setInitUrl(bundle.getString("url"));
            options.setInitTitle(bundle.getString("title"));
            options.setInitSubTitle(bundle.getString("subTitle"));
            options.setAutoSetTitle(bundle.getBoolean("autoSetTitle", true));
            options.setAutoSetSubTitle(bundle.getBoolean("autoSetSubTitle", true));
            options.setShareAttachmentText(bundle.getString("shareAttachmentText"));
            options.setUAAppName(bundle.getString("name"));
            options.setShowOverrideFailTips(bundle.getBoolean("isShowOverrideFailTips"));
            options.setSubtitleShowFullUrl(bundle.getBoolean("isSubtitleShowFullUrl"));
        }
        // These four are forced on after the extras are read, so the launching intent cannot hide
        // share, shortcut, copy link or zoom.
        options.setShareable(true);
        options.setShortcutable(true);
        options.setCopyLinkable(true);
        options.setZoomable(true);
        webView = findViewById(R.id.web_view);
        webView.progressBar = findViewById(R.id.progress_bar);
        webView.setAppName(options.getUAAppName());
        webView.showOverrideFailTips = options.isShowOverrideFailTips();
        if ("oppo".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        findLayout = findViewById(R.id.find_layout);
        // The starting visibility follows the ifs extra read above.
        findLayout.setVisibility(options.isFindShowed() ? View.VISIBLE : View.GONE);
        findText = findViewById(R.id.find_text);
        findText.setOnKeyListener(new FindKeyListener(this));
        matchResultText = findViewById(R.id.match_result);
        lastButton = findViewById(R.id.last);
        nextButton = findViewById(R.id.next);
        closeButton = findViewById(R.id.close);
        nextButton.setOnClickListener(this);
        lastButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // The find listener is attached only on API 16 and later.
        if (ApiLevelChecker.isAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            webView.setFindListener(new FindListener(this));
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (options.isZoomChecked()) {
            WebSettings settings = webView.getSettings();
            settings.setDisplayZoomControls(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
        }
        // Records the initial URL, which may trigger the banner request, before the clients are
        // installed and before loadContent runs.
        onUrlChanged(options.getInitUrl());
        webView.setWebViewClient(new WebViewClientImpl(this, 0));
        webView.setWebChromeClient(new ChromeClientDelegate(this, 0));
        // The subtitle taken from the URL is applied first, so an explicit subTitle extra, applied
        // afterward, takes its place.
        if (!TextUtils.isEmpty(options.getInitUrl()) && options.isAutoSetSubTitle()) {
            setSubtitleUrl(options.getInitUrl());
        }
        if (!TextUtils.isEmpty(options.getInitTitle())) {
            setTitle(options.getInitTitle());
        }
        if (!TextUtils.isEmpty(options.getInitSubTitle())) {
            TextHelper.applyText(this, options.getInitSubTitle());
        }
        // Runs last, once the view, the clients and the options are all in place.
        loadContent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview, menu);
        // Each item's visibility follows the options. When shown, copy link also gets its title
        // set, and zoom gets the current zoom check state.
        menu.findItem(R.id.share).setVisible(options.isShareable());
        menu.findItem(R.id.shortcut).setVisible(options.isShortcutable());
        if (!options.isCopyLinkable()) {
            menu.findItem(R.id.copy_link).setVisible(false);
        } else {
            menu.findItem(R.id.copy_link).setTitle(R.string.copy_link);
        }
        if (!options.isZoomable()) {
            menu.findItem(R.id.zoom).setVisible(false);
        } else {
            menu.findItem(R.id.zoom).setChecked(options.isZoomChecked());
        }
        menu.findItem(R.id.open_with_other_app).setVisible(options.isOpenWithOtherApp());
        menu.findItem(R.id.find).setVisible(options.isFindAble());
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the WebView's reference to the progress bar once the activity is destroyed.
        webView.progressBar = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A first back press moves back through the page history. A repeated key event or an empty
        // history falls through to the default handling.
        if (webView.canGoBack() &&
                event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A throttled click is not handled here.
        if (!ClickThrottle.isClickAllowed()) {
            return super.onOptionsItemSelected(item);
        }
        int itemId = item.getItemId();
        if (itemId == R.id.share) {
            String title = webView.getTitle();
            String titlePrefix = "";
            if (TextUtils.isEmpty(title)) {
                titlePrefix = title;
            } else if (!title.equals(webView.getUrl())) {
                titlePrefix = webView.getTitle() + " ";
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT,
                    TextHelper.toStringOrEmpty(titlePrefix) +
                            webView.getUrl() + TextHelper.toStringOrEmpty(options.getShareAttachmentText()));
            intent.setType("text/plain");
            InstallLauncher.getInstance().launch(this, Intent.createChooser(intent, getText(R.string.share)), true);
        } else if (itemId == R.id.refresh) {
            loadContent();
        } else if (itemId == R.id.shortcut) {
            // The shortcut id comes from md5Hex of the URL, falling back to the current time
            // formatted with DateFormatHolder when that is empty. A missing page title falls back
            // to the app name.
            String shortcutId = TextHelper.md5Hex(webView.getUrl());
            if (TextUtils.isEmpty(shortcutId)) {
                shortcutId = DateFormatHolder.DATE_FORMAT.format(new Date(System.currentTimeMillis()));
            }
            ShortcutHelper.createShortcut(this, shortcutId,
                    TextUtils.isEmpty(webView.getTitle()) ? getString(com.tencent.bugly.R.string.app_name) : webView.getTitle(),
                    getIconRes(), FileOpener.buildIntent(this, webView.getUrl(),
                            webView.getTitle(), null, options.getShareAttachmentText(), ShortcutActivity.class));
        } else if (itemId == R.id.copy_link) {
            ClipboardHelper.copyText(this, "", webView.getUrl(), true);
        } else if (itemId == R.id.zoom) {
            // Flips the item's own check state, then copies it into the options and into all three
            // zoom settings, so the menu and the page stay in step.
            item.setChecked(!item.isChecked());
            options.setZoomChecked(item.isChecked());
            WebSettings settings = webView.getSettings();
            settings.setDisplayZoomControls(item.isChecked());
            settings.setSupportZoom(item.isChecked());
            settings.setBuiltInZoomControls(item.isChecked());
        } else if (itemId == R.id.open_with_other_app) {
            try {
                // Any failure to start a viewer, such as no app that can open the URL, is reported
                // with a toast.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webView.getUrl()))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                ToastUtils.showResourceAdaptive(this, R.string.start_activity_failed);
            }
        } else if (itemId == R.id.find) {
            // Toggles the find bar. Opening it focuses and selects the query text and shows the
            // keyboard.
            if (findLayout == null) {
                return true;
            }
            if (findLayout.getVisibility() == View.VISIBLE) {
                closeFindBar();
            } else {
                findLayout.setVisibility(View.VISIBLE);
                findText.requestFocus();
                findText.selectAll();
                inputMethodManager.showSoftInput(findText, 0);
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public final void closeFindBar() {
        // Clearing the matches and setting findCleared belong together: the arrow buttons use the
        // flag to tell that there are no matches left to step through.
        webView.clearMatches();
        findCleared = true;
        if (findLayout != null) {
            findLayout.setVisibility(View.GONE);
            matchResultText.setText("");
            findText.setText("");
        }
        View focusedView = getCurrentFocus();
        if (focusedView != null && inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public final void setTitle(CharSequence title) {
        // Empty titles and a repeat of the current title are ignored, so the cached title changes
        // only when a new non-empty title arrives.
        if (!TextUtils.isEmpty(title)) {
            if (title.equals(currentTitle)) {
                return;
            }
            currentTitle = title;
            super.setTitle(title);
        }
    }
}
