// Stand-in for an obfuscated class of the absent DiDi common-UI SDK that PopupContainer names only
// as the type of a field it never uses; nothing is called on it.
package com.fenrano.api;

public class aih {
}
