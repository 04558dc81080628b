/*
 * Contract for turning a camera2 SessionConfiguration into a FloatParser session object.
 */
package app.core;

import android.hardware.camera2.params.SessionConfiguration;

public interface CameraSessionFactory {
    FloatParser createSession(SessionConfiguration sessionConfiguration);
}
