/*
 * Starts an Extras holding every entry of a given Extras, copied by putAll into its own map; a
 * null argument fails the parameter check.
 */
package app.core;

import java.util.LinkedHashMap;

public final class CopiedExtras extends Extras {
    public CopiedExtras(Extras initialExtras) {
        super();
        Checks.checkParameterNotNull(initialExtras, "initialExtras");
        LinkedHashMap extras = initialExtras.map;
        Checks.checkParameterNotNull(extras, "initialExtras");
        this.map.putAll(extras);
    }
}
