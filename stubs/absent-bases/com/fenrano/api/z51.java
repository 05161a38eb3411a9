// Stand-in for z51, an obfuscated interface of a copied library that only Releasable names (absent
// from the repository): it declares nothing that the built code calls.
package com.fenrano.api;

public interface z51 {
}
