/*
 * Declares a final subtype of BaseHashModel that adds no members.
 */
package com.fenrano.api;

public final class ExtendedHashModel extends BaseHashModel {

}
