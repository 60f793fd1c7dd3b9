/*
 * Bundles Android text, font, theme and platform helpers around an abstract contract for font
 * loading and text transformation. Instances turn a stream or a font resource into a Typeface by
 * copying it into a temporary file that is deleted afterwards, and subclasses supply the abstract
 * caps, filter and callback behavior. The companion holds independent static helpers. Theme checks
 * run before styled attributes are read. Opening developer settings falls back to a guide dialog.
 * A user-agent string is cached per locale language in two shared fields. Further helpers cover
 * array reduction, coroutine bridging, TLS handshake capture, hashing and character filtering.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.view.allViews

import cn.trinea.developer.options.R

import com.google.android.gms.internal.ads.zzfwq

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Locale

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TextHelper {

    constructor()

    /**
     * The Int argument is ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(unused: Int)

    /**
     * Typeface.createFromFile needs a real path, so the stream is first copied into a temporary
     * file. Null comes back when no temp file is available, the copy fails, or the platform throws
     * a RuntimeException while parsing.
     */
    open fun createFromInputStream(context: Context, stream: InputStream): Typeface? {
        val file = FontFileUtils.getTempFile(context) ?: return null
        try {
            if (!FontFileUtils.copyToFile(file, stream)) return null
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            // The finally block deletes the temporary file on every path, including the early null
            // return after a failed copy, so no font copies pile up in the cache.
            file.delete()
        }
    }

    /**
     * Returns the entry closest to the requested style, or null for an empty array. Bit 1 of style
     * asks for bold (700, else 400) and bit 2 for italic, matching the Typeface style flags.
     */
    open fun findBestFont(fonts: Array<FontEntry>, style: Int): FontEntry? {
        val targetWeight = if ((style and 1) == 0) 400 else 700
        val italic = (style and 2) != 0
        var best: FontEntry? = null
        var bestScore = Int.MAX_VALUE
        for (font in fonts) {
            // Weight distance is doubled and an italic mismatch adds only 1, so italic decides
            // only between fonts equally far from the target weight. For style 3 (bold italic), a
            // 700 upright font scores 1 and beats a 600 italic font, which scores 200.
            val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.italic == italic) 0 else 1)
            // The comparison is strict, so on equal scores the earliest entry in the array is
            // kept.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }

    /**
     * The reason is handed to a runnable posted on the main looper, so the failure callback runs
     * on the UI thread whatever thread calls this.
     */
    open fun postFontRetrievalFailed(reason: Int) {
        Handler(Looper.getMainLooper()).post(FontCallbackRunnable(reason, 0, this))
    }

    /**
     * Works like createFromInputStream, but copies the raw resource with the given id. The path
     * and style arguments are not used here.
     */
    open fun createFromResourcesFontFile(context: Context, resources: Resources, id: Int, path: String?, style: Int): Typeface? {
        val file = FontFileUtils.getTempFile(context) ?: return null
        try {
            if (!FontFileUtils.copyResourceToFile(file, resources, id)) return null
            return Typeface.createFromFile(file.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            file.delete()
        }
    }

    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun setAllCaps(allCaps: Boolean)

    abstract fun setEnabled(enabled: Boolean)

    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun createFromResourceEntry(context: Context, entry: FontResourceEntry, resources: Resources, style: Int): Typeface?

    abstract fun createFromFontFiles(context: Context, fonts: Array<FontEntry>, style: Int): Typeface?

    abstract fun isEnabled(): Boolean

    abstract fun wrapTransformationMethod(method: TransformationMethod): TransformationMethod

    abstract fun onFontRetrieved(typeface: Typeface)

    companion object {
        // Kept as a JvmField array so that Java callers read the field directly instead of going
        // through a getter.
        @JvmField
        val firebaseReservedEvents = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"
        )
        // Short parameter-name prefixes kept as a static array beside the event names above.
        @JvmField
        val reservedParamPrefixes = arrayOf("_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid")
        // Each of these one-element arrays is passed to checkTheme, which requires the single
        // attribute to resolve in the current theme.
        @JvmField
        val colorPrimaryAttr = intArrayOf(R.attr.colorPrimary)
        @JvmField
        val colorPrimaryVariantAttr = intArrayOf(R.attr.colorPrimaryVariant)

        // Together with cachedLanguage, this caches the last built user agent. It is shared
        // process-wide and written without locking.
        @JvmField
        var cachedUserAgent: String? = null
        @JvmField
        val NO_DECISION = DecisionType("NO_DECISION", 1)
        // Language code the cached user agent was built for. userAgent rebuilds the string
        // whenever the current locale's language differs from it.
        @JvmField
        var cachedLanguage: String? = null

        // Uses the identity hash, so the result stays stable even when the object overrides
        // hashCode.
        @JvmStatic
        fun identityHexString(any: Any?): String = Integer.toHexString(System.identityHashCode(any))

        // Strips prefix only when s starts with it. For example, ("_abc", "_") gives "abc", while
        // ("a_bc", "_") is returned unchanged. A null or empty s or prefix returns s as given.
        @JvmStatic
        fun removePrefix(s: String?, prefix: String?): String? {
            var s1: String? = s
            if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(prefix)) {
                // indexOf returns 0 only for a match at the start, so any later occurrence or no
                // occurrence leaves the string unchanged.
                if (s1!!.indexOf(prefix!!) != 0) return s1
                s1 = s1.substring(prefix.length)
            }
            return s1
        }

        // Decodes flags into two booleans. Bit 1 clear means the first argument is true, and bit 2
        // set means the second is true. For example, flags 3 gives (false, true) and flags 0 gives
        // (true, false). Any dispatcher that is not a RequestImpl fails the cast.
        @JvmStatic
        fun dispatchWithFlags(dispatcher: RequestSource, request: RequestOptions?, flags: Int): TaskResult {
            return (dispatcher as RequestImpl).requestWith(
                (flags and 1) == 0,
                (flags and 2) != 0,
                request
            )
        }

        // Removes the single element only when its key matches. Otherwise the holder itself is
        // returned as the remaining context.
        @JvmStatic
        fun minusKey(context: ContextKeyHolder, key: ContextKey<*>): CoroutineContext {
            return if (context.key == key) EmptyCoroutineContext else context
        }

        // Walks only the indices that are present, so holes are skipped. Each entry is evaluated
        // with the arguments (value, index, array), the same arguments a script callback receives.
        @JvmStatic
        fun filterEntries(
            array: ObservableArray,
            mapper: ArrayReducer,
            evaluator: ArrayMapper,
            break_on_match: Boolean?,
            include_on_match: Boolean?
        ): ObservableArray {
            val result = ObservableArray()
            for (index in array.indexIterator()) {
                if (!array.isPresent(index)) continue
                val decision = evaluator.invoke(
                    mapper,
                    Arrays.asList<JsValue>(
                        array.getValueAt(index),
                        NumberValue(index.toDouble()),
                        array
                    )
                )
                // A decision equal to break_on_match stops the whole walk before that entry is
                // stored, so no later index is visited.
                if (decision.getValue().equals(break_on_match)) break
                // When include_on_match is given, only decisions equal to it are kept. When it is
                // null, every decision that did not break the loop is kept.
                if (include_on_match != null && !decision.getValue().equals(include_on_match)) continue
                // The stored item is the decision, not the original element, and it keeps its
                // original index, so the result can be sparse.
                result.put(index, decision)
            }
            return result
        }

        // Implements reduce (forward) and reduceRight (backward). It takes a callback and an
        // optional initial value, and calls the callback as (accumulator, value, index, array) on
        // each present element.
        @JvmStatic
        fun reduceArray(array: ObservableArray, callbackContext: ArrayReducer, args: ArrayList<*>, forward: Boolean): JsValue? {
            // The argument count must be 1 or 2. The checks run before anything is evaluated, so a
            // wrong count never evaluates the callback.
            EventLogger.checkAtLeast("reduce", 1, args)
            EventLogger.checkAtMost("reduce", 2, args)
            val value = (callbackContext.argumentValidator as Evaluator).evaluate(
                callbackContext,
                args[0] as JsValue
            )
            if (value !is JsFunction) throw IllegalArgumentException("Callback should be a method")

            var accumulator: JsValue?

            if (args.size == 2) {
                accumulator = (callbackContext.argumentValidator as Evaluator).evaluate(
                    callbackContext,
                    args[1] as JsValue
                )
                if (accumulator is JsError) throw IllegalArgumentException("Failed to parse initial value")
            } else {
                // With no initial value there is no element to seed from, so an empty array is
                // rejected here instead of reading a missing index below.
                if (array.size() == 0) throw IllegalStateException("Empty array with no initial value error")
                accumulator = null
            }

            val size = array.size()
            // The walk is described by a start, an inclusive limit and a step of +1 or -1, so one
            // loop serves both directions.
            var index = if (forward) 0 else size - 1
            val limit = if (forward) size - 1 else 0
            val step = if (forward) 1 else -1

            // Without an initial value the first visited element seeds the accumulator
            if (accumulator == null) {
                // The seed is read without an isPresent check, and the walk then starts one step
                // further on. For a single element, the loop below never runs and that element is
                // returned.
                accumulator = array.getValueAt(index)
                index += step
            }

            // Multiplying by step flips the test for backward walks. Forward over 3 elements after
            // seeding gives (2-1)*1=1, then 0, then -1, which stops. Backward gives (0-1)*-1=1,
            // then 0, then -1, which also stops.
            while ((limit - index) * step >= 0) {
                if (array.isPresent(index)) {
                    val callArgs = Arrays.asList<JsValue>(
                        accumulator,
                        array.getValueAt(index),
                        NumberValue(index.toDouble()),
                        array
                    )
                    accumulator = value.call(callbackContext, callArgs)
                    // An error result from any callback call aborts the reduction instead of being
                    // carried forward as the accumulator.
                    if (accumulator is JsError) throw IllegalStateException("Reduce operation failed")
                }
                index += step
            }
            return accumulator
        }

        @JvmStatic
        fun toStringOrEmpty(any: Any?): String {
            if (any == null) return ""
            if (any is String) return any
            return any.toString()
        }

        @JvmStatic
        fun charsEqualIgnoreCase(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
            // Exact matches return at once. Without ignoreCase, nothing further is compared.
            if (char1 == char2) return true
            if (!ignoreCase) return false
            val upper1 = Character.toUpperCase(char1)
            val upper2 = Character.toUpperCase(char2)
            if (upper1 == upper2) return true
            // Comparing lowercase forms of the uppercased chars also matches letters whose
            // uppercase forms differ but whose lowercase forms agree.
            return Character.toLowerCase(upper1) == Character.toLowerCase(upper2)
        }

        // Builds and shows a dialog explaining where developer options live on the current device.
        // The text is chosen from manufacturer-keyed string tables and whether the screen counts
        // as a tablet.
        @JvmStatic
        fun showDeveloperOptionsGuide(context: Context) {
            val ctx = context
            val manufacturerPages: MutableMap<String, Int> = WebSettingsCache.pageTable
            // The table is shared through WebSettingsCache and filled only when empty, so the
            // entries are added on the first call and reused afterwards.
            if (MapUtils.isEmpty(manufacturerPages)) {
                manufacturerPages["miui".lowercase(Locale.getDefault())] = R.string.dev_options_page_miui
                manufacturerPages["hyperos".lowercase(Locale.getDefault())] = R.string.dev_options_page_hyperos
                manufacturerPages["huawei".lowercase(Locale.getDefault())] = R.string.dev_options_page_huawei
                manufacturerPages["honor".lowercase(Locale.getDefault())] = R.string.dev_options_page_honor
                manufacturerPages["oppo".lowercase(Locale.getDefault())] = R.string.dev_options_page_oppo
                manufacturerPages["vivo".lowercase(Locale.getDefault())] = R.string.dev_options_page_vivo
                manufacturerPages["Samsung".lowercase(Locale.getDefault())] = R.string.dev_options_page_samsung
                manufacturerPages["OnePlus".lowercase(Locale.getDefault())] = R.string.dev_options_page_oneplus
                manufacturerPages["realme".lowercase(Locale.getDefault())] = R.string.dev_options_page_realme
            }
            val config = ctx.resources.configuration
            // Large and extra-large screens count as tablets.
            val isTablet = config != null && (config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
            // Both the table keys and the manufacturer are lowercased with the same default
            // locale, so lookups match regardless of the case Build reports.
            val manufacturer = WebSettingsCache.manufacturer().lowercase(Locale.getDefault())
            // Branches are tried in order. Tablet-specific pages for five keys come first, then
            // the per-manufacturer page, then the generic tablet page, and the generic page last.
            val pageDesc = when {
                isTablet && "miui".lowercase(Locale.getDefault()) == manufacturer -> ctx.getString(R.string.dev_options_page_miui_tablet)
                isTablet && "hyperos".lowercase(Locale.getDefault()) == manufacturer -> ctx.getString(R.string.dev_options_page_hyperos_tablet)
                isTablet && "vivo".lowercase(Locale.getDefault()) == manufacturer -> ctx.getString(R.string.dev_options_page_vivo_tablet)
                isTablet && "huawei".lowercase(Locale.getDefault()) == manufacturer -> ctx.getString(R.string.dev_options_page_huawei_tablet)
                isTablet && "Samsung".lowercase(Locale.getDefault()) == manufacturer -> ctx.getString(R.string.dev_options_page_samsung_tablet)
                manufacturerPages[manufacturer] != null -> ctx.getString(manufacturerPages[manufacturer]!!)
                isTablet -> ctx.getString(R.string.dev_options_page_default_tablet)
                else -> ctx.getString(R.string.dev_options_page_default)
            }
            val pathTable: MutableMap<String, Int> = WebSettingsCache.pathTable
            // This path table is also shared and filled lazily. Any manufacturer not in it falls
            // back to the default path string.
            if (MapUtils.isEmpty(pathTable)) {
                pathTable["miui".lowercase(Locale.getDefault())] = R.string.dev_options_path_miui
                pathTable["hyperos".lowercase(Locale.getDefault())] = R.string.dev_options_path_hyperos
                pathTable["huawei".lowercase(Locale.getDefault())] = R.string.dev_options_path_huawei
                pathTable["honor".lowercase(Locale.getDefault())] = R.string.dev_options_path_honor
                pathTable["oppo".lowercase(Locale.getDefault())] = R.string.dev_options_path_oppo
                pathTable["vivo".lowercase(Locale.getDefault())] = R.string.dev_options_path_vivo
                pathTable["Samsung".lowercase(Locale.getDefault())] = R.string.dev_options_path_samsung
                pathTable["OnePlus".lowercase(Locale.getDefault())] = R.string.dev_options_path_oneplus
                pathTable["realme".lowercase(Locale.getDefault())] = R.string.dev_options_path_realme
            }
            val manufacturerLower = WebSettingsCache.manufacturer().lowercase(Locale.getDefault())
            val pathId = pathTable[manufacturerLower] ?: R.string.dev_options_path_default
            val pathDesc = ctx.getString(pathId)
            // A page description of the form "A -> B" produces a step that names page A and its
            // sub-page B. Only the first two parts are used, and a string without the separator
            // uses the single-page wording.
            val step1 = if (pageDesc.contains(" -> ")) {
                val parts = pageDesc.split(" -> ").dropLastWhile { it.isEmpty() }
                if (parts.size > 1) ctx.getString(R.string.dev_options_guide_step_1_with_sub_page, parts[0], parts[1])
                else ctx.getString(R.string.dev_options_guide_step_1, pageDesc)
            } else {
                ctx.getString(R.string.dev_options_guide_step_1, pageDesc)
            }
            val step2 = ctx.getString(R.string.dev_options_guide_step_2, pathDesc)
            val tv = TextView(ctx)
            // The three paragraphs are joined with HTML line breaks, so Html.fromHtml renders them
            // as separated blocks in one TextView.
            tv.text = Html.fromHtml("$step1<br/><br/>$step2<br/><br/>${ctx.getString(R.string.dev_options_guide_suffix)}")
            tv.setLineSpacing(0f, 1.4f)
            // Converts dp to pixels, rounding to nearest through the +0.5 before truncation. At
            // density 1.33, 24dp gives 31.92+0.5, which becomes 32px.
            val dp24 = (24 * ctx.resources.displayMetrics.density + 0.5f).toInt()
            val dp16 = (16 * ctx.resources.displayMetrics.density + 0.5f).toInt()
            tv.setPadding(dp24, dp16, dp24, 0)
            tv.setTextSize(16f)
            val attrs = ctx.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
            // If the theme lacks textColorPrimary, a fixed dark grey is used as the fallback.
            val textColor = attrs.getColor(0, 0xFF333333.toInt())
            attrs.recycle()
            tv.setTextColor(textColor)
            val dialog = AlertDialog.Builder(ctx)
                .setTitle(R.string.dev_options_guide_title)
                .setView(tv)
                .setPositiveButton(R.string.ok, null)
                .create()
            ApiLevelChecker.showDialog(ctx, dialog)
            // The positive button is looked up only after showDialog, and it is null-checked
            // because the dialog may not have created its buttons.
            val btn = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            if (btn != null) {
                btn.setAllCaps(false)
                try {
                    val outValue = TypedValue()
                    // The platform colorPrimary attribute is tried first. If it is absent, an
                    // app-defined attribute named colorPrimary is looked up by name. Any failure
                    // leaves the default button color.
                    if (ctx.theme.resolveAttribute(android.R.attr.colorPrimary, outValue, true)) {
                        btn.setTextColor(outValue.data)
                    } else {
                        val resId = ctx.resources.getIdentifier("colorPrimary", "attr", ctx.packageName)
                        if (ctx.theme.resolveAttribute(resId, outValue, true)) {
                            btn.setTextColor(outValue.data)
                        }
                    }
                } catch (e: Exception) {}
                // The custom listener replaces the handler attached by setPositiveButton, so
                // clicks go to GuideButtonClickListener with the context and dialog.
                btn.setOnClickListener(GuideButtonClickListener(ctx, dialog))
            }
            val handler = Handler(Looper.getMainLooper())

            val updateRunnable = DialogRunnable(dialog, ctx, handler, 2, false)

            handler.post(updateRunnable)
            // Removing the callbacks on dismiss stops the posted runnable from running against a
            // closed dialog.
            dialog.setOnDismissListener { handler.removeCallbacks(updateRunnable) }
        }

        @JvmStatic
        fun isDevelopmentSettingsEnabled(context: Context): Boolean {
            try {
                if (ApiLevelChecker.isAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)
                    && Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1
                ) {
                    return true
                }
                if (Settings.Secure.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
                    return true
                }
            } catch (e: Exception) {
            }
            return false
        }

        @JvmStatic
        fun openDeveloperOptions(context: Context, showGuide: Boolean) {
            if (!isDevelopmentSettingsEnabled(context)) {
                if (showGuide) showDeveloperOptionsGuide(context)
                return
            }
            var success = false
            // For one manufacturer, a vendor activity is tried first. Success returns immediately,
            // skipping the guide logic at the end.
            if ("vivo".equals(Build.MANUFACTURER, ignoreCase = true)) {
                val intent = Intent()
                intent.setComponent(ComponentName("com.android.settings", "com.vivo.settings.DevelpmentSettingsActivity2"))
                if (InstallLauncher.getInstance().launch(context, intent, false)) return
            }
            if (ApiLevelChecker.isAtLeast(Build.VERSION_CODES.P)) {
                // null when no usable development settings screen could be resolved
                val launchIntent: Intent? = synchronized(PackageManager::class.java) {
                    var intent = Intent().apply {
                        component = ComponentName("com.android.settings", "com.android.settings.Settings\$DevelopmentSettingsDashboardActivity")
                    }
                    val packageManager = context.packageManager
                    // When packageManager is null, no lookup is done and the dashboard intent is
                    // launched as-is.
                    if (packageManager != null && MapUtils.isEmpty(packageManager.queryIntentActivities(intent, 0))) {
                        intent = Intent().apply { component = ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings") }
                        if (MapUtils.isEmpty(packageManager.queryIntentActivities(intent, 0))) {
                            intent = Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)
                            val resolveInfos = packageManager.queryIntentActivities(intent, 0)
                            if (MapUtils.isEmpty(resolveInfos)) return@synchronized null
                            // A single match whose activity name ends with
                            // ".DevelopmentSettingsDisabledActivity" is the placeholder shown when
                            // the feature is off, so it counts as no usable screen. The suffix is
                            // 36 characters long, which the lastIndexOf comparison checks.
                            if (resolveInfos.size <= 1) {
                                val resolveInfo = resolveInfos[0]
                                if (resolveInfo != null) {
                                    val activityInfo = resolveInfo.activityInfo
                                    if (activityInfo != null && !TextUtils.isEmpty(activityInfo.name)) {
                                        val lastIndexOf = resolveInfo.activityInfo.name.lastIndexOf(".DevelopmentSettingsDisabledActivity")
                                        if (lastIndexOf != -1 && lastIndexOf == resolveInfo.activityInfo.name.length - 36) {
                                            return@synchronized null
                                        }
                                    }
                                }
                            }
                        }
                    }
                    intent
                }
                if (launchIntent != null) {
                    success = InstallLauncher.getInstance().launch(context, launchIntent, false)
                }
            } else {
                // Below API 28, Lollipop and later try the explicit activity before the generic
                // action. Older releases try them in the opposite order.
                if (ApiLevelChecker.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    val intent =
                        Intent().apply { component = ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings") }
                    if (InstallLauncher.getInstance().launch(context, intent, false) || InstallLauncher.getInstance()
                            .launch(context, Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS), false)
                    ) {
                        success = true
                    }
                } else if (InstallLauncher.getInstance()
                        .launch(context, Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS), false)
                ) {
                    success = true
                } else {
                    val intent = Intent().apply {
                        component = ComponentName("com.android.settings", "com.android.settings.DevelopmentSettings")
                    }
                    if (InstallLauncher.getInstance().launch(context, intent, false)) {
                        success = true
                    }
                }
            }
            // The guide is shown only when every launch attempt failed and the caller asked for
            // it.
            if (!success && showGuide) showDeveloperOptionsGuide(context)
        }

        // Builds an agent of the form "<release>; <lang>-<country>; <model>" and formats it into a
        // resource template. For example, release "14", locale zh_CN and model "X" give "14;
        // zh-cn; X". The result is cached until the locale language changes.
        @JvmStatic
        fun userAgent(context: Context): String? {
            var userAgentStr: String?
            val locale: Locale? = UrlUtils.getLocale(context)
            // The cache is reused only when a locale exists and its language equals the cached
            // one. A null locale always rebuilds.
            if (locale != null && cachedLanguage != null && cachedLanguage == locale.language) {
                userAgentStr = cachedUserAgent
            } else {
                // The language is recorded before the string is built, so the pair of cache fields
                // is updated together at the end of this branch.
                cachedLanguage = locale?.language
                val agentBuilder = StringBuilder()
                val release = Build.VERSION.RELEASE
                if (!TextUtils.isEmpty(release)) {
                    // A release string that does not start with a digit is reported as "3.0", and
                    // an empty one as "1.0".
                    if (Character.isDigit(release[0])) agentBuilder.append(release)
                    else agentBuilder.append("3.0")
                } else {
                    agentBuilder.append("1.0")
                }
                agentBuilder.append("; ")
                val lang = locale?.language
                if (lang != null) {
                    var modifiedLang = lang
                    // Java's Locale still reports the old ISO codes iw, in and ji, so they are
                    // mapped to he, id and yi.
                    if ("iw" == lang) modifiedLang = "he"
                    else if ("in" == lang) modifiedLang = "id"
                    else if ("ji" == lang) modifiedLang = "yi"
                    agentBuilder.append(modifiedLang)
                    val country = locale!!.country
                    if (country != null) {
                        agentBuilder.append("-")
                        agentBuilder.append(country.lowercase(Locale.getDefault()))
                    }
                } else {
                    agentBuilder.append("en")
                }
                agentBuilder.append(";")
                // The model is added only on release builds, when the codename is "REL".
                if ("REL" == Build.VERSION.CODENAME) {
                    val model = Build.MODEL
                    if (model.isNotEmpty()) {
                        agentBuilder.append(" ")
                        agentBuilder.append(model)
                    }
                }
                val mobileSuffix = context.resources.getText(R.string.web_user_agent_target_content).toString()
                userAgentStr = String.format(
                    context.resources.getText(R.string.web_user_agent).toString(),
                    agentBuilder,
                    mobileSuffix
                )
                cachedUserAgent = userAgentStr
            }
            // Every returned string goes through stripControlChars, so only printable ASCII
            // reaches callers. Empty or null results are returned as they are.
            return if (!TextUtils.isEmpty(userAgentStr)) stripControlChars(userAgentStr) else userAgentStr
        }

        @JvmStatic
        fun View.notifyPoolingContainers() {
            for (view in allViews) {
                var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as PoolingContainerListenerHolder?
                if (holder == null) {
                    holder = PoolingContainerListenerHolder()
                    view.setTag(R.id.pooling_container_listener_holder_tag, holder)
                }
                val listeners = holder.listeners
                // Listeners are released from last to first, so those added later are released
                // before earlier ones.
                for (i in listeners.lastIndex downTo 0) {
                    listeners[i].onRelease()
                }
            }
        }

        // Combines the element with the given context using the plus operator, so entries in
        // context with the same key take precedence.
        @JvmStatic
        fun withContext(plus: ContextKeyHolder, context: CoroutineContext): CoroutineContext = plus + context

        // Dispatches the error and the caller's continuation to a runnable on the Default
        // dispatcher, then returns COROUTINE_SUSPENDED. The caller stays suspended until that
        // runnable resumes it, and the Nothing type means it never returns normally.
        @JvmStatic
        suspend fun handleCoroutineError(error: Throwable): Nothing {
            suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
                Dispatchers.Default.dispatch(continuation.context, DialogRunnable(continuation, error, 10, false))
                COROUTINE_SUSPENDED
            }
        }

        // The cancellation action is registered before the flow starts, so a cancellation during
        // start still reaches the flow. The flow's result is delivered through the resume action.
        @JvmStatic
        suspend fun runSuspending(flow: SuspendableFlow): Any? = suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation(CancelAction(flow, 0))
            flow.start(ResumeAction(continuation, 12))
        }

        // Same bridge as runSuspending, but with a different action type and tag for both
        // cancellation and completion.
        @JvmStatic
        suspend fun awaitSuspending(flow: SuspendableFlow): Any? = suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation(CancelAction(flow, 1))
            flow.start(CompletionAction(continuation, 13))
        }

        @JvmStatic
        fun checkTheme(context: Context, themeAttributes: IntArray, themeName: String) {
            val array = context.obtainStyledAttributes(themeAttributes)
            for (i in themeAttributes.indices) {
                if (!array.hasValue(i)) {
                    array.recycle()
                    throw IllegalArgumentException(
                        StringFormatter.join("The style on this component requires your app theme to be ", themeName, " (or a descendant).")
                    )
                }
            }
            array.recycle()
        }

        @JvmStatic
        fun forwardToTarget(holder: TargetHolder, text: String?) {
            if (holder.getTarget() != null) {
                holder.getTarget()!!.accept(text)
            }
        }

        @JvmStatic
        fun obtainStyledAttributes(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int,
            vararg textAppearanceResIndices: Int
        ): TypedArray {
            checkCompatibleTheme(context, set, defStyleAttr, defStyleRes)
            checkTextAppearance(context, set, attrs, defStyleAttr, defStyleRes, *textAppearanceResIndices)
            return context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
        }

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            if (first !== second) {
                return first != null && first.equals(second)
            }
            return true
        }

        @JvmStatic
        fun stripControlChars(s: String?): String? {
            if (s == null) return null
            val builder = StringBuilder()
            for (i in 0 until s.length) {
                val charAt = s[i]
                if (charAt > '\u001f' && charAt < '\u007f') {
                    builder.append(charAt)
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun applyText(activity: Activity, text: CharSequence?) {
            activity.actionBar?.subtitle = text
        }

        // A font scale of 1.3 or more counts as large. The default scale is 1.0.
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean {
            return context.resources.configuration.fontScale >= 1.3f
        }

        @JvmStatic
        fun checkCompatibleTheme(context: Context, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
            val array = context.obtainStyledAttributes(set, StyleableAttrs.themeEnforcement, defStyleAttr, defStyleRes)
            val enforceMaterialTheme = array.getBoolean(1, false)
            array.recycle()
            if (enforceMaterialTheme) {
                val value = TypedValue()
                // An isMaterialTheme attribute that is missing or explicitly false triggers the
                // stricter Material check.
                if (!context.theme.resolveAttribute(R.attr.isMaterialTheme, value, true)
                    || value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0
                ) {
                    checkTheme(context, colorPrimaryVariantAttr, "Theme.MaterialComponents")
                }
            }
            checkTheme(context, colorPrimaryAttr, "Theme.AppCompat")
        }

        @JvmStatic
        fun significandBits(d: Double): Long {
            zzfwq.zzf(isFinite(d), "not a normal value")
            val exponent = Math.getExponent(d)
            val bits = java.lang.Double.doubleToRawLongBits(d) and 0xfffffffffffffL
            // Math.getExponent gives -1023 for zero and subnormals. These have no implicit bit, so
            // their bits are doubled (shifted left one) instead.
            if (exponent == -1023) {
                return bits + bits
            }
            return bits or 0x10000000000000L
        }

        @JvmStatic
        fun dimensionPixelSize(context: Context, array: TypedArray, index: Int, defaultValue: Int): Int {
            val value = TypedValue()
            // A value naming a theme attribute is resolved through the theme rather than read
            // directly.
            if (array.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                val themeArray = context.theme.obtainStyledAttributes(intArrayOf(value.data))
                val dimensionPixelSize = themeArray.getDimensionPixelSize(0, defaultValue)
                themeArray.recycle()
                return dimensionPixelSize
            }
            return array.getDimensionPixelSize(index, defaultValue)
        }

        @JvmStatic
        fun md5Hex(s: String?): String {
            if (s == null) return ""
            try {
                val instance = MessageDigest.getInstance("MD5")
                instance.update(s.toByteArray(Charset.defaultCharset()))
                val bs = instance.digest()
                val builder = StringBuilder()
                for (b in bs) {
                    var hex = Integer.toHexString(b.toInt() and 0xff)
                    // Each byte is padded to two digits, so byte 0x0a gives "0a" instead of "a",
                    // which keeps the output at a fixed length.
                    while (hex.length < 2) {
                        hex = "0$hex"
                    }
                    builder.append(hex)
                }
                return builder.toString()
            } catch (e: NoSuchAlgorithmException) {
                return ""
            }
        }

        @JvmStatic
        fun isNetworkConnected(context: Context): Boolean {
            // Without the network-state permission, this reports no connection.
            if (DarkModeHelper.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
                val systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
                val activeNetworkInfo = systemService.activeNetworkInfo
                if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isFinite(d: Double): Boolean {
            // Math.getExponent returns MAX_EXPONENT + 1 for NaN and both infinities, so every
            // finite double, including zero and subnormals, passes.
            return Math.getExponent(d) <= java.lang.Double.MAX_EXPONENT
        }

        @JvmStatic
        fun drawableFromTypedArray(context: Context, array: TypedArray, index: Int): Drawable? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val drawable = context.getDrawable(resourceId)
                    if (drawable != null) {
                        return drawable
                    }
                }
            }
            return array.getDrawable(index)
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            if (2 > radix || radix >= 37) {
                throw IllegalArgumentException("radix " + radix + " was not in valid range " + (2..36))
            }
        }

        @JvmStatic
        fun expandUserAgentTemplate(context: Context, template: String?, appName: String?): String? {
            if (!TextUtils.isEmpty(template)) {
                val versions = SystemInfoHelper.getVersionInfo(context)
                return stripControlChars(
                    template!!.replace("%an", appName!!).replace("%vn", versions[0]) + " pm/" + Build.MANUFACTURER + " vc/" + versions[1]
                )
            }
            return template
        }

        @JvmStatic
        @Throws(IOException::class)
        fun handshakeOf(session: SSLSession): TlsHandshake {
            val emptyCertificates = emptyList<java.security.cert.Certificate>()
            val cipherSuite = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuite")
            }
            val suite = okhttp3.CipherSuite.forJavaName(cipherSuite)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = okhttp3.TlsVersion.forJavaName(protocol)
            val peerCertificatesCopy = try {
                val peerCertificates = session.peerCertificates
                // A session with an unverified peer yields an empty peer list instead of
                // propagating SSLPeerUnverifiedException.
                if (peerCertificates != null) listOf(*peerCertificates) else emptyCertificates
            } catch (e: SSLPeerUnverifiedException) {
                emptyCertificates
            }
            val localCertificates = session.localCertificates
            return TlsHandshake(
                tlsVersion,
                suite,
                if (localCertificates != null) listOf(*localCertificates) else emptyCertificates,
                CertificateSupplier(peerCertificatesCopy)
            )
        }

        @JvmStatic
        fun toDebugString(continuation: Continuation<*>): String {
            if (continuation is DispatchingContinuation) {
                return continuation.toString()
            }
            val result = runCatching { "$continuation@${identityHexString(continuation)}" }
            return if (result.exceptionOrNull() != null) {
                continuation.javaClass.name + "@" + identityHexString(continuation)
            } else {
                result.getOrThrow()
            }
        }

        @JvmStatic
        fun typeForIndex(index: Int): Int {
            val types = intArrayOf(1, 2, 3, 4, 5, 6)
            for (type in types) {
                if (type - 1 == index) {
                    return type
                }
            }
            return 1
        }

        @JvmStatic
        fun colorStateListFromTypedArray(context: Context, array: TypedArray, index: Int): ColorStateList? {
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = context.resources.getColorStateList(resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return array.getColorStateList(index)
        }

        @JvmStatic
        fun checkTextAppearance(
            context: Context,
            set: AttributeSet?,
            attrs: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int,
            vararg textAppearanceResIndices: Int
        ) {
            val array = context.obtainStyledAttributes(set, StyleableAttrs.themeEnforcement, defStyleAttr, defStyleRes)
            var valid = false
            if (!array.getBoolean(2, false)) {
                array.recycle()
                return
            }
            if (textAppearanceResIndices.isNotEmpty()) {
                val themeArray = context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
                valid = true
                for (index in textAppearanceResIndices) {
                    // -1 is the default passed in, so it marks an attribute with no resource
                    // reference. One missing index fails the whole check.
                    if (themeArray.getResourceId(index, -1) == -1) {
                        valid = false
                        break
                    }
                }
                themeArray.recycle()
            } else if (array.getResourceId(0, -1) != -1) {
                valid = true
            }
            array.recycle()
            if (!valid) {
                throw IllegalArgumentException("This component requires that you specify a valid TextAppearance attribute. Update your app theme to inherit from Theme.MaterialComponents (or a descendant).")
            }
        }

        @JvmStatic
        fun colorStateListFromStyledAttributes(context: Context, attributes: AttributeHolder, index: Int): ColorStateList? {
            val array = attributes.typedArray
            if (array.hasValue(index)) {
                val resourceId = array.getResourceId(index, 0)
                if (resourceId != 0) {
                    val list = context.resources.getColorStateList(resourceId)
                    if (list != null) {
                        return list
                    }
                }
            }
            return attributes.getColorStateList(index)
        }
    }
}
