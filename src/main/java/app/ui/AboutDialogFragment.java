/*
 * Shows an About dialog. onCreateDialog removes the title bar and onCreateView inflates a fixed
 * layout on a transparent window. onViewCreated then looks up each row and decides which are
 * visible, based on AboutConfigProvider features, a resource flag, the region, a cached update
 * response and an installed package, and registers the fragment as their click listener. onClick
 * routes each tap by view id to a market page, a web page, a payment flow, a share chooser, a
 * feedback channel or an update download. It reads the activity, networkChecker, releaseInfo and
 * view fields that onViewCreated sets, so it relies on onViewCreated having run first.
 */
package app.ui;

import app.view.ScrollViewWithMaxHeight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.trinea.developer.options.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Abstract base whose onCreateDialog, onCreateView and onClick are final, so subclasses can only
 * extend onViewCreated; the one OnClickListener implementation serves every clickable row.
 */
public abstract class AboutDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    public TextView title;

    public View rateLayout;
    public TextView rateTitle;
    public TextView rateDesc;

    public View faqLayout;
    public TextView faqTitle;

    public View researchLayout;
    public TextView researchTitle;

    public View updateLayout;
    public TextView updateTitle;
    public TextView updateDesc;

    public View rewardLayout;
    public TextView rewardPrefix;
    public TextView rewardOne, reward2;

    public TextView priCollectInfo;
    public TextView priPermission;
    public TextView thirdShareInfo;
    public TextView thirdSdk;
    public TextView agUserService;
    public TextView agPrivacy;

    public TextView beianText;

    public View featuresLink;

    public TextView priPermissionMan;

    public View feedbackLayout;
    public TextView feedbackDesc;
    public TextView authorDesc;
    public View shareLayout;

    /**
     * Host activity captured in onViewCreated and used by almost every branch of onClick.
     */
    public Activity activity;
    /**
     * Stays null unless the cached update response parses; the update branch of onClick checks for
     * null before using it.
     */
    public ReleaseInfo releaseInfo;
    /**
     * Created at the end of onViewCreated; most onClick branches do nothing while it reports no
     * connection.
     */
    public NetworkChecker networkChecker;
    /**
     * 标题连续点击次数
     */
    public int clickCount;

    /**
     * Starts at 0, so the first title tap is always at least 500 ms after it and restarts
     * clickCount at 1.
     */
    public long lastClickTime = 0L;

    public AboutDialogFragment() {
        super(0);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requestFeature has to run before the dialog gets its content, which is why it is done
        // here and not after the view is inflated.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if(dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background leaves only what the inflated layout draws visible
            // around the content.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_about, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        title = view.findViewById(R.id.title);
        title.setOnClickListener(this);

        rateLayout = view.findViewById(R.id.rate_layout);
        rateTitle = view.findViewById(R.id.rate_title);
        rateTitle.setOnClickListener(this);
        rateDesc = view.findViewById(R.id.rate_desc);
        rateDesc.setOnClickListener(this);

        // The layout may not contain this link, so featuresLink can be null; onClick checks for
        // that before comparing its id.
        if ((featuresLink = view.findViewById(R.id.about_features_link)) != null) {
            AboutConfig.AboutFeatures features = AboutConfigProvider.from(activity).getFeatures();
            // Visible only when features exist, isShowManual is set and manualUrl is non-empty; a
            // missing config hides the link.
            featuresLink.setVisibility(features != null && features.isShowManual
                    && !TextUtils.isEmpty(features.manualUrl) ? View.VISIBLE : View.GONE);
            featuresLink.setOnClickListener(this);
            if(featuresLink instanceof TextView) {
                TextView link = (TextView) featuresLink;
                // OR-ing UNDERLINE_TEXT_FLAG into the current paint flags adds the underline
                // without clearing flags already set.
                link.getPaint().setFlags(link.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                link.getPaint().setAntiAlias(true);
            }
        }

        faqLayout = view.findViewById(R.id.faq_layout);
        faqTitle = view.findViewById(R.id.faq_title);
        String faqTitleStr = null;
        AboutConfig.AboutFeatures features = AboutConfigProvider.from(activity).getFeatures();
        if(features != null) {
            faqTitleStr = features.faqTitle;
        }
        // An empty or missing configured title keeps the title text from the layout.
        if(!TextUtils.isEmpty(faqTitleStr)) {
            faqTitle.setText(faqTitleStr);
        }
        features = AboutConfigProvider.from(activity).getFeatures();
        // The FAQ row needs both isShowFAQ and a non-empty faqUrl; onClick opens the same faqUrl,
        // so the row is never shown with nothing to open.
        faqLayout.setVisibility(features != null && features.isShowFAQ
                && !TextUtils.isEmpty(features.faqUrl) ? View.VISIBLE : View.GONE);
        faqLayout.setOnClickListener(this);

        researchLayout = view.findViewById(R.id.research_layout);
        researchTitle = view.findViewById(R.id.research_title);
        String researchTitleStr = null;
        features = AboutConfigProvider.from(activity).getFeatures();
        if(features != null) {
            researchTitleStr = features.userResearchTitle;
        }
        if(!TextUtils.isEmpty(researchTitleStr)) {
            researchTitle.setText(researchTitleStr);
        }
        features = AboutConfigProvider.from(activity).getFeatures();
        // Same rule as the FAQ row, with isShowUserResearch and userResearchUrl.
        researchLayout.setVisibility(features != null && features.isShowUserResearch
                && !TextUtils.isEmpty(features.userResearchUrl) ? View.VISIBLE : View.GONE);
        researchLayout.setOnClickListener(this);

        shareLayout = view.findViewById(R.id.share_layout);
        shareLayout.setOnClickListener(this);
        feedbackLayout = view.findViewById(R.id.feedback_layout);
        feedbackDesc = view.findViewById(R.id.feedback_desc);
        // LinkMovementMethod makes the links in the HTML description respond to taps; plain text
        // set from Html.fromHtml would show them but not act on them.
        feedbackDesc.setMovementMethod(LinkMovementMethod.getInstance());
        feedbackDesc.setText(Html.fromHtml(getString(R.string.about_feedback_desc)));
        feedbackDesc.setOnClickListener(this);
        authorDesc = view.findViewById(R.id.author_desc);
        authorDesc.setOnClickListener(this);

        /** Updater */
        updateLayout = view.findViewById(R.id.update_layout);
        updateLayout.setOnClickListener(this);
        updateTitle = view.findViewById(R.id.update_title);
        updateDesc = view.findViewById(R.id.update_desc);

        /** Reward */
        rewardLayout = view.findViewById(R.id.reward_layout);
        boolean showReward = false;
        // The reward row is shown only when the resource flag is true and
        // UrlUtils.isRestricted returns false. A missing config or alliance is passed as
        // false.
        if (getResources().getBoolean(R.bool.about_reward)) {
            AboutConfig config = AboutConfigProvider.from(activity).getConfig();
            AboutConfig.AllianceInfo alliance = config == null ? null : config.alliance;
            showReward = !UrlUtils.isRestricted(activity, alliance != null && alliance.isCooking);
        }
        rewardLayout.setVisibility(showReward ? View.VISIBLE : View.GONE);
        rewardPrefix = view.findViewById(R.id.reward_prefix);
        rewardOne = view.findViewById(R.id.reward1);
        reward2 = view.findViewById(R.id.reward2);
        // reward2 is always hidden here, so its click branch in onClick can only be reached if
        // another caller makes it visible.
        reward2.setVisibility(View.GONE);
        rewardPrefix.setOnClickListener(this);
        // Listeners are attached only to reward labels that already have text from the layout; the
        // later PayPal relabel of rewardOne does not change this decision.
        if(!TextUtils.isEmpty(rewardOne.getText())) {
            rewardOne.setOnClickListener(this);
        }
        if(!TextUtils.isEmpty(reward2.getText())) {
            reward2.setOnClickListener(this);
        }

        // The agreement block is shown only when UrlUtils.isChinaRegion is true, but its rows get
        // listeners in every region.
        view.findViewById(R.id.ag_layout).setVisibility(UrlUtils.isChinaRegion(activity)?View.VISIBLE:View.GONE);
        priCollectInfo = view.findViewById(R.id.pri_collect_info);
        priCollectInfo.setOnClickListener(this);
        priPermission = view.findViewById(R.id.pri_permission);
        priPermission.setOnClickListener(this);
        priPermissionMan = view.findViewById(R.id.pri_permission_man);
        priPermissionMan.setOnClickListener(this);
        thirdShareInfo = view.findViewById(R.id.third_share_info);
        thirdShareInfo.setOnClickListener(this);
        thirdSdk = view.findViewById(R.id.third_sdk);
        thirdSdk.setOnClickListener(this);
        agUserService = view.findViewById(R.id.ag_u_s);
        agUserService.setOnClickListener(this);
        agPrivacy = view.findViewById(R.id.ag_p);
        agPrivacy.setOnClickListener(this);

        beianText = view.findViewById(R.id.beian);
        beianText.setOnClickListener(this);
        if (UrlUtils.isChinaRegion(activity) && !TextUtils.isEmpty("")) {
            beianText.setVisibility(View.VISIBLE);
            beianText.setText(Html.fromHtml(getString(R.string.beian, "")));
        }

        // 内容区最大高度为屏幕高度的 11/24
        ScrollViewWithMaxHeight contentLayout = view.findViewById(R.id.content_layout);
        // Multiplying before dividing keeps integer precision: a screen height of 1920 gives 1920
        // * 11 = 21120, and 21120 / 24 = 880 pixels.
        contentLayout.maxHeight = SystemInfoHelper.getScreenSize(activity)[1] * 11 / 24;
        // The scrollbar stays visible instead of fading, so the capped content area shows that it
        // can be scrolled.
        contentLayout.setScrollbarFadingEnabled(false);

        // new Handler() binds to the calling thread's looper, so DelayedRunnable runs on the UI
        // thread one second after the view is set up.
        new Handler().postDelayed(new DelayedRunnable(contentLayout,0), DateUtils.SECOND_IN_MILLIS);

        String version = SystemInfoHelper.getVersionInfo(activity)[0];
        if(!TextUtils.isEmpty(version)) {
            // A version of 2.1 turns the title "About" into "About 2.1"; an empty version leaves
            // the title unchanged.
            title.append(" " + version);
        }

        rateLayout.setVisibility(View.VISIBLE);

        // Reads the stored update response; when it is null or empty, the update row keeps its
        // layout visibility and releaseInfo stays null.
        String updateResponse = SystemInfoHelper.getString(activity, "update_response", null);
        if(!TextUtils.isEmpty(updateResponse)) {
            try {
                releaseInfo = JsonParser.parseObject(updateResponse, ReleaseInfo.class, JsonConfig.global,
                        JsonParser.defaultFeatures, new JsonParam[0]);
                // The update row replaces the feedback row only when the stored release's version
                // code is greater than the installed one, for example 42 against 40.
                if(releaseInfo != null && releaseInfo.getVersionCode() > SystemInfoHelper.getVersionCode(activity)) {
                    updateLayout.setVisibility(View.VISIBLE);
                    feedbackLayout.setVisibility(View.GONE);

                    // With an attraction of "Faster sync" and a version of "2.2", the description
                    // reads "Faster sync." and the title ends with "(2.2)".
                    updateDesc.setText(releaseInfo.getAttraction() + ".");
                    updateTitle.append("(" + releaseInfo.getVersion() + ")");
                }
            }catch(Exception e) {
            }
        }
        // When SystemInfoHelper.isPackageEnabled reports this payment app package as enabled,
        // rewardOne's label is switched to the PayPal string.
        if(SystemInfoHelper.isPackageEnabled(activity, "com.paypal.android.p2pmobile", true)) {
            rewardOne.setText(R.string.about_reward_paypal);
        }

        networkChecker = new NetworkChecker();

        // The banner loads only when the arguments carry "showa" set to true and the inherited
        // adManager is non-null.
        if (getArguments() != null && getArguments().getBoolean("showa", false)) {
            String adUnitId = getString(R.string.ad_unit_id_about);
            if(adManager != null) {
                adManager.loadBanner(view.findViewById(R.id.alayout), adUnitId);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Branches are tested in order and the first matching id wins; the featuresLink branch
        // checks for null first because that view may be missing from the layout.
        int id = view.getId();
        if(id == title.getId()) {
            // A tap within 500 ms of the previous one counts as consecutive; a slower tap restarts
            // the count at 1.
            long now = System.currentTimeMillis();
            if(now - lastClickTime >= 500) {
                clickCount = 1;
            }else {
                clickCount ++;
            }
            lastClickTime = now;

            if(clickCount >= 1) {
                clickCount = 1;
            }
        }else if(id == rateTitle.getId() || id == rateDesc.getId()) {
            // Opens the market listing for this app's own package, using whichever market package
            // SystemInfoHelper.getMarketPackage picks.
            if(networkChecker.isConnected()) {
                SystemInfoHelper.openMarket(activity, activity.getPackageName(),
                        SystemInfoHelper.getMarketPackage(activity), false);
            }
        }else if (featuresLink != null && id == featuresLink.getId()) {
            if(networkChecker.isConnected()) {
                AboutConfig.AboutFeatures features = AboutConfigProvider.from(activity).getFeatures();
                if(features != null) {
                    FileOpener.openWebPage(getActivity(), features.manualUrl, TextHelper.toStringOrEmpty(features.manualTitle),
                            "", "", null, "");
                }
            }
        }else if(id == faqLayout.getId()) {
            if(networkChecker.isConnected()) {
                AboutConfig.AboutFeatures features = AboutConfigProvider.from(activity).getFeatures();
                if(features != null) {
                    FileOpener.openWebPage(getActivity(), features.faqUrl, TextHelper.toStringOrEmpty(features.faqTitle),
                            "", "", null, "");
                }
            }
        }else if(id == researchLayout.getId()) {
            if(networkChecker.isConnected()) {
                AboutConfig.AboutFeatures features = AboutConfigProvider.from(activity).getFeatures();
                if(features != null) {
                    FileOpener.openWebPage(getActivity(), features.userResearchUrl, TextHelper.toStringOrEmpty(features.userResearchTitle),
                            "", "", null, "");
                }
            }
        }else if(id == updateLayout.getId()) {
            // Installs from a market, or releases not marked for direct download, go to the
            // release's market page; otherwise UpdateHelper downloads the release itself.
            if(networkChecker.isConnected() && releaseInfo != null) {
                if(UrlUtils.isFromMarket(activity) || !releaseInfo.isUpdateByDownload()) {
                    SystemInfoHelper.openMarket(activity, releaseInfo.getPackageName(),
                            SystemInfoHelper.getMarketPackage(activity), true);
                }else {
                    UpdateHelper.getInstance(getActivity()).startDownload(releaseInfo);
                }
            }
        }else if (id == rewardOne.getId() || id == rewardPrefix.getId()) {
            // First tries to open an external payment app through a URI built from an encoded code
            // and the current time.
            if(networkChecker.isConnected()) {
                Activity hostActivity = getActivity();
                boolean launched = false;
                try {
                    String qrCode = URLEncoder.encode("https://qr.alipay.com/fkx00000example000000000", "utf-8");
                    String alipayUri = "alipayqr://platformapi/startapp?saId=10000007&clientVersion=3.7.0.0718&qrcode="
                            + qrCode + "%3F_s%3Dweb-other&_t=" + System.currentTimeMillis();
                    launched = InstallLauncher.getInstance().launch(hostActivity,
                            new Intent(Intent.ACTION_VIEW, Uri.parse(alipayUri)), false);
                } catch (UnsupportedEncodingException e) {
                    // utf-8 is always supported
                }
                // Alipay could not be opened, fall back to the in-app payment page
                if (!launched) {
                    UrlUtils.launch(hostActivity, new PayLauncher(0), null, true);
                }
            }
        }else if(id == reward2.getId()) {
            if(networkChecker.isConnected()) {
                Bundle bundle = new Bundle();
                // Opens ImageDialogFragment through UrlUtils.launch with an empty bundle.
                UrlUtils.launch(getActivity(), new ImageDialogFragment(0), bundle, false);
            }
        }else if(id == shareLayout.getId()) {
            // Shares a plain-text message built from the about_share_content template and the
            // download URL, through a system chooser titled with the share string.
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.about_share_content,
                    getString(R.string.about_download_url)));
            shareIntent.setType("text/plain");
            InstallLauncher.getInstance().launch(activity, Intent.createChooser(shareIntent,
                    activity.getText(R.string.share)), true);
        }else if (id == priCollectInfo.getId()) {
            // These legal pages add the app's package name as a query parameter, and unlike the
            // other rows they open without a connection check.
            FileOpener.openWebPage(getActivity(), "https://app.maker-site.example/common/collected_information?packageName=" + activity.getPackageName(),
                    getString(R.string.pri_collect_info), "", "", null, "");
        }else if (id == priPermission.getId()) {
            FileOpener.openWebPage(getActivity(), "https://app.maker-site.example/common/permission_list?packageName=" + activity.getPackageName(),
                    getString(R.string.pri_permission), "", "", null, "");

        }else if (id == priPermissionMan.getId()) {
            // This row opens the feedback screen instead of a web page.
            FeedbackHelper.openFeedback(activity);
        }else if (id == thirdShareInfo.getId()) {
            FileOpener.openWebPage(getActivity(), "https://app.maker-site.example/common/third_party_information_share?packageName=" + activity.getPackageName(),
                    getString(R.string.third_share_info), "", "", null, "");
        }else if (id == thirdSdk.getId()) {
            FileOpener.openWebPage(getActivity(), "https://app.maker-site.example/common/third_party_sdk?packageName=" + activity.getPackageName(),
                    getString(R.string.third_sdk), "", "", null, "");
        }else if (id == agUserService.getId()) {
            FileOpener.openWebPage(getActivity(), "https://app.maker-site.example/common/service_agreement?packageName=" + activity.getPackageName(),
                    getString(R.string.ag_u_s), "", "", null, "");
        }else if (id == agPrivacy.getId()) {
            FileOpener.openWebPage(getActivity(), "https://app.maker-site.example/common/privacy_policy?packageName=" + activity.getPackageName(),
                    getString(R.string.ag_p), "", "", null, "");
        }else if(id == feedbackDesc.getId()) {
            if(networkChecker.isConnected()) {
                String lang = UrlUtils.getLanguage(activity);
                // A language of "zh" or one starting with "zh-", such as "zh-CN", takes the
                // messaging-app path; any other value, such as "en-US", takes the email path.
                if(!TextUtils.isEmpty(lang) && ("zh".equalsIgnoreCase(lang) || lang.toLowerCase().indexOf("zh-") == 0)) {
                    String wechat = activity.getString(R.string.feedback_wechat_id);
                    Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                    // The ID is copied to the clipboard only when the messaging app actually
                    // launched; the tip toast naming the ID is shown in both cases.
                    if(InstallLauncher.getInstance().launch(activity, intent, false)) {
                        ClipboardHelper.copyText(activity, "WeChat ID", wechat, false);
                        ToastUtils.showFormatted(activity, R.string.wechat_feedback_tips, wechat);
                    }else {
                        ToastUtils.showFormatted(activity, R.string.wechat_feedback_tips, wechat);
                    }
                }else {
                    // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the toast
                    // shows the address before the launch in case no app handles it.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
                    intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_feedback_subject,
                            activity.getString(com.tencent.bugly.R.string.app_name)));
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    ToastUtils.showFormatted(activity, R.string.email_feedback_tips,
                            activity.getString(R.string.feedback_email));
                    InstallLauncher.getInstance().launch(activity, intent, false);
                }
            }
        }else if(id == authorDesc.getId()) {
            // A missing config, link, URL or title falls back one field at a time, so a config
            // that supplies only opUrl still gets the default op_title string.
            AboutConfig config = AboutConfigProvider.from(activity).getConfig();
            AboutConfig.OpLink opLink = config == null ? null : config.codekk;
            String op_url = null;
            String op_share_title = null;
            if (opLink != null){
                op_url = opLink.opUrl;
                op_share_title = opLink.opTitle;
            }
            if (TextUtils.isEmpty(op_url)) {
                op_url = "https://p.maker-site.example/";
            }
            if (TextUtils.isEmpty(op_share_title)) {
                op_share_title = activity.getString(R.string.op_title);
            }
            FileOpener.openWebPage(getActivity(), op_url,
                    op_share_title, "", activity.getString(R.string.op_share_attach),
                    null, activity.getString(R.string.app_name_ua));
        } else if (id == beianText.getId()) {
            // beianText opens a fixed government site with an empty page title.
            FileOpener.openWebPage(getActivity(), "https://beian.miit.gov.cn/", ""
                    , "", "", null, "");
        }
    }


}
