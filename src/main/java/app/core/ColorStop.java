package app.core;

/** kotlin.Triple under its minified name: three values read back by the fields first, second and third. */
public final class ColorStop {
    public final Object first;
    public final Object second;
    public final Object third;

    public ColorStop(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
