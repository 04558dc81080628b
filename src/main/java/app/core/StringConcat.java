package app.core;

/** A minified string-concatenation helper (R8 outline): a + b. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
