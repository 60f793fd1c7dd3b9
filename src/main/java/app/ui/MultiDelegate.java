/*
 * Bundles many unrelated callback and helper roles into one class whose behavior depends on the
 * Object held in target and, for the switch-based methods, on the integer kind. Each method casts
 * target to the type it needs, so a caller must pair a method only with an instance built around a
 * matching target. For example, the header methods expect an ArrayList of alternating names and
 * values, the protobuf writers a ProtoOutput, the layout and animation hooks a RecyclerView or
 * LayoutManagerImpl, and the digest and size methods a ByteBuffer. Constructors store a given
 * target, a slice of a given buffer, or a fresh collection or executor chosen from kind. A target
 * of the wrong type fails at the first cast with a ClassCastException.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.trinea.developer.options.R;

import com.google.android.gms.internal.ads.zzahm;
import com.google.android.gms.internal.ads.zzbat;
import com.google.android.gms.internal.ads.zzbno;
import com.google.android.gms.internal.ads.zzbyc;
import com.google.android.gms.internal.ads.zzcas;
import com.google.android.gms.internal.ads.zzcav;
import com.google.android.gms.internal.ads.zzfpp;
import com.google.android.gms.internal.ads.zzfqs;
import com.google.android.gms.internal.ads.zzgee;

import java.lang.reflect.Type;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MultiDelegate implements ViewBoundsCallback, MenuBuilderCallback, MenuPresenterCallback, ApiCallback, WindowInsetsListener, DigestSource, CompleterResolver, PermissionResultCallback, CancelCallback, zzahm, ConnectionFailureCallback, zzfqs, zzcas, TypeHolder, zzgee {
    // Selects which of the implemented roles this instance plays.
    public final int kind;

    /**
     * Receiver of every delegated call, cast per method; public and non-final, so it may be
     * reassigned from outside, and the kind 20 constructor leaves it null.
     */
    public Object target;

    /**
     * Stores the target as given; nothing checks that its type fits kind.
     */
    public MultiDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The result is the left padding of the LayoutManagerImpl target.
     */
    @Override
    public int getItemCount() {
        return ((LayoutManagerImpl) this.target).getPaddingLeft();
    }

    /**
     * Forwards to the CompatDelegate's window callback with feature id 108 whatever kind is; a
     * missing callback is skipped and true is still returned.
     */
    @Override
    public boolean onMenuOpened(MenuModel menu) {
        Window.Callback cb = ((CompatDelegate) this.target).window.getCallback();
        if (cb != null) {
            cb.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Only kind 2 handles selection; any other kind reports false without touching the item.
        switch (kind) {
            case 2: {
                // The ActionMenuView's click listener must be a ToolbarItemClickHandler, or the
                // cast below fails.
                MenuItemClickHandler clickListener = ((ActionMenuView) target).mOnMenuItemClickListener;
                boolean handled = false;
                if (clickListener != null) {
                    ToolbarItemClickHandler toolbarHandler = (ToolbarItemClickHandler) clickListener;
                    Toolbar toolbar = (Toolbar) toolbarHandler.toolbar;
                    Iterator iterator = ((CopyOnWriteArrayList) toolbar.mMenuHostHelper.mMenuProviders).iterator();
                    // The path continues only with an empty provider list; any registered provider
                    // makes Unreachable.error throw with the iterator.
                    if (iterator.hasNext()) {
                        throw Unreachable.error(iterator);
                    }
                    // The result comes from the window callback of the action bar behind the
                    // toolbar listener, with feature id 0; it stays false when either listener is
                    // null.
                    ToolbarItemListener toolbarListener = toolbar.mOnMenuItemClickListener;
                    if (toolbarListener != null) {
                        handled = ((ToolbarActionBarCompat) ((CallbackRelay) toolbarListener).target).windowCallback.onMenuItemSelected(0, menuItem);
                    }
                }
                return handled;
            }
            default:
                return false;
        }
    }

    /**
     * Takes the holder out of the scrap, marks it as animating and pins it against recycling, then
     * either animates a move or queues it for removal. The move destination comes from
     * preLayoutInfo and the start from postLayoutInfo, and a null postLayoutInfo falls back to the
     * view's current left and top.
     */
    public void animateChange(RecyclerView.ViewHolder viewHolder, ItemBounds preLayoutInfo, ItemBounds postLayoutInfo) {
        RecyclerView rv = (RecyclerView) this.target;
        rv.mRecycler.unscrapView(viewHolder);
        rv.addAnimatingView(viewHolder);
        viewHolder.setIsRecyclable(false);
        ItemAnimatorImpl itemAnimator = (ItemAnimatorImpl) rv.mItemAnimator;
        int toLeft = preLayoutInfo.left;
        int toTop = preLayoutInfo.top;
        View view = viewHolder.itemView;
        int fromLeft = postLayoutInfo == null ? view.getLeft()
                : postLayoutInfo.left;
        int fromTop = postLayoutInfo == null ? view.getTop()
                : postLayoutInfo.top;
        boolean animating;
        // A move is animated only for a holder that is not removed and whose position changed;
        // e.g. pre (10,20) and post (10,50) lay the view out at (10,50) and call animateMove with
        // (10,20) then (10,50).
        if (!viewHolder.isRemoved()
                && (toLeft != fromLeft || toTop != fromTop)) {
            // Lays the view out at the start position, keeping its current size.
            view.layout(fromLeft, fromTop,
                    fromLeft + view.getWidth(),
                    fromTop + view.getHeight());
            animating = itemAnimator.animateMove(
                    viewHolder, toLeft, toTop, fromLeft, fromTop);
        } else {
            // Otherwise any running animation is reset and the holder joins pendingRemovals, which
            // always counts as animating.
            itemAnimator.resetAnimation(viewHolder);
            itemAnimator.pendingRemovals.add(viewHolder);
            animating = true;
        }
        // The animation runner is posted only when the animator reported work.
        if (animating) {
            rv.postAnimationRunner();
        }
    }

    @Override
    public void onFailure(ApiCall call, Throwable th) {
        // Kind 3 reports the failure to the AdapterUpdater as a null result; every other kind
        // resumes the suspended call with a failure wrapping the throwable.
        switch (kind) {
            case 3:
                AdapterUpdater.onAllianceLoaded((AdapterUpdater) this.target, null);
                break;
            default:
                ((SuspendedCall) this.target).resumeWith(RuntimeSupport.createFailure(th));
                break;
        }
    }

    @Override
    public int getDecoratedLeft(View child) {
        ItemLayoutParams lp = (ItemLayoutParams) child.getLayoutParams();
        // Moves the left edge out by the decoration inset and the margin; e.g. left 40, inset 8
        // and margin 4 give 28.
        return child.getLeft() - ((ItemLayoutParams) child.getLayoutParams()).decorInsets.left - lp.leftMargin;
    }

    /**
     * ZigZag encoding: n >> 63 is 0 for non-negative n and -1 for negative, XORed with 2n, so 0,
     * -1, 1 and -2 map to 0, 1, 2 and 3, and small values of either sign stay short as varints.
     */
    public void writeSInt64(int fieldNumber, long n) throws ProtoWriteException {
        ((ProtoOutput) this.target).writeUInt64(fieldNumber,
                (n >> 63) ^ (n + n));
    }

    @Override
    public void onResult(ApiCall call, ApiResponse response) {
        // Kind 3 reads the body as an ApiResult; any other kind resumes the suspended call with
        // the raw response and leaves status checks to the resumed code.
        switch (kind) {
            case 3: {
                AdapterUpdater presenter = (AdapterUpdater) this.target;
                ApiResult res = (ApiResult) response.body;
                // A missing body is handled like a failure: the updater gets null.
                if (res == null) {
                    AdapterUpdater.onAllianceLoaded(presenter, null);
                } else {
                    // Success needs code 0 and non-null data; an empty alliance array hides the
                    // list, header and layout instead of updating the adapter.
                    if (res.getCode() == 0) {
                        AllianceResponse data = (AllianceResponse) res.getData();
                        if (data != null) {
                            if (MapUtils.isEmpty(data.getAllianceArray())) {
                                PromotionPanel view = (PromotionPanel) presenter.extra;
                                view.context.getString(R.string.alliance_empty);
                                view.brotherList.setVisibility(View.GONE);
                                view.setHeaderVisibility(View.GONE);
                                view.brotherLayout.setVisibility(View.GONE);
                                return;
                            }
                            AdapterUpdater.onAllianceLoaded(presenter, data);
                            return;
                        }
                    }
                    // Any other code, or code 0 with null data, hides the same three views as the
                    // empty case.
                    PromotionPanel view = (PromotionPanel) presenter.extra;
                    res.getMessage();
                    view.brotherList.setVisibility(View.GONE);
                    view.setHeaderVisibility(View.GONE);
                    view.brotherLayout.setVisibility(View.GONE);
                }
                break;
            }
            default:
                ((SuspendedCall) this.target).resumeWith(response);
                break;
        }
    }

    @Override
    public void updateDigests(MessageDigest[] digests, long offset, int length) {
        // Reads bytes offset to offset + length of the shared buffer; offset is narrowed to int,
        // so it must fit in the buffer's index range.
        ByteBuffer readOnly;
        // Limit, position and slice change or read the shared buffer's state, so they are done
        // together under its lock; the limit is set first so that a position past the old limit is
        // not rejected.
        synchronized ((ByteBuffer) this.target) {
            ((Buffer) this.target).limit(((int) offset) + length);
            ((Buffer) this.target).position((int) offset);
            readOnly = ((ByteBuffer) this.target).slice();
        }
        // update consumes the slice by moving its position to the limit, so each digest first
        // rewinds it to 0 and every digest sees the same bytes.
        for (MessageDigest messageDigest : digests) {
            ((Buffer) readOnly).position(0);
            messageDigest.update(readOnly);
        }
    }

    /**
     * Asks the CompatDelegate to close its action menu; allMenusAreClosing is not consulted.
     */
    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        CompatDelegate delegate = (CompatDelegate) this.target;
        delegate.checkCloseActionMenu(menu);
    }

    /**
     * Copies the alternating name/value list into a new array for HeaderList, so later edits to
     * the list do not reach it.
     */
    public HeaderList build() {
        return new HeaderList((String[]) ((ArrayList) this.target).toArray(new String[0]));
    }

    @Override
    public int getDecoratedRight(View child) {
        ItemLayoutParams lp = (ItemLayoutParams) child.getLayoutParams();
        // Moves the right edge out by the decoration inset and the margin; e.g. right 200, inset 8
        // and margin 4 give 212.
        return child.getRight() + ((ItemLayoutParams) child.getLayoutParams()).decorInsets.right + lp.rightMargin;
    }

    /**
     * Writes a start-group tag (wire type 3), the message's fields through the schema into the
     * stream's wrapper, then an end-group tag (wire type 4); the end tag marks the boundary, so no
     * length prefix is written.
     */
    public void writeGroup(int fieldNumber, Object value, ProtoSchema schema) throws ProtoWriteException {
        ProtoOutput stream = (ProtoOutput) this.target;

        ProtoMessage groupValue = (ProtoMessage) value;
        stream.writeTag(fieldNumber, 3);
        schema.writeTo(groupValue, stream.wrapper);
        stream.writeTag(fieldNumber, 4);
    }

    public void writeBytes(int fieldNumber, ByteSequence value) throws ProtoWriteException {
        ((ProtoOutput) this.target).writeBytes(fieldNumber, value);
    }

    /**
     * Synchronized on this instance; removing a route that is not in the set leaves it unchanged.
     */
    public synchronized void removeRoute(ConnectionRoute route) {
        RuntimeSupport.checkNotNullParameter(route, "route");
        ((LinkedHashSet) this.target).remove(route);
    }

    /**
     * Names sit at even indexes with each value right after. On a case-insensitive match index i
     * is removed twice, dropping the pair, and i steps back by 2 so the increment revisits the
     * same index, which now holds the next pair; e.g. [A,1,a,2,B,3] with "a" leaves [B,3].
     */
    public void removeAll(String name) {
        ArrayList arrayList = (ArrayList) this.target;
        RuntimeSupport.checkNotNullParameter(name, "name");
        for (int i = 0; i < arrayList.size(); i += 2) {
            if (name.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                i -= 2;
            }
        }
    }

    /**
     * Scans name slots from the last pair down, so with duplicate names the latest value wins; the
     * scan gives null once i reaches last without a match.
     */
    public String get(String name) {
        RuntimeSupport.checkNotNullParameter(name, "name");
        ArrayList arrayList = (ArrayList) this.target;
        int i = arrayList.size() - 2;
        int last = ProgressionUtil.getLastElement(i, 0, -2);
        if (last > i) {
            return null;
        }
        while (!name.equalsIgnoreCase((String) arrayList.get(i))) {
            if (i == last) {
                return null;
            }
            i -= 2;
        }
        // Returns the value right after the matching name; e.g. [Host,a,host,b] with "HOST" gives
        // b.
        return (String) arrayList.get(i + 1);
    }

    @Override
    public InsetsWrapper onApplyWindowInsets(View v, InsetsWrapper insets) {
        InsetsCompat newInset = insets.impl;
        CoordinatorLayout layout = (CoordinatorLayout) this.target;
        // Works only when the insets differ from the last ones stored on the layout.
        if (!ObjectsCompat.equals(layout.mLastInsets, insets)) {
            layout.mLastInsets = insets;
            // A positive top system inset turns on the status bar background, and the layout skips
            // drawing only when it has neither that background nor a view background.
            boolean drawStatusBarBackground = insets.getSystemWindowInsetTop() > 0;
            layout.mDrawStatusBarBackground = drawStatusBarBackground;
            layout.setWillNotDraw(!drawStatusBarBackground && layout.getBackground() == null);
            if (!newInset.isConsumed()) {
                int n = layout.getChildCount();
                for (int i = 0; i < n; i++) {
                    View child = layout.getChildAt(i);
                    if (ViewApi.getFitsSystemWindows(child)
                            && ((CoordinatorParams) child.getLayoutParams()).behavior != null
                            && newInset.isConsumed()) {
                        break;
                    }
                }
            }
            // Layout is requested after any change to the stored insets, and the insets are
            // returned as received.
            layout.requestLayout();
        }
        return insets;
    }

    /**
     * Appends the name, then the value, keeping the pairing that get and removeAll rely on; the
     * value is trimmed, the name is not, and nothing else is checked here.
     */
    public void addHeader(String name, String value) {
        RuntimeSupport.checkNotNullParameter(name, "name");
        RuntimeSupport.checkNotNullParameter(value, "value");
        ArrayList namesAndValues = (ArrayList) this.target;
        namesAndValues.add(name);
        namesAndValues.add(StringHelper.trim(value).toString());
    }

    @Override
    public View getChildAt(int index) {
        return ((LayoutManagerImpl) this.target).getChildAt(index);
    }

    /**
     * Width of the LayoutManagerImpl minus its right padding; e.g. 1080 with padding 24 gives
     * 1056.
     */
    @Override
    public int getScrollRange() {
        LayoutManagerImpl layoutManager = (LayoutManagerImpl) this.target;
        return layoutManager.width - layoutManager.getPaddingRight();
    }

    /**
     * The returned token wraps the completer, and a CallbackRelay of kind 8 around that same token
     * is registered as the completer's cancel action.
     */
    @Override
    public Object attachCompleter(Completer completer) {
        CompleterToken token = new CompleterToken(completer);
        completer.addCancelAction(new CallbackRelay(token, 8));
        return token;
    }

    /**
     * Writes the tag with wire type 2 (length-delimited), the byte size, then the body; e.g. field
     * 5 gives tag 5 << 3 | 2 = 42.
     */
    public void writeMessageWithSize(int fieldNumber, Object value, ProtoSchema schema)
            throws ProtoWriteException {
        ProtoOutput stream = (ProtoOutput) this.target;

        ProtoMessage messageValue = (ProtoMessage) value;
        stream.writeVarint32((fieldNumber << 3) | 2);
        ProtoMessageBase abstractMessage = (ProtoMessageBase) messageValue;
        int size = abstractMessage.memoizedSize;
        // A memoizedSize of -1 means it was not yet computed; the schema computes it and it is
        // cached on the message for later writes.
        if (size == -1) {
            size = schema.getSerializedSize(messageValue);
            abstractMessage.memoizedSize = size;
        }
        stream.writeVarint32(size);
        schema.writeTo(messageValue, stream.wrapper);
    }

    /**
     * Pins the holder against recycling and animates a move when pre and post positions differ;
     * postLayoutInfo must be non-null whenever preLayoutInfo is.
     */
    public void animatePersistence(RecyclerView.ViewHolder viewHolder, ItemBounds preLayoutInfo, ItemBounds postLayoutInfo) {
        RecyclerView rv = (RecyclerView) this.target;

        viewHolder.setIsRecyclable(false);
        ItemAnimatorImpl itemAnimator = (ItemAnimatorImpl) rv.mItemAnimator;
        int left;
        int top;
        boolean animating;
        if (preLayoutInfo != null) {
            left = preLayoutInfo.left;
            top = preLayoutInfo.top;
            int toLeft = postLayoutInfo.left;
            int toTop = postLayoutInfo.top;
            if (left != toLeft || top != toTop) {
                animating = itemAnimator.animateMove(viewHolder, left, top, toLeft, toTop);
            } else {
                // When the position is unchanged, or there is no pre-layout info, any running
                // animation is reset and the view is made transparent and queued in
                // pendingAdditions, which always counts as animating.
                itemAnimator.resetAnimation(viewHolder);
                viewHolder.itemView.setAlpha(0.0F);
                itemAnimator.pendingAdditions.add(viewHolder);
                animating = true;
            }
        } else {
            itemAnimator.resetAnimation(viewHolder);
            viewHolder.itemView.setAlpha(0.0F);
            itemAnimator.pendingAdditions.add(viewHolder);
            animating = true;
        }
        if (animating) {
            rv.postAnimationRunner();
        }
    }

    /**
     * Capacity of the ByteBuffer target; for the ByteBuffer constructor this equals the bytes that
     * remained in the given buffer when it was sliced.
     */
    @Override
    public long zza() {
        return ((ByteBuffer) this.target).capacity();
    }

    @Override
    public void zzb(int i, long startTimeMillis, String str) {
        // Both times are epoch milliseconds. Started at 1000 and now
        // 1250 gives 250.
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        // The elapsed time is passed to zze together with i and str.
        zzfpp reporter = (zzfpp) this.target;
        reporter.zze(i, elapsedMillis, str);
    }

    @Override
    public void zzb(Object obj) {
        // Kind 28 drops the task from zzbyc.pendingTasks; any other kind sets the zzcav status to
        // 1.
        switch (kind) {
            case 28: {
                zzbyc.pendingTasks.remove((AdRequestTask) this.target);
                break;
            }
            default:
                zzcav state = (zzcav) this.target;
                state.status.set(1);
                break;
        }
    }

    /**
     * Builds target from kind: 11 gets an ArrayList with initial capacity 20, 16 an
     * insertion-ordered LinkedHashSet, 20 leaves target null, and any other kind an empty HashMap.
     */
    public MultiDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                target = new ArrayList<>(20);
                break;
            case 16:
                target = new LinkedHashSet<>();
                break;
            case 20:
                break;
            default:
                target = new HashMap<>();
                break;
        }
    }

    /**
     * The argument is ignored; the call logs and releases the engine reference held by the zzbno
     * target.
     */
    @Override
    public void zza(Object obj) {
        AdLogger.debug("Releasing engine reference.");
        ((zzbno) this.target).engineReference.release();
    }

    @Override
    public void zza(Throwable th) {
        // Mirrors zzb(Object): kind 28 removes the task on failure too, and other kinds set status
        // -1 instead of 1.
        switch (kind) {
            case 28: {
                zzbyc.pendingTasks.remove((AdRequestTask) this.target);
                break;
            }
            default:
                zzcav state = (zzcav) this.target;
                state.status.set(-1);
                break;
        }
    }

    /**
     * Same timing as zzb, reported through zzd without a string.
     */
    @Override
    public void zza(int i, long startTimeMillis) {
        long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        zzfpp reporter = (zzfpp) this.target;
        reporter.zzd(i, elapsedMillis);
    }

    /**
     * Meaningful only for an instance whose target is a Type; other targets fail the cast.
     */
    @Override
    public Type getType() {
        return (Type) this.target;
    }

    public void addLine(String line) {
        int separator = StringHelper.indexOf(line, ':', 1, 4);
        // When a separator is found, the text before it is the name and the text after it the
        // value; e.g. "Host: a" gives "Host" and " a", which addHeader trims to "a".
        if (separator != -1) {
            String name = line.substring(0, separator);
            RuntimeSupport.checkNotNullExpressionValue(name,
                    "this as java.lang.String\u2026ing(startIndex, endIndex)");
            String value = line.substring(separator + 1);
            RuntimeSupport.checkNotNullExpressionValue(value,
                    "this as java.lang.String).substring(startIndex)");
            addHeader(name, value);
        } else if (line.charAt(0) == ':') {
            String value = line.substring(1);
            RuntimeSupport.checkNotNullExpressionValue(value,
                    "this as java.lang.String).substring(startIndex)");
            addHeader("", value);
        } else {
            // Any other line is stored whole as a value with an empty name.
            addHeader("", line);
        }
    }

    /**
     * The slice starts at the given buffer's current position and has its own position and limit,
     * so later changes to those in the given buffer do not move it.
     */
    public MultiDelegate(ByteBuffer byteBuffer) {
        kind = 23;
        target = byteBuffer.slice();
    }

    /**
     * Registers this instance as output.wrapper, which writeGroup and writeMessageWithSize hand to
     * the schema for nested writes.
     */
    public MultiDelegate(ProtoOutput output) {
        kind = 1;
        this.target = output;
        output.wrapper = this;
    }

    /**
     * No core threads and no upper bound; the SynchronousQueue holds no tasks, so each submission
     * goes to an idle thread or starts a new one, and idle threads end after 60 seconds.
     */
    public MultiDelegate(PoolThreadFactory threadFactory) {
        kind = 18;
        this.target = new ThreadPoolExecutor(
                0,
                Integer.MAX_VALUE,
                60L,
                TimeUnit.SECONDS,
                new SynchronousQueue(),
                threadFactory);
    }

    @Override
    public void onConnectionFailed(ConnectionOutcome connectionResult) {
        // Kind 21 forwards the result; other kinds ignore it, clear the zzbat service and client
        // references under the client's lock, and notifyAll wakes any thread waiting on that lock.
        switch (kind) {
            case 21:
                ((ConnectionFailureListener) this.target).onConnectionFailed(connectionResult);
                return;
            default:
                zzbat client = (zzbat) this.target;
                synchronized (client.lock) {
                    client.cacheService = null;
                    if (client.cacheClient != null) {
                        client.cacheClient = null;
                    }
                    client.lock.notifyAll();
                }
                return;
        }
    }

    @Override
    public void onMenuClosed(MenuModel menu) {
        // Kind 2 forwards to the ActionMenuView's own builder callback when one is set.
        switch (kind) {
            case 2: {
                MenuBuilderCallback callback = ((ActionMenuView) target).mMenuBuilderCallback;
                if (callback != null) {
                    callback.onMenuClosed(menu);
                }
                break;
            }
            default:
                ToolbarActionBarCompat actionBar = (ToolbarActionBarCompat) this.target;
                Window.Callback cb = actionBar.windowCallback;
                // Other kinds use feature id 108: the panel is reported closed while the overflow
                // menu shows, and otherwise reported opened if the callback agrees to prepare
                // panel 0.
                if (actionBar.decorToolbar.toolbar.isOverflowMenuShowing()) {
                    cb.onPanelClosed(108, menu);
                } else if (cb.onPreparePanel(0, null, menu)) {
                    cb.onMenuOpened(108, menu);
                }
                break;
        }
    }

    /**
     * Validates the name and the value, then replaces every case-insensitive match with one new
     * pair at the end of the list.
     */
    public void set(String name, String value) {
        RuntimeSupport.checkNotNullParameter(name, "name");
        RuntimeSupport.checkNotNullParameter(value, "value");
        Intrinsics.checkName(name);
        Intrinsics.checkValue(value, name);
        removeAll(name);
        addHeader(name, value);
    }

    /**
     * Tag is fieldNumber << 3 with wire type 0 (varint); the value is ZigZag-encoded with the
     * 32-bit shift, so -3 becomes 5 and 3 becomes 6.
     */
    public void writeFieldInt(int fieldNumber, int value) throws ProtoWriteException {
        ProtoOutput stream = (ProtoOutput) this.target;
        stream.writeVarint32(fieldNumber << 3);
        stream.writeVarint32((value >> 31) ^ (value + value));
    }

    /**
     * Only the name is checked, not the value: it must be non-empty and each char must lie from
     * '!' up to 126, which rejects spaces, control characters and non-ASCII; e.g. a space at index
     * 3 reports 0x20 at 3.
     */
    public void addUnsafe(String name, String value) {
        RuntimeSupport.checkNotNullParameter(name, "name");
        RuntimeSupport.checkNotNullParameter(value, "value");
        if (name.length() <= 0) {
            throw new IllegalArgumentException("name is empty");
        }
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!('!' <= c && c < 127)) {
                throw new IllegalArgumentException(Formats.format("Unexpected char %#04x at %d in header name: %s",
                        new Object[]{Integer.valueOf(c), i, name}));
            }
        }

        addHeader(name, value);
    }

    @Override
    public void onRequestPermissionsResult(Object obj) {
        androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) this.target;

        // The key set and the values of one map iterate in matching order, so permissions[i] pairs
        // with grantResults[i], and true maps to granted, false to denied.
        Map<String, Boolean> result = (Map<String, Boolean>) obj;
        String[] permissions = result.keySet().toArray(new String[0]);

        ArrayList<Boolean> resultValues = new ArrayList(result.values());
        int[] grantResults = new int[resultValues.size()];
        for (int index = 0; index < resultValues.size(); index++) {
            grantResults[index] =
                    resultValues.get(index) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Takes the first pending launch from mLaunchedFragments and looks up its fragment by
        // mWho; with nothing pending it returns.
        FragmentLaunchInfo launchInfo =
                (FragmentLaunchInfo) fragmentManager.mLaunchedFragments.pollFirst();
        if (launchInfo == null) {
            return;
        }
        String who = launchInfo.mWho;
        fragmentManager.mFragmentStore.findFragmentByWho(who);
    }

    /**
     * Forwards the cancellation to the CancelTarget.
     */
    @Override
    public void onCancel() {
        ((CancelTarget) this.target).onCancelled();
    }
}
