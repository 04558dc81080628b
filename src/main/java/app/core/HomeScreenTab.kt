package app.core

/** The app's destinations, in the order of the router's ordinals (PlayerScreenLambda case 0). */
enum class HomeScreenTab {
    ONBOARDING,
    HOME,
    LIVE_TV,
    EPG_GUIDE,
    MOVIES,
    SERIES,
    MULTI_VIEW,
    SEARCH,
    SETTINGS
}
