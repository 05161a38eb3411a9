package com.fenrano.api;

/**
 * A parsed template (document); class resolvers get the one in which a class name occurs.
 */
public class XmlDocument {
}
