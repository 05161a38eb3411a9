// Stand-in for the DMap navigation SDK's navigation handle (not served by any registry): the callback as its callers use it.
package com.fenrano.api.nav.core;

public interface DiNavigation {
}
