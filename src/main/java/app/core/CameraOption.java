/*
 * Value object that pairs a string id, a value class and an optional capture-request key token;
 * equality, hashing and toString all cover the three fields.
 */
package app.core;

import android.hardware.camera2.CaptureRequest;

public final class CameraOption {
    public final String key;
    public final Class valueType;
    public final Object token;

    public CameraOption(String str, Class cls, CaptureRequest.Key key) {
        // The id and the value class are required and rejected when null, while the token may be
        // null.
        if (str == null) {
            throw new NullPointerException("Null id");
        }
        this.key = str;
        if (cls == null) {
            throw new NullPointerException("Null valueClass");
        }
        this.valueType = cls;
        this.token = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CameraOption) {
            CameraOption cameraOption = (CameraOption) obj;
            Object obj2 = cameraOption.token;
            if (this.key.equals(cameraOption.key) && this.valueType.equals(cameraOption.valueType)) {
                Object obj3 = this.token;
                // Tokens are compared in a null-safe way, so two options with null tokens are
                // equal when their id and class match.
                if (obj3 == null ? obj2 == null : obj3.equals(obj2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with the multiplier 1000003 and xor, so equal options hash
        // alike; a null token adds 0.
        int hashCode = ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.valueType.hashCode();
        Object obj = this.token;
        return (hashCode * 1000003) ^ (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        return "Option{id=" + this.key + ", valueClass=" + this.valueType + ", token=" + this.token + "}";
    }
}
