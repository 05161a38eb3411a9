/*
 * Enumerates network types: unknown, gsm, cdma, _3g and lte.
 */
package com.fenrano.api;

import java.io.Serializable;

public enum NetworkType implements Serializable {
    unknown,
    gsm,
    cdma,
    _3g,
    lte,
}
