// Stand-in for the track SDK's location listener (absent from the repository) that LocationClientApi
// registers: it declares nothing that the built code calls.
package com.fenrano.api;

public interface LocationListener2 {
}
