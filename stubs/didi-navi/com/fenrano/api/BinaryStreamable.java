// Stand-in for the DiDi navigation engine's binary record type (absent from the repository): an object
// written to and read from a data stream.
package com.fenrano.api;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public interface BinaryStreamable {
    void writeTo(DataOutputStream out) throws Exception;

    void readFrom(DataInputStream in) throws Exception;
}
