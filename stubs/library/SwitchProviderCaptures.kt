// Stand-ins for what the library kinds of SwitchProvider build: R8 merged kotlinx.coroutines'
// service loading of the main dispatcher factory and the exception pre-handler (kinds 9 and 10) and
// library singletons whose real classes are internal (kinds 16, 17, 21, 24, 25) into that class.
// Nothing in the app creates those kinds; the real libraries run their own code. Each stand-in has
// the members those kinds call.
package app.core

/** Kind 9's service: the main dispatcher factory. */
class PrimaryServiceProvider

/** Kind 10's service: the exception pre-handler. */
class SecondaryServiceProvider

object ServiceSelection {
    /** The first loaded service, or null when none loaded. */
    fun select(services: List<Any>): Any? = services.firstOrNull()
}

class DefaultRegistry

class DefaultHolder {
    companion object {
        val shared = DefaultHolder()
    }
}

class EmptyHolder {
    companion object {
        val instance = EmptyHolder()
    }
}

class FallbackHolder {
    companion object {
        val instance = FallbackHolder()
    }
}

class DefaultConfig
