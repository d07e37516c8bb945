// Stand-in for the native-ad service's SDK (not rebuilt here): an ad that a listener hears of.
package com.facebook.ads;

public interface Ad {
}
