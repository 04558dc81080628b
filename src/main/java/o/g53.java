/*
 * Fills a 2787-by-8 float table once, when the class loads, from the entries of y62.m.
 */
package o;

public abstract class g53 {
    public static final float[][] a = new float[2787][Byte.SIZE];

    // For each symbol, the lengths of its eight runs of equal bits, divided by 17.
    static {
        // Row i is built from y62.m[i], so y62.m needs at least 2787 entries or class
        // initialization fails.
        for (int i = 0; i < 2787; i++) {
            int value = y62.m[i];
            boolean flip = (value & 1) == 1;
            for (int j = 0; j < Byte.SIZE; j++) {
                float count = 0.0f;
                boolean current;
                do {
                    current = (value & 1) == 1;
                    if (current == flip) {
                        count++;
                    } else {
                        // The differing bit is not shifted out, so it becomes the first bit of the
                        // next run.
                        break;
                    }
                    value = (value >> 1);
                } while (true);

                // Runs are read from the low bit upward but stored from the last index down. For
                // value 6 (binary 110), the run of one 0 goes to index 7 and the run of two 1s
                // goes to index 6.
                a[i][Byte.SIZE - j - 1] = count / 17.0F;
                flip = current;
            }
        }
    }
}
