/*
 * Wraps another OperatorBase and returns its bytes inverted, each value v read unsigned becoming
 * 255 - v. Size, rotation and copying follow the source.
 */
package app.core;

public final class InvertedColorFilter extends OperatorBase {
    public final OperatorBase source;

    public InvertedColorFilter(OperatorBase operatorBase) {
        super(operatorBase.width, operatorBase.height, 0, (byte) 0);
        this.source = operatorBase;
    }

    @Override 
    public final byte[] getData() {
        // A new width*height array is built, so the source's own array is not changed. Example:
        // byte 16 becomes 239, and -1 (255 unsigned) becomes 0.
        byte[] data = this.source.getData();
        int i = this.width * this.height;
        byte[] bArr = new byte[i];
        for (int i2 = 0; i2 < i; i2++) {
            bArr[i2] = (byte) (255 - (data[i2] & 255));
        }
        return bArr;
    }

    @Override 
    public final byte[] getRow(int i, byte[] bArr) {
        // The row from the source is inverted in place over its first width bytes, so a caller's
        // bArr passed through may come back changed.
        byte[] row = this.source.getRow(i, bArr);
        for (int i2 = 0; i2 < this.width; i2++) {
            row[i2] = (byte) (255 - (row[i2] & 255));
        }
        return row;
    }

    @Override 
    public final boolean isRotated() {
        return this.source.isRotated();
    }

    @Override 
    public final OperatorBase copy() {
        // The copy wraps a copy of the source, not this same source.
        return new InvertedColorFilter(this.source.copy());
    }
}
