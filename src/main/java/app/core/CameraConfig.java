/*
 * Holds one fixed bundle of camera setup. The app Context, the ThreadConfig and the interop config
 * come from the caller, while the metadata, backend and flags parts are built in the constructor.
 * Equality compares all six fields, hashing folds in five of them plus a constant for the flags,
 * and toString prints every field.
 */
package app.core;

import android.content.Context;

public final class CameraConfig {
    public final Context appContext;
    public final IndexMap cameraBackendConfig;
    public final MetadataConfig cameraMetadataConfig;
    public final CameraInteropConfig cameraInteropConfig;
    public final CameraFlags flags;
    public final ThreadConfig threadConfig;

    /**
     * Each call creates its own MetadataConfig, IndexMap and CameraFlags, so two instances never
     * share those objects; whether they still compare equal rests on those types' own equals.
     */
    public CameraConfig(Context context, ThreadConfig handler, CameraInteropConfig cameraInteropConfig) {
        MetadataConfig metadataConfig = new MetadataConfig(19);
        IndexMap indexMap = new IndexMap(11);
        CameraFlags cameraFlags = new CameraFlags();
        this.appContext = context;
        this.threadConfig = handler;
        this.cameraMetadataConfig = metadataConfig;
        this.cameraBackendConfig = indexMap;
        this.cameraInteropConfig = cameraInteropConfig;
        this.flags = cameraFlags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraConfig)) {
            return false;
        }
        CameraConfig cameraConfig = (CameraConfig) obj;
        // Fields are compared in a fixed order and the first mismatch returns false; flags are
        // checked last.
        if (ComposeSupport.areEqual(this.appContext, cameraConfig.appContext) && ComposeSupport.areEqual(this.threadConfig, cameraConfig.threadConfig) && ComposeSupport.areEqual(this.cameraMetadataConfig, cameraConfig.cameraMetadataConfig) && ComposeSupport.areEqual(this.cameraBackendConfig, cameraConfig.cameraBackendConfig) && ComposeSupport.areEqual(this.cameraInteropConfig, cameraConfig.cameraInteropConfig)) {
            return ComposeSupport.areEqual(this.flags, cameraConfig.flags);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field hash is added and the running total multiplied by 31, so with a for the
        // context and b for the thread config the first steps give (b + 31a) * 31.
        int hashCode = this.appContext.hashCode() * 31;
        int hashCode2 = (this.threadConfig.hashCode() + hashCode) * 31;
        int hashCode3 = (this.cameraMetadataConfig.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.cameraBackendConfig.hashCode() + hashCode3) * 31;
        // The interop step multiplies by 961, which is 31 twice.
        int hashCode5 = (this.cameraInteropConfig.hashCode() + hashCode4) * 961;
        // The flags add the fixed 1237 rather than their own hash, so two configs that differ only
        // in flags hash alike while equals still tells them apart.
        this.flags.getClass();
        return (1237 + hashCode5) * 31;
    }

    @Override
    public final String toString() {
        Context context = this.appContext;
        ThreadConfig handler = this.threadConfig;
        MetadataConfig metadataConfig = this.cameraMetadataConfig;
        IndexMap indexMap = this.cameraBackendConfig;
        CameraInteropConfig cameraInteropConfig = this.cameraInteropConfig;
        CameraFlags cameraFlags = this.flags;
        StringBuilder sb = new StringBuilder("Config(appContext=");
        sb.append(context);
        sb.append(", threadConfig=");
        sb.append(handler);
        sb.append(", cameraMetadataConfig=");
        sb.append(metadataConfig);
        sb.append(", cameraBackendConfig=");
        sb.append(indexMap);
        sb.append(", cameraInteropConfig=");
        sb.append(cameraInteropConfig);
        // imageSources and platformApiCompat are printed as fixed text; this class has no such
        // fields.
        sb.append(", imageSources=null, flags=");
        sb.append(cameraFlags);
        sb.append(", platformApiCompat=null)");
        return sb.toString();
    }
}
