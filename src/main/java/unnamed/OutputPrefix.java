/*
 * Label constant that serves several callback interfaces. It hands its label to receivers, string
 * consumers and failure reporting, and tests text ranges against it. Seven constants pair a label
 * with kind 0, 1 or 2. Two label texts appear twice with different kinds, and because equals is
 * not overridden those remain distinct objects. reset and zzb do nothing, and getSelf returns the
 * instance itself.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.zzt;

public final class OutputPrefix implements LabelSource, Resettable, SelfSupplier, FailureCallback, PrefixCallback {
    public static final OutputPrefix FOLD = new OutputPrefix("FOLD", (byte) 0);

    public static final OutputPrefix HINGE = new OutputPrefix("HINGE", (byte) 0);
    public static final OutputPrefix TINK_V1 = new OutputPrefix("TINK", (byte) 1);

    public static final OutputPrefix NO_PREFIX_V1 =
            new OutputPrefix("NO_PREFIX", (byte) 1);
    public static final OutputPrefix TINK_V2 = new OutputPrefix("TINK", (byte) 2);

    public static final OutputPrefix CRUNCHY = new OutputPrefix("CRUNCHY", (byte) 2);

    public static final OutputPrefix NO_PREFIX_V2 =
            new OutputPrefix("NO_PREFIX", (byte) 2);

    public final String label;

    public final byte kind;

    @Override
    public String getLabel() {
        return label;
    }

    public OutputPrefix(String label, byte kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public void zza(Object obj) {
        ((LabelReceiver) obj).zza(label);
    }

    /**
     * Kinds 0, 1 and 2 print just the label. Any other kind, such as 5 from the second
     * constructor, falls back to Object's class-and-hash form.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return label;
            case 1:
                return label;
            case 2:
                return label;
            default:
                return super.toString();
        }
    }

    @Override
    public void writeTo(StringConsumer consumer) {
        consumer.accept(getLabel());
    }

    @Override
    public void zzb(Object result) {
    }

    @Override
    public void reset(ResettableTarget target) {
    }

    @Override
    public Object getSelf() {
        return this;
    }

    @Override
    public void zza(Throwable error) {
        zzt.zzh().reportThrowable(label, error);
    }

    /**
     * A range equal to the label keeps flag bits 0 and 1, clears the rest, sets bit 2 and returns
     * false. Any other range returns true and leaves the flags untouched. Example: flags 11
     * (binary 1011) become 3 | 4 = 7.
     */
    @Override
    public boolean matchAt(CharSequence seq, int from, int to, MatchState mc) {
        if (TextUtils.equals(seq.subSequence(from, to), getLabel())) {
            mc.flags = mc.flags & 3 | 4;
            return false;
        }
        return true;
    }

    public OutputPrefix(ViewModelFactory viewModelFactory, String label) {
        this.kind = 5;
        this.label = label;
    }
}
