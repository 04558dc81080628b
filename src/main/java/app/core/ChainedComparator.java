/*
 * Orders two objects in one of three ways, chosen by kind, with target holding the data each way
 * needs. Kind 0 walks an array of key selectors. Kind 1 delegates to a two-argument function and
 * uses its numeric result. Any other kind ranks CodecInfo entries by their codec class.
 */
package app.core;

import android.media.MediaCodec;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
    public final int kind;
    public final Object target;

    public ChainedComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (kind) {
            case 0: {
                // First non-zero result of the selectors decides
                int result = 0;
                // With an empty selector array the loop never runs, so the two objects compare as
                // equal (0).
                for (ComposeFunction1 composeFunction1 : (ComposeFunction1[]) target) {
                    Comparable a = (Comparable) composeFunction1.invoke(obj1);
                    Comparable b = (Comparable) composeFunction1.invoke(obj2);
                    int cmp = CinemaUiUtils.compareValues(a, b);
                    if (cmp != 0) {
                        result = cmp;
                        break;
                    }
                }
                return result;
            }
            case 1: {
                Number compare = (Number) ((ComposeFunction2) target).invoke(obj1, obj2);
                return compare.intValue();
            }
            default: {
                CodecPriority codecPriority = (CodecPriority) target;
                CodecInfo info1 = (CodecInfo) obj1;
                CodecInfo info2 = (CodecInfo) obj2;
                // This call has no effect except to throw a NullPointerException when target is
                // null.
                codecPriority.getClass();
                int computePriority = 1;
                Class class1 = info1.descriptor.codecClass;
                // The rank is 2 for MediaCodec, 0 for HardwareCodec or SoftwareCodec, and 1 for
                // any other class.
                int computePriority1 = class1 == MediaCodec.class ? 2 : (class1 == HardwareCodec.class || class1 == SoftwareCodec.class) ? 0 : 1;
                Class class2 = info2.descriptor.codecClass;
                if (class2 == MediaCodec.class) {
                    computePriority = 2;
                } else if (class2 == HardwareCodec.class || class2 == SoftwareCodec.class) {
                    computePriority = 0;
                }
                // The result is the first rank minus the second, so an ascending sort puts
                // hardware and software codecs first and MediaCodec last. For example, MediaCodec
                // against SoftwareCodec gives 2 - 0 = 2.
                return computePriority1 - computePriority;
            }
        }
    }
}
