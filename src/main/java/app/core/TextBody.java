/*
 * Holds a string together with a separately supplied integer length.
 */
package app.core;

public final class TextBody extends ActivityContext {
    public final String text;
    public final int length;

    public TextBody(String str, int i) {
        this.text = str;
        this.length = i;
    }
}
