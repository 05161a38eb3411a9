// Stand-in for the DMap navigation SDK's traverse key (not served by any registry): only the members that the project calls.
package com.fenrano.api;

public class TraverKey {
}
