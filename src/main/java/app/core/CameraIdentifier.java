/*
 * Value object for a non-empty list of camera ID strings plus an optional CompatId. Equality,
 * hashing and text output all combine both parts, and getInternalId applies only to lists holding
 * exactly one ID.
 */
package app.core;

import java.util.ArrayList;
import app.core.fc0;

public final class CameraIdentifier {
    public final ArrayList cameraIds;
    public final CompatId compatId;

    public CameraIdentifier(ArrayList cameraIds, CompatId compatId) {
        this.cameraIds = cameraIds;
        this.compatId = compatId;
        // The emptiness check runs after both fields are assigned, so it checks the list as
        // stored.
        Executors2.checkArgument("Camera ID set cannot be empty.", !cameraIds.isEmpty());
    }

    public final String getInternalId() {
        ArrayList cameraIds = this.cameraIds;
        // A list of two or more IDs fails this state check before any element is read.
        Executors2.checkState("getInternalId() is only available for single-camera identifiers.", cameraIds.size() == 1);
        return (String) fc0.l0(cameraIds);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraIdentifier)) {
            return false;
        }
        CameraIdentifier other = (CameraIdentifier) obj;
        ArrayList otherIds = other.cameraIds;
        // The ID lists must match element by element in order, and compatId is compared through
        // Checks.objectsEqual.
        return this.cameraIds.equals(otherIds) && Checks.objectsEqual(this.compatId, other.compatId);
    }

    @Override
    public final int hashCode() {
        int hash = this.cameraIds.hashCode() * 31;
        CompatId compat = this.compatId;
        // A null compatId adds 0, so a list hash h with no compatId gives 31*h.
        return hash + (compat != null ? compat.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CameraIdentifier{cameraIds=").append(fc0.r0(this.cameraIds, ",", null, null, null, 62));
        CompatId compat = this.compatId;
        String str = "";
        if (compat != null) {
            str = ", compatId=" + compat;
        }
        return ComposeRecompose.appendToString(builder, str, '}');
    }
}
