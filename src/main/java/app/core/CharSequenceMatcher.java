/*
 * Tests a text range against a glyph entry; getResult returns the outcome.
 */
package app.core;

public interface CharSequenceMatcher {
   boolean matches(CharSequence text, int start, int end, GlyphEntry entry);

   Object getResult();
}
