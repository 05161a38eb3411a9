// Stand-in for the DMap navigation SDK's route service (not in the repository): a navigation provider hands
// one out; the built code calls none of its members.
package com.fenrano.api;

public interface RouteService3 {
}
