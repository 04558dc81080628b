// CameraX names under the names the decompiled files use.
package app.core

/** androidx.camera.core.CameraIdentifier (minified). */
typealias x30 = androidx.camera.core.CameraIdentifier

/** androidx.camera.core.impl.Identifier, the compatibility id (minified). */
typealias dq = androidx.camera.core.impl.Identifier

/** androidx.camera.core.impl.AdapterCameraInfo (minified). */
typealias v6 = androidx.camera.core.impl.AdapterCameraInfo

/** The executor a CameraX future hands its outcome on (minified). */
typealias bv0 = java.util.concurrent.Executor
