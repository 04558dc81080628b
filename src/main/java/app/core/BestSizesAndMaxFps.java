/*
 * Holds the best output sizes, the best sizes for the stream use case and three frame-rate
 * ceilings as one immutable value. The constructor stores all five fields as given, with no
 * checks. Equality, hashing and the text form each cover the same five fields in the same order,
 * so two instances that compare equal also hash alike.
 */
package app.core;

import java.util.List;

/**
 * Best sizes and max FPS values for a set of configs.
 */
public final class BestSizesAndMaxFps {
    public final List bestSizes;
    public final List bestSizesForStreamUseCase;
    public final int maxFpsForBestSizes;
    public final int maxFpsForStreamUseCase;
    public final int maxFpsForAllSizes;

    public BestSizesAndMaxFps(List bestSizes, List bestSizesForStreamUseCase,
                              int maxFpsForBestSizes, int maxFpsForStreamUseCase,
                              int maxFpsForAllSizes) {
        this.bestSizes = bestSizes;
        this.bestSizesForStreamUseCase = bestSizesForStreamUseCase;
        this.maxFpsForBestSizes = maxFpsForBestSizes;
        this.maxFpsForStreamUseCase = maxFpsForStreamUseCase;
        this.maxFpsForAllSizes = maxFpsForAllSizes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BestSizesAndMaxFps)) return false;
        BestSizesAndMaxFps that = (BestSizesAndMaxFps) other;

        // Both lists go through Checks.nullSafeEquals, and the three ints are compared by value
        // after them; the first mismatch returns false.
        if (!Checks.nullSafeEquals(this.bestSizes, that.bestSizes)) return false;
        if (!Checks.nullSafeEquals(this.bestSizesForStreamUseCase, that.bestSizesForStreamUseCase))
            return false;
        if (this.maxFpsForBestSizes != that.maxFpsForBestSizes) return false;
        if (this.maxFpsForStreamUseCase != that.maxFpsForStreamUseCase) return false;
        return this.maxFpsForAllSizes == that.maxFpsForAllSizes;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual multiplier 31 in equals order, and a null
        // stream-use-case list adds 0. For example, an empty bestSizes (hash 1), a null second
        // list and fps values 30, 60 and 120 give ((((1*31+0)*31+30)*31+60)*31+120) = 954331.
        return ((((bestSizes.hashCode() * 31 +
                (bestSizesForStreamUseCase == null ? 0 : bestSizesForStreamUseCase.hashCode())) * 31
                + maxFpsForBestSizes) * 31
                + maxFpsForStreamUseCase) * 31
                + maxFpsForAllSizes);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BestSizesAndMaxFpsForConfigs(bestSizes=").append(this.bestSizes).append(", ")
                .append("bestSizesForStreamUseCase=").append(this.bestSizesForStreamUseCase).append(", ")
                .append("maxFpsForBestSizes=").append(this.maxFpsForBestSizes).append(", ")
                .append("maxFpsForStreamUseCase=").append(this.maxFpsForStreamUseCase).append(", ")
                .append("maxFpsForAllSizes=");
        // StringFormatter.finish receives the builder, the last field and the closing ')' to
        // complete the text.
        return StringFormatter.finish(builder, this.maxFpsForAllSizes, ')');
    }
}
