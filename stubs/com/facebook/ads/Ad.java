/* Stand-in for Audience Network's ad. Not the real SDK. */
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares destroy().
 */
public interface Ad {
}
