/*
 * Immutable version record with a name and major, minor and patch numbers, where -1 marks a
 * missing patch.
 */
package app.core;

public final class Version {
    public final String name;
    public final int major;
    public final int minor;
    public final int patch;

    /**
     * Takes no patch number, so patch is set to -1; for example, ("x", 2, 1) gives 2.1 with patch
     * -1.
     */
    public Version(String str, int i, int i2) {
        this.name = str;
        this.major = i;
        this.minor = i2;
        this.patch = -1;
    }

    public Version(int i, int i2, int i3, String str) {
        this.name = str;
        this.major = i;
        this.minor = i2;
        this.patch = i3;
    }
}
