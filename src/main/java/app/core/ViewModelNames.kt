// The view model and its companions under the other names the decompiled files use.
package app.core

typealias PairingViewModel = MainViewModel

typealias CoroutineScopeProvider = MainViewModel

typealias AppViewModel = MainViewModel

typealias SelsaRaViewModel = MainViewModel

typealias PlaylistViewModel = MainViewModel

typealias AppScreen = HomeScreenTab

typealias PlayerPool = MultiViewController

typealias PinState = AccessDialogType

typealias VariantModalState = LanguageVariantModalState

typealias DownloadDone = UpdateReady

typealias ReadyToInstall = UpdateReady

typealias InstallReadyState = UpdateReady

typealias InstallFailedState = ErrorMessage

typealias PlaybackCoordinator = MainViewModel
