/*
 * Merges several zzhm frames into this one by copying each incoming frame's zzc bytes onto the end
 * of this object's own zzc buffer. appendFrame checks the incoming frame's flags and enforces a
 * frame-count limit and a merged-size limit. It keeps the first frame's zze and copies the newest
 * frame's zze into lastTimestamp. zzb clears the count, so the next append is treated as the first
 * frame again.
 */
package app.ui;

import com.google.android.gms.internal.ads.zzdb;
import com.google.android.gms.internal.ads.zzhm;

import java.nio.ByteBuffer;

public final class FrameBuffer extends zzhm {

    /**
     * Counts the frames appended since the last zzb call. A value of 0 makes the next appendFrame
     * skip both limit checks.
     */
    public int frameCount;
    public long lastTimestamp;
    public int capacity;

    public FrameBuffer(int mode, int capacity) {
        super(mode, capacity);
    }

    public final boolean appendFrame(zzhm zzhm) {
        final zzhm zzhm2 = zzhm;
        zzdb.zzd(!zzhm2.getFlag(1073741824));
        zzdb.zzd(!zzhm2.getFlag(268435456));
        zzdb.zzd(!zzhm2.getFlag(4));
        // The limits apply only once a frame is already held, so the first frame is always
        // accepted. For example, with 3,000,000 bytes written and 100,000 incoming, the sum is
        // 3,100,000, which is more than 3,072,000, so the frame is refused.
        if (this.hasFrames()) {
            if (this.frameCount >= this.capacity) {
                return false;
            }
            // Refuse the frame if the merged data would exceed the size limit
            final ByteBuffer zzc = zzhm2.zzc;
            if (zzc != null) {
                ByteBuffer zzc2 = this.zzc;
                if (zzc2 != null) {
                    if (zzc2.position() + zzc.remaining() > 3072000) {
                        return false;
                    }
                }
            }
        }
        ++this.frameCount;
        // Only the first frame sets this object's zze and passes on flag 1. Later frames change
        // nothing but the data and lastTimestamp.
        if (this.frameCount == 1) {
            this.zze = zzhm2.zze;
            if (zzhm2.getFlag(1)) {
                super.zzc(1);
            }
        }
        final ByteBuffer zzc3 = zzhm2.zzc;
        if (zzc3 != null) {
            // super.zzj receives the incoming byte count before the bytes are copied into
            // this.zzc.
            super.zzj(zzc3.remaining());
            this.zzc.put(zzc3);
        }
        this.lastTimestamp = zzhm2.zze;
        return true;
    }

    public final boolean hasFrames() {
        return this.frameCount > 0;
    }

    public final int getFrameCount() {
        return this.frameCount;
    }

    @Override
    public final void zzb() {
        // Only frameCount is reset here. lastTimestamp keeps its value until the next append.
        super.zzb();
        this.frameCount = 0;
    }
}
