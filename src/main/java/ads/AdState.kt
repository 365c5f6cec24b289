package ads

/** Process-wide ad flags. */
object AdState {
    /** Set once the rewarded ad was asked for in this process. */
    var loaded = false
}
