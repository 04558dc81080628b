/*
 * Parses a decimal float from the characters between offset and length, leaving in position the
 * index where parsing stopped. It returns NaN for anything it cannot read or whose size falls
 * outside its range. Digits are gathered into a long mantissa, with zeros after the first nonzero
 * digit held back in exponent. The decimal point and an optional e or E exponent then fix the
 * final power of ten, and the two lookup tables scale the mantissa by it. The cursor is the only
 * state, and each call overwrites it.
 */
package app.core;

public final class FloatParser {

    /**
     * Entry i is 10^i for i from 0 to 38; it is used when the final exponent is positive.
     */
    public static final float[] powersOfTen = {1.0F, 10.0F, 100.0F, 1000.0F, 10000.0F, 100000.0F, 1E06F, 1E07F,
            1E08F, 1E09F, 1E10F, 1E11F, 1E12F, 1E13F, 1E14F, 1E15F, 1E16F, 1E17F, 1E18F, 1E19F, 1E20F, 1E21F, 1E22F,
            1E23F, 1E24F, 1E25F, 1E26F, 1E27F, 1E28F, 1E29F, 1E30F, 1E31F, 1E32F, 1E33F, 1E34F, 1E35F, 1E36F, 1E37F,
            1E38F};
    /**
     * Entry i is 10^-i for i from 0 to 38; smaller powers are reached by first multiplying by
     * 1e-20.
     */
    public static final float[] negativePowersOfTen = {1.0F, 0.1F, 0.01F, 0.001F, 0.0001F, 1e-05F, 1e-06F, 1e-07F,
            1e-08F, 1e-09F, 1e-10F, 1e-11F, 1e-12F, 1e-13F, 1e-14F, 1e-15F, 1e-16F, 1e-17F, 1e-18F, 1e-19F, 1e-20F,
            1e-21F, 1e-22F, 1e-23F, 1e-24F, 1e-25F, 1e-26F, 1e-27F, 1e-28F, 1e-29F, 1e-30F, 1e-31F, 1e-32F, 1e-33F,
            1e-34F, 1e-35F, 1e-36F, 1e-37F, 1e-38F};
    /**
     * Index just past the last character consumed, readable after parseFloat to find where the
     * number ended.
     */
    public int position;

    public FloatParser(int initialPosition, CompletionBehavior completionBehavior) {
        Intrinsics.checkNotNullParameter(completionBehavior, "completionBehavior");
        this.position = initialPosition;
    }

    public FloatParser(int initialPosition) {
        this.position = initialPosition;
    }

    public FloatParser() {
    }

    public float parseFloat(int offset, int length, String string) {
        // length is an end index, not a count, because scanning runs while position < length. An
        // empty range returns NaN with position left at offset.
        this.position = offset;
        if (offset >= length) {
            return Float.NaN;
        }

        boolean negative = false;
        char sign = string.charAt(offset);
        if (sign == '+') {
            ++this.position;
        } else if (sign == '-') {
            negative = true;
            ++this.position;
        }

        int integerStart = this.position;
        long mantissa = 0L;
        int significantDigits = 0;
        // Zeros after the first significant digit not yet folded into the mantissa;
        // afterwards the decimal exponent applied to the mantissa.
        int exponent = 0;
        int leadingZeroDigitCount = 0;
        boolean hasDecimalPoint = false;
        int decimalPointPosition = 0;

        // Leading zeros are only counted. A zero after a nonzero digit is held in exponent, so
        // 1200 ends with mantissa 12 and exponent 2, and no multiply happens until another nonzero
        // digit arrives.
        while (this.position < length) {
            char ch = string.charAt(this.position);
            if (ch == '0') {
                if (significantDigits == 0) {
                    ++leadingZeroDigitCount;
                } else {
                    ++exponent;
                }
            } else if (ch >= '1' && ch <= '9') {
                // A nonzero digit first flushes the held zeros into the mantissa: in 105 the 0 is
                // held, then the 5 multiplies 1 by 10 and adds 5.
                significantDigits += exponent;
                for (; exponent > 0; --exponent) {
                    // 922337203685477580 is Long.MAX_VALUE / 10, so one more multiply by 10 cannot
                    // overflow. Larger mantissas give NaN rather than a rounded value.
                    if (mantissa > 922337203685477580L) {
                        return Float.NaN;
                    }

                    mantissa *= 10L;
                }

                if (mantissa > 922337203685477580L) {
                    return Float.NaN;
                }

                mantissa = mantissa * 10L + (ch - '0');
                ++significantDigits;
                // Adding a digit to a mantissa at the limit can still wrap past Long.MAX_VALUE,
                // which shows up here as a negative value.
                if (mantissa < 0L) {
                    return Float.NaN;
                }
            } else {
                if (ch != '.' || hasDecimalPoint) {
                    break;
                }

                // Stored relative to the first digit, so it equals the number of integer-part
                // characters, leading zeros included.
                decimalPointPosition = this.position - integerStart;
                hasDecimalPoint = true;
            }

            ++this.position;
        }

        if (hasDecimalPoint && this.position == decimalPointPosition + 1) {
            return Float.NaN;
        }

        // With no nonzero digit, a run of zeros such as 0.00 parses as zero with one significant
        // digit. No digits at all gives NaN.
        if (significantDigits == 0) {
            if (leadingZeroDigitCount == 0) {
                return Float.NaN;
            }

            significantDigits = 1;
        }

        if (hasDecimalPoint) {
            // With a point, the exponent is recomputed from positions, which also drops any held
            // trailing zeros. For 0.05 there are two leading zeros and the point sits after one
            // character, so exponent = 1 - 2 - 1 = -2 and the result is 5 × 0.01. For 12.50 it is
            // 2 - 0 - 3 = -1, giving 125 × 0.1.
            exponent = decimalPointPosition - leadingZeroDigitCount - significantDigits;
        }

        if (this.position < length) {
            char ch = string.charAt(this.position);
            if (ch == 'E' || ch == 'e') {
                ++this.position;
                // An e or E with nothing after it makes the whole input NaN.
                if (this.position == length) {
                    return Float.NaN;
                }

                char expSign = string.charAt(this.position);
                boolean expNegative = false;
                boolean expEmpty = false;
                if (expSign == '+') {
                    ++this.position;
                } else if (expSign == '-') {
                    expNegative = true;
                    ++this.position;
                } else if (expSign < '0' || expSign > '9') {
                    // Not an exponent: leave the 'e' unconsumed.
                    --this.position;
                    expEmpty = true;
                }

                if (!expEmpty) {
                    int expStart = this.position;
                    int expValue = 0;

                    while (this.position < length) {
                        char digit = string.charAt(this.position);
                        if (digit < '0' || digit > '9') {
                            break;
                        }

                        // Stops before expValue * 10 + 9 could pass Integer.MAX_VALUE; such
                        // exponents give NaN.
                        if (expValue > (Integer.MAX_VALUE - 9) / 10) {
                            return Float.NaN;
                        }

                        expValue = expValue * 10 + (digit - '0');
                        ++this.position;
                    }

                    // A sign with no digits after it, as in 1e+, is NaN.
                    if (this.position == expStart) {
                        return Float.NaN;
                    }

                    if (expNegative) {
                        exponent -= expValue;
                    } else {
                        exponent += expValue;
                    }
                }
            }
        }

        // magnitude = significantDigits + exponent. For example, 1e39 gives 1 + 39 = 40 and so NaN
        // rather than infinity, while 0.05 gives 1 - 2 = -1 and is kept.
        int magnitude = significantDigits + exponent;
        if (magnitude <= 39 && magnitude >= -44) {
            float result = mantissa;
            if (mantissa != 0L) {
                if (exponent > 0) {
                    // exponent is at most 38 here, because magnitude ≤ 39 and significantDigits ≥
                    // 1, so the index stays inside the table.
                    result *= powersOfTen[exponent];
                } else if (exponent < 0) {
                    // Exponents below -38 are brought into table range in steps of 20 using double
                    // arithmetic. For example, -44 becomes -24 after one step, and then table
                    // entry 24 is used.
                    while (exponent < -38) {
                        result = (float) (result * 1e-20);
                        exponent += 20;
                    }

                    result *= negativePowersOfTen[-exponent];
                }
            }

            // Zero keeps the sign, so -0 returns -0.0f.
            if (negative) {
                return -result;
            }

            return result;
        }

        return Float.NaN;
    }
}
