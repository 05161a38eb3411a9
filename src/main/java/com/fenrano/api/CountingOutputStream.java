/*
 * Output stream filter that forwards every write to the wrapped stream and adds up how many bytes
 * were passed through.
 */
package com.fenrano.api;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends FilterOutputStream {
    public long count = 0L;

    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    public void addCount(long bytes) {
        // A -1 is ignored, so a read-style end marker never lowers the total.
        if (bytes != -1L)
            this.count += bytes;
    }

    public long getBytesWritten() {
        return this.count;
    }

    public void write(int b) throws IOException {
        super.write(b);
        addCount(1L);
    }

    /**
     * Writes go straight to out: FilterOutputStream.write(byte[]) would call write(byte[],int,int)
     * and count the bytes twice.
     */
    public void write(byte[] buffer) throws IOException {
        out.write(buffer);
        addCount(buffer.length);
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
        addCount(length);
    }
}
