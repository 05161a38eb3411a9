package com.android.project.pro.eventbus;

/**
 * Payload of an EventCenter for the album pages: the page now shown.
 */
public class EventAlbum {

    public int currentPosition;
}
