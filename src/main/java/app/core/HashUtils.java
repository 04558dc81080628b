package app.core;

/**
 * Outlined helpers that the build's shrinker made from repeated hashCode and toString code
 * (they exist in no library): each member does what its call sites need.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** One step of a data class hashCode: adds the string's hash, then multiplies. */
    public static int combine(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** Appends two "name=value" pairs of a data class toString. */
    public static StringBuilder appendFields(StringBuilder builder, String name1, String value1, String name2, String value2) {
        return builder.append(name1).append(value1).append(name2).append(value2);
    }

    /** One step of a data class hashCode: adds the string's hash, then multiplies. */
    public static int hashString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }

    /** An outlined string concatenation of five parts. */
    public static String combine(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** RowScope's Modifier.weight(weight) (fill = true) on an empty modifier. */
    public static androidx.compose.ui.Modifier fillWeight(float weight) {
        return androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, weight, true);
    }

    /** first + second + third (the string concatenation R8 outlined). */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** RowScope/ColumnScope weight(weight, fill = true) as a modifier element. */
    public static androidx.compose.ui.Modifier weight(float weight) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, true);
    }

    /** Modifier.fillMaxWidth(fraction), as the update card's rows ask. */
    public static androidx.compose.ui.Modifier fillFraction(float fraction) {
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, fraction);
    }

    /** kotlin.text.StringsKt.isBlank of a nullable string: true for null, empty or whitespace only. */
    public static boolean isNullOrBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** first + second + third, under the name the cast screen calls. */
    public static String format(String first, String second, String third) {
        return first + second + third;
    }
}
