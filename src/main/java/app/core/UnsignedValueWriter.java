/*
 * Writes numbers as unsigned decimal strings, each stored under one fixed key in a channel as a
 * Message2 element. Byte, short and int values are masked to their unsigned width before
 * formatting. Long values are formatted directly when positive, and negative longs go through an
 * unsigned digit loop. Every encode method ends in writeString.
 */
package app.core;

public final class UnsignedValueWriter extends Checks {
    public final Channel channel;
    public final String key;

    public UnsignedValueWriter(Channel channel, String str) {

        this.channel = channel;

        this.key = str;

        // Calling getClass on config throws NullPointerException at construction if the channel
        // has no config.
        channel.config.getClass();
    }

    public final void writeString(String s) 
    {
        Checks.checkParameterNotNull(s, "s");
        Channel channel = this.channel;
        Message2 message = new Message2(s, false, null);
        channel.putElement(this.key, message);
    }

    @Override
    public final void encodeInt(int i) {
        // Masking to 32 bits makes negatives unsigned: -1 becomes 4294967295.
        writeString(Long.toString(i & 4294967295L, 10));
    }

    @Override
    public final void encodeLong(long j) {
        String l;
        if (j == 0) {
            l = "0";
        } else {
            // Since zero was handled above, only negative values reach this branch.
            if (j <= 0) {
                // A negative value is written as its unsigned decimal form.
                char[] digits = new char[64];
                // (j >>> 1) / 5 equals j / 10 read as unsigned. For j = -1 (18446744073709551615)
                // the quotient is 1844674407370955161, and j - quotient * 10 wraps around to the
                // last digit, 5.
                long quotient = (j >>> 1) / 5;
                long radix = 10;
                char digit = Character.forDigit((int) (j - quotient * radix), 10);
                int i = 63;
                digits[63] = digit;
                // The remaining quotient is positive, so signed division and % produce the rest of
                // the digits, filled from the right.
                for (; quotient > 0; quotient /= radix) {
                    i--;
                    digits[i] = Character.forDigit((int) (quotient % radix), 10);
                }
                l = new String(digits, i, 64 - i);
            } else {
                l = Long.toString(j, 10);
            }
        }
        writeString(l);
    }

    @Override
    public final void encodeByte(byte b) {
        // Example: byte -1 becomes "255".
        String num = Integer.toString(b & 0xff, 10);
        writeString(num);
    }

    @Override
    public final void encodeShort(short s) {
        // Example: short -1 becomes "65535".
        String num = Integer.toString(s & 0xffff, 10);
        writeString(num);
    }
}
