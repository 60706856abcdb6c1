/* Stand-in for Audience Network's ad (obfuscated name a_2). Not the real SDK. */
package com.facebook.ads;

public interface a_2 {
}
