/*
 * Joins Decoder and yg0 and adds g(), which returns a kotlinx.serialization.json.b.
 */
package o;

import kotlinx.serialization.encoding.Decoder;

public interface g52 extends Decoder, yg0 {
    kotlinx.serialization.json.b g();
}
