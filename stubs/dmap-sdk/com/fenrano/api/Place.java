// Stand-in for the DMap navigation SDK's place, the base of a route point (not in the repository): only the
// constructors its subclass calls, and the copy a route request keeps.
package com.fenrano.api;

public class Place {
    public Place() {
    }

    public Place(Place other) {
    }

    public Place copy() {
        return new Place(this);
    }
}
