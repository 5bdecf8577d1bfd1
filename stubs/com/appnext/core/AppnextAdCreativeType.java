// Stand-in for the Appnext SDK (not served): the kind of creative that loaded.
package com.appnext.core;

public enum AppnextAdCreativeType {
    STATIC,
    VIDEO
}
