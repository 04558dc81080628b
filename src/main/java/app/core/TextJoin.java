package app.core;

/** Kotlin string templates of two parts ("Directed by $director"), as R8 outlined them. */
public final class TextJoin {
    private TextJoin() {
    }

    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
