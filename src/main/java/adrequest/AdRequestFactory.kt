/*
 * Builds a plain AdRequest with no extras, anew on each call.
 */
package adrequest

import com.google.android.gms.ads.AdRequest

object AdRequestFactory {
    fun create(): AdRequest = AdRequest.Builder().build()
}
