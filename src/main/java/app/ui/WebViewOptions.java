/*
 * A mutable holder of web screen settings with bean accessors. Booleans start false and strings
 * start null, except openWithOtherApp, which starts true.
 */
package app.ui;

// What the web screen offers and shows, filled from its intent extras.
public final class WebViewOptions {
    public boolean findAble;
    public boolean findShowed;
    /**
     * WebActivityHost loads this only when it is non-empty.
     */
    public String initUrl;
    public String initTitle;
    public String initSubTitle;
    public boolean autoSetTitle;
    public boolean autoSetSubTitle;
    public String shareAttachmentText;
    /**
     * It is read through getUAAppName with UA in capitals, which bean introspection names as
     * property UAAppName rather than uaAppName.
     */
    public String uaAppName;
    /**
     * WebViewClientImpl decides on its failure toast by reading the field of the same name on
     * ObservableWebView, not this one.
     */
    public boolean showOverrideFailTips;
    public boolean subtitleShowFullUrl;
    public boolean shareable;
    public boolean shortcutable;
    public boolean copyLinkable;
    public boolean zoomable;
    public boolean zoomChecked;
    /**
     * Has a getter but no setter, so only a direct field write can change it from true.
     */
    public boolean openWithOtherApp = true;

    public boolean isFindAble() { return findAble; }
    public void setFindAble(boolean v) { findAble = v; }
    public boolean isFindShowed() { return findShowed; }
    public void setFindShowed(boolean v) { findShowed = v; }
    public String getInitUrl() { return initUrl; }
    public void setInitUrl(String v) { initUrl = v; }
    public String getInitTitle() { return initTitle; }
    public void setInitTitle(String v) { initTitle = v; }
    public String getInitSubTitle() { return initSubTitle; }
    public void setInitSubTitle(String v) { initSubTitle = v; }
    public boolean isAutoSetTitle() { return autoSetTitle; }
    public void setAutoSetTitle(boolean v) { autoSetTitle = v; }
    public boolean isAutoSetSubTitle() { return autoSetSubTitle; }
    public void setAutoSetSubTitle(boolean v) { autoSetSubTitle = v; }
    public String getShareAttachmentText() { return shareAttachmentText; }
    public void setShareAttachmentText(String v) { shareAttachmentText = v; }
    public String getUAAppName() { return uaAppName; }
    public void setUAAppName(String v) { uaAppName = v; }
    public boolean isShowOverrideFailTips() { return showOverrideFailTips; }
    public void setShowOverrideFailTips(boolean v) { showOverrideFailTips = v; }
    public boolean isSubtitleShowFullUrl() { return subtitleShowFullUrl; }
    public void setSubtitleShowFullUrl(boolean v) { subtitleShowFullUrl = v; }
    public boolean isShareable() { return shareable; }
    public void setShareable(boolean v) { shareable = v; }
    public boolean isShortcutable() { return shortcutable; }
    public void setShortcutable(boolean v) { shortcutable = v; }
    public boolean isCopyLinkable() { return copyLinkable; }
    public void setCopyLinkable(boolean v) { copyLinkable = v; }
    public boolean isZoomable() { return zoomable; }
    public void setZoomable(boolean v) { zoomable = v; }
    public boolean isZoomChecked() { return zoomChecked; }
    public void setZoomChecked(boolean v) { zoomChecked = v; }
    public boolean isOpenWithOtherApp() { return openWithOtherApp; }
}
