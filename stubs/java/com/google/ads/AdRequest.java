// Stand-in for the AdMob ad request, which no registry here serves; AdView's stand-in ignores it.
package com.google.ads;

public class AdRequest {
}
