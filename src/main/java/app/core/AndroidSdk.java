/*
 * Reads the Android SDK level reflectively once, at class load. sdkInt is left null off Android,
 * or when the value is missing, not an Integer, or not positive.
 */
package app.core;

public abstract class AndroidSdk {

    public static final Integer sdkInt;

    static {
        Object field;
        Integer num = null;
        try {
            field = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
        } catch (Throwable unused) {
            field = null;
        }
        Integer num2 = field instanceof Integer ? (Integer) field : null;
        if (num2 != null && num2.intValue() > 0) {
            num = num2;
        }
        sdkInt = num;
    }
}
