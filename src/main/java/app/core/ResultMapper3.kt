package app.core

/**
 * Runs a request and wraps its outcome into a success state or an error state.
 */
object ResultMapper3 {

    suspend fun collect(executor: RequestExecutor, config: PlaybackConfig): Any {
        // No else branch is needed: the result is a snapshot or an error, and an error may lack an
        // image.
        return when (val result = (executor as PlayerHost).execute(config)) {
            is PlaybackSnapshot -> SuccessState(ImageConverter.convert(result.image, config.context, 1), result)
            is ErrorImageResult -> ErrorState(
                result.image?.let { ImageConverter.convert(it, config.context, 1) },
                result,
            )
        }
    }
}
