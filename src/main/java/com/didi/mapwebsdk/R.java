package com.didi.mapwebsdk;

public final class R {
}
