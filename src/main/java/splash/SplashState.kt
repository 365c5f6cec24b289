package splash

/**
 * What the splash screen shows next: the server list is ready, it could not be fetched, or there
 * is no network to fetch it with.
 */
sealed class SplashState {
    object Ready : SplashState()

    /** One shared object; the view model sets [message] before posting it. */
    object Error : SplashState() {
        var message: String = ""
    }

    object NoInternet : SplashState()
}
