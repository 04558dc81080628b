package app.core;

import java.util.HashMap;

public abstract class FontWeights {
    /**
     * Maps CSS font-weight keywords and numbers to weights; "bolder" maps to 1 and "lighter" to -1.
     */
    public static final HashMap WEIGHTS = new HashMap<>(13);

    static {
        FontWeights.WEIGHTS.put("normal", 400);
        FontWeights.WEIGHTS.put("bold", 700);
        // Arguments are weight, map, key, weight, key. The values 1 and -1 are relative markers,
        // not absolute weights.
        FormatHelper.putPair(1, FontWeights.WEIGHTS, "bolder", -1, "lighter");
        FormatHelper.putPair(100, FontWeights.WEIGHTS, "100", 200, "200");
        FontWeights.WEIGHTS.put("300", 300);
        FontWeights.WEIGHTS.put("400", 400);
        FormatHelper.putPair(500, FontWeights.WEIGHTS, "500", 600, "600");
        FontWeights.WEIGHTS.put("700", 700);
        FontWeights.WEIGHTS.put("800", 800);
        FontWeights.WEIGHTS.put("900", 900);
    }
}
