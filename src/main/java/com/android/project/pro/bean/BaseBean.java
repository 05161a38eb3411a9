package com.android.project.pro.bean;

import java.io.Serializable;

/**
 * Envelope of every backend answer: {"success": "...", "message": "...", "content": ...}. Each
 * subclass declares its own content. A success string of at most two characters means success.
 * Serializable because some beans travel as intent extras.
 */
public class BaseBean implements Serializable {

    public String success;
    public String message;
}
