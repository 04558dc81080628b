package app.core;

import java.util.Arrays;

public abstract class HexUtils {

    // Digit value of each ASCII character: '0'-'9' map to 0-9, letters to 10-35, everything else to -1
    public static final byte[] HEX_DIGIT_VALUES;

    static {
        // Indexed by character code, covering only 0 to 127. Larger chars throw
        // ArrayIndexOutOfBoundsException. Letters past F/f give 16 to 35, so hex callers must
        // reject values of 16 or more.
        byte[] table = new byte[128];
        Arrays.fill(table, (byte) -1);

        for (int i = 0; i < 10; i++) {
            table['0' + i] = (byte) i;
        }

        for (int i = 0; i < 26; i++) {
            byte value = (byte) (i + 10);
            table['A' + i] = value;
            table['a' + i] = value;
        }

        HEX_DIGIT_VALUES = table;
    }
}
