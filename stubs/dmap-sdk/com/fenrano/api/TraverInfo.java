// Stand-in for the DMap navigation SDK's traverse data (not served by any registry): the project names it only as a type.
package com.fenrano.api;

public class TraverInfo {
}
