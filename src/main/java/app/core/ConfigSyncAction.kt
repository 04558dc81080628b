/*
 * Packs one of three deferred actions into one object, where the constructor used fixes the kind
 * and what invoke does with the stored owner and two arguments. Kind 0 runs a block through a
 * TaskRunner, kind 1 applies parameters under the default request type, and any other kind
 * rebuilds the camera-control bundle and submits the merged bundles.
 */
package app.core

import java.util.LinkedHashMap

public class ConfigSyncAction private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val primary: Any?,
    private val secondary: Any?
) {

  constructor(runner: TaskRunner, target: TaskTarget, block: suspend (Any?) -> Any?) : this(0, runner, target, block)

  constructor(control: RequestControl, parameters: Map<*, *>, signal: CompletionSignal) :
      this(1, control, parameters, signal)

  constructor(control: RequestControl, options: RequestOptions, parameters: Map<*, *>) :
      this(2, control, options, parameters)

  /**
   * The unchecked casts hold only because the private constructor is reachable just through the
   * three public constructors, each pairing its kind with matching argument types.
   */
  @Suppress("UNCHECKED_CAST")
  public suspend operator fun invoke(): Any? {
    return when (kind) {
      0 -> (owner as TaskRunner).execute(primary as TaskTarget, secondary as suspend (Any?) -> Any?)
      1 -> (owner as RequestControl).applyParameters(
          RequestType.DEFAULT, primary as Map<*, *>, secondary as CompletionSignal)
      else -> {
        // Replaces the camera-control bundle and submits the merged request
        val control = owner as RequestControl
        traceSection("CXCP")
        val builder = OptionsBuilder(0)
        builder.insertAll(primary as RequestOptions)
        // Copying into a new LinkedHashMap keeps the caller's entry order without sharing the
        // caller's map with the stored bundle.
        val parameters = LinkedHashMap(secondary as Map<Any?, Any?>)
        control.bundles[RequestType.CAMERA2_CAMERA_CONTROL] = RequestBundle(builder, parameters)
        // Merging runs after the replacement, so the new camera-control bundle is part of the
        // submitted request.
        control.submit(RequestControl.mergeBundles(control.bundles), null)
      }
    }
  }
}
