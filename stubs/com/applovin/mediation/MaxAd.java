/* Plain stand-in for the AppLovin MAX ad SDK, which no registry here serves: no ad ever fills. */
package com.applovin.mediation;

public interface MaxAd {
}
