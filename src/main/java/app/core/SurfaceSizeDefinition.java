/*
 * Holds surface sizes as three Size values and six LinkedHashMaps. equals, hashCode and toString
 * each use all nine fields in declaration order. Only analysisSize is checked for null in the
 * constructor, yet equals and hashCode call methods on every field, so callers must pass non-null
 * values for all nine.
 */
package app.core;

import android.util.Size;

import java.util.LinkedHashMap;

public final class SurfaceSizeDefinition {
    public final Size analysisSize;
    public final LinkedHashMap s720pSizeMap;
    public final Size previewSize;
    public final LinkedHashMap s1440pSizeMap;
    public final Size recordSize;
    public final LinkedHashMap maximumSizeMap;
    public final LinkedHashMap maximum4x3SizeMap;
    public final LinkedHashMap maximum16x9SizeMap;
    public final LinkedHashMap ultraMaximumSizeMap;

    public SurfaceSizeDefinition(Size size, LinkedHashMap linkedHashMap, Size size2, LinkedHashMap linkedHashMap2, Size size3, LinkedHashMap linkedHashMap3, LinkedHashMap linkedHashMap4, LinkedHashMap linkedHashMap5, LinkedHashMap linkedHashMap6) {
        if (size == null) {
            throw new NullPointerException("Null analysisSize");
        }
        this.analysisSize = size;
        this.s720pSizeMap = linkedHashMap;
        this.previewSize = size2;
        this.s1440pSizeMap = linkedHashMap2;
        this.recordSize = size3;
        this.maximumSizeMap = linkedHashMap3;
        this.maximum4x3SizeMap = linkedHashMap4;
        this.maximum16x9SizeMap = linkedHashMap5;
        this.ultraMaximumSizeMap = linkedHashMap6;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof SurfaceSizeDefinition) {
                SurfaceSizeDefinition surfaceSizeDefinition = (SurfaceSizeDefinition) obj;
                // Each field is compared with equals. For the maps this follows the Map contract,
                // which compares entries and ignores insertion order.
                if (this.analysisSize.equals(surfaceSizeDefinition.analysisSize) && this.s720pSizeMap.equals(surfaceSizeDefinition.s720pSizeMap) && this.previewSize.equals(surfaceSizeDefinition.previewSize) && this.s1440pSizeMap.equals(surfaceSizeDefinition.s1440pSizeMap) && this.recordSize.equals(surfaceSizeDefinition.recordSize) && this.maximumSizeMap.equals(surfaceSizeDefinition.maximumSizeMap) && this.maximum4x3SizeMap.equals(surfaceSizeDefinition.maximum4x3SizeMap) && this.maximum16x9SizeMap.equals(surfaceSizeDefinition.maximum16x9SizeMap) && this.ultraMaximumSizeMap.equals(surfaceSizeDefinition.ultraMaximumSizeMap)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from analysisSize's hash XOR 1000003. For each following field it multiplies by
        // 1000003 and XORs that field's hash. Int overflow simply wraps.
        return ((((((((((((((((this.analysisSize.hashCode() ^ 1000003) * 1000003) ^ this.s720pSizeMap.hashCode()) * 1000003) ^ this.previewSize.hashCode()) * 1000003) ^ this.s1440pSizeMap.hashCode()) * 1000003) ^ this.recordSize.hashCode()) * 1000003) ^ this.maximumSizeMap.hashCode()) * 1000003) ^ this.maximum4x3SizeMap.hashCode()) * 1000003) ^ this.maximum16x9SizeMap.hashCode()) * 1000003) ^ this.ultraMaximumSizeMap.hashCode();
    }

    @Override
    public final String toString() {
        // Prints all nine fields with their names, with sizes and maps rendered by their own
        // toString.
        return "SurfaceSizeDefinition{analysisSize=" + this.analysisSize + ", s720pSizeMap=" + this.s720pSizeMap + ", previewSize=" + this.previewSize + ", s1440pSizeMap=" + this.s1440pSizeMap + ", recordSize=" + this.recordSize + ", maximumSizeMap=" + this.maximumSizeMap + ", maximum4x3SizeMap=" + this.maximum4x3SizeMap + ", maximum16x9SizeMap=" + this.maximum16x9SizeMap + ", ultraMaximumSizeMap=" + this.ultraMaximumSizeMap + "}";
    }
}
