package com.fenrano.api;

/**
 * Settings an object wrapper is created with.
 */
public class WrapperOptions {
}
