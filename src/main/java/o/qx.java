/*
 * Handles byte arrays for kotlinx serialization through the builder px: d gives the length, g
 * wraps an array into a builder, f appends one decoded byte, j supplies an empty array, and k
 * encodes the first i bytes one element at a time.
 */
package o;

import kotlinx.serialization.KSerializer;

public final class qx extends kf3 {

    public static final qx c = new qx(tx.a);

    @Override
    public final int d(Object obj) {
        byte[] bArr = (byte[]) obj;
        x22.Z(bArr, "<this>");
        return bArr.length;
    }

    @Override
    public final void f(yg0 decoder, int i, Object obj) {
        px builder = (px) obj;
        x22.Z(builder, "builder");
        // Each decoded byte is written at the builder's position b, which then advances; if3.c
        // runs on the builder before the write.
        byte value = decoder.l(this.b, i);
        if3.c(builder);
        byte[] bArr = builder.a;
        int i2 = builder.b;
        builder.b = i2 + 1;
        bArr[i2] = value;
    }

    @Override
    public final Object g(Object obj) {
        byte[] bArr = (byte[]) obj;
        x22.Z(bArr, "<this>");
        px builder = new px();
        builder.a = bArr;
        // The builder starts with the given array and its full length as the position, and b(10)
        // is then called on it.
        builder.b = bArr.length;
        builder.b(10);
        return builder;
    }

    @Override
    public final Object j() {
        return new byte[0];
    }

    @Override
    public final void k(zg0 encoder, Object obj, int i) {
        byte[] content = (byte[]) obj;
        x22.Z(encoder, "encoder");
        x22.Z(content, "content");
        // Only indices below i are written, so i must not exceed the array length.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.s(this.b, i2, content[i2]);
        }
    }

    public qx(KSerializer kSerializer) {
        super(kSerializer);
    }
}
